/*
 * Application that holds shared static state, starts the ads SDK and tracks which activity is
 * visible for the ad code. onCreate must run first, because it sets instance and preferences. The
 * static settings readers need both to parse the "app_details" JSON on every call, and each falls
 * back to a default when that JSON is missing or cannot be parsed. Activity callbacks point
 * AdConfigHolder.currentActivity at the latest created, started or resumed activity, and they stop
 * the ad timer and clear the ad on pause. A process-level ON_START observer decides whether to
 * show an app-open ad.
 */
package com.belnelia.tmchatforwa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.belnelia.tmchatforwa.fancyappclass.SplashActivity;
import com.belnelia.tmchatforwa.model.ModelAppSerial;

import androidx.multidex.MultiDex;

import adinit.AdLoadCallback;
import adinit.AdError;

import adclient.BackgroundInitTask;
import adclient.CallingThreadInitTask;
import adclient.SettingsCallbackAdapter;
import adclient.MobileAdsSettingManager;
import adclient.AdSettingsHolder;

import ads.AdManager;
import ads.AdConfigHolder;

import adconfig.AdPolicyFlags;
import adconfig.AdEventListener;
import adconfig.ExecutorHolder;
import adconfig.AdConfigKeys;
import ads.AdLogger;

public class StatussaverApp extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {



    /**
     * Read by getAppDetails. Until onCreate assigns it, getAppDetails throws internally and
     * returns null.
     */
    public static SharedPreferences preferences;
    /**
     * While true, onStart takes the app-open ad branch that skips the lock and availability
     * checks.
     */
    public static boolean firstLaunch = true;
    /**
     * Every activity pause sets this false and every resume sets it true, so moving between two
     * activities passes briefly through false.
     */
    public static boolean appIsInForeground = true;
    public static StatussaverApp instance;
    public static AdConfigHolder adManager;

    /**
     * Parses the interval field of the stored settings as an int. It falls back to 3 when the
     * settings are missing, the field is null or empty, or parsing throws; for example "5" gives 5
     * and "abc" gives 3.
     */
    public static int getIntervalFromSerial() {

        int interval = 3;
        try {
            ModelAppSerial appSerial = instance.getAppDetails();
            if (appSerial != null) {
                if (appSerial.getInterval() != null) {
                    if (!TextUtils.isEmpty(appSerial.getInterval())) {
                        interval = Integer.valueOf(appSerial.getInterval());
                    }
                }
            }
        } catch (Exception e) {
        }



        return interval;
    }



    @Override
    public void onCreate() {

        super.onCreate();
        // The static readers dereference instance. Before this runs they hit a
        // NullPointerException inside their catch and return their defaults.
        instance = this;
        // getAppDetails reads "app_details" from this file, so preferences must be assigned before any
        // settings lookup.
        preferences = getApplicationContext().getSharedPreferences("MyAdsPrefs", Context.MODE_PRIVATE);
        // Empty completion callback. It is queued only when initialization starts here or is
        // already in progress; on the already-initialized path it is not registered at all.
        AdLoadCallback initCallback = new AdLoadCallback() {
            @Override
            public void onComplete(AdError adError) {

            }
        };

        // Registers the callback and starts the ads SDK unless it is already initializing or initialized
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Labelled block, so the early breaks leave only the SDK setup and the StrictMode and
        // observer registration below still run.
        adsInit:
        {
            synchronized (settingManager.stateLock) {
                // Another caller has already begun initialization, so this one only queues its
                // callback for that run.
                if (settingManager.initializing) {
                    settingManager.listeners.add(initCallback);
                    break adsInit;
                }
                if (settingManager.initialized) {
                    settingManager.getStatus();
                    break adsInit;
                }
                // Setting initializing inside stateLock sends any concurrent caller down the
                // queue-only path above instead of starting a second initialization.
                settingManager.initializing = true;
                settingManager.listeners.add(initCallback);
            }
            // A RemoteException while wiring the client is logged, and setup still goes on to the
            // config keys and initialization.
            synchronized (settingManager.clientLock) {
                try {
                    settingManager.ensureClient(this);
                    settingManager.client.setSettingsCallback(new SettingsCallbackAdapter(settingManager));
                    settingManager.client.setEventListener(new AdEventListener());
                } catch (RemoteException e) {
                    AdLogger.error("MobileAdsSettingManager initialization failed", e);
                }
                AdConfigKeys.initialize(this);
                // A worker thread is used only when its flag and the stored background key are
                // both true, with the background executor tried before the secondary one.
                // Otherwise initialization runs synchronously on the thread running onCreate.
                if (AdPolicyFlags.initOnBackground.get()
                        && (Boolean) AdSettingsHolder.instance.settings.get(AdConfigKeys.backgroundInitKey)) {
                    AdLogger.info("Initializing on bg thread");
                    ExecutorHolder.backgroundExecutor.execute(new BackgroundInitTask(settingManager, this, 0));
                } else if (AdPolicyFlags.initOnSecondary.get()
                        && (Boolean) AdSettingsHolder.instance.settings.get(AdConfigKeys.backgroundInitKey)) {
                    ExecutorHolder.secondaryExecutor.execute(new CallingThreadInitTask(settingManager, this, 0));
                } else {
                    AdLogger.info("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }

        // Every StrictMode detector is turned on for this thread and for the whole VM.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().build());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().build());

        // These registrations drive the currentActivity tracking and the onStart ad logic below.
        registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Only a stored work mode of exactly 1 counts as premium. The default 2, a missing field or a
     * non-numeric value all give false.
     */
    public static boolean isPremiumMode() {
        int workMode = 2;
        try {
            ModelAppSerial appSerial = instance.getAppDetails();
            if (appSerial != null) {
                if (appSerial.getWorkMode() != null) {
                    if (!TextUtils.isEmpty(appSerial.getWorkMode())) {
                        workMode = Integer.valueOf(appSerial.getWorkMode());
                    }
                }
            }
        } catch (Exception e) {
        }
        return workMode == 1;
    }




    /**
     * Same parsing as getIntervalFromSerial, but the default is 2. DirectChatActivity shows its
     * native ad only when this returns 1.
     */
    public static int getFrequencyFromSerial() {

        int frequencyValue = 2;
        try {
            ModelAppSerial appSerial = instance.getAppDetails();
            if (appSerial != null) {
                if (appSerial.getFrequency() != null) {
                    if (!TextUtils.isEmpty(appSerial.getFrequency())) {
                        frequencyValue = Integer.valueOf(appSerial.getFrequency());
                    }
                }
            }
        } catch (Exception e) {
        }



        return frequencyValue;
    }



    /**
     * Ads are enabled only when adsStatus equals "1" ignoring case; missing settings, a null or
     * empty status, or any other value disable them. Each check re-reads and re-parses the
     * preferences.
     */
    public boolean isAdsDisabled() {
        if (getAppDetails() == null)
            return true;
        if (getAppDetails().getAdsStatus() == null)
            return true;
        if (TextUtils.isEmpty(getAppDetails().getAdsStatus()))
            return true;


        return !getAppDetails().getAdsStatus().equalsIgnoreCase("1");
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex has to be installed here, before onCreate runs and before any class from a
        // secondary dex file is loaded.
        MultiDex.install(this);
    }
    /**
     * Parses the "app_details" preference into ModelAppSerial with a new Gson on each call. Any
     * exception, including the one thrown while preferences is still null, yields null.
     */
    public ModelAppSerial getAppDetails() {
        try {
            return new Gson().fromJson(preferences.getString("app_details", ""), ModelAppSerial.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The app counts as locked unless adsStatus is "1" ignoring case and adsConfig is non-empty.
     * This is stricter than isAdsDisabled, which ignores adsConfig, so status "1" with an empty
     * config is still locked.
     */
    public boolean isAppLocked() {
        if (getAppDetails() == null)
            return true;
        if (getAppDetails().getAdsStatus() == null)
            return true;
        if (TextUtils.isEmpty(getAppDetails().getAdsStatus()))
            return true;
        if (getAppDetails().getAdsStatus().equals(""))
            return true;
        if (!getAppDetails().getAdsStatus().equalsIgnoreCase("1"))
            return true;
        if (getAppDetails().getAdsConfig() == null)
            return true;
        if (TextUtils.isEmpty(getAppDetails().getAdsConfig()))
            return true;


        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // Created, started and resumed all overwrite currentActivity, so it follows whichever
        // activity last reached one of those steps.
        AdConfigHolder.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Cleared only when the destroyed activity is still the recorded one, so a newer activity
        // recorded in the meantime keeps its place.
        if (AdConfigHolder.currentActivity == activity)
            AdConfigHolder.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

        appIsInForeground = false;

        try {
            // Timer cleanup and ad cleanup sit in separate try blocks, so a failure while stopping
            // the timer does not skip clearing the ad.
            if (AdManager.getInstance().timer != null) {
                AdManager.getInstance().timer.pause();
                AdManager.getInstance().timer.cancel();
            }
        } catch (Exception e) {
        }


        try {
            if (AdManager.getInstance().currentAd != null) {
                AdManager.getInstance().clearAd();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        appIsInForeground = true;
        AdConfigHolder.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        AdConfigHolder.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Called when the whole process comes to the foreground, not per activity. While firstLaunch is true
     * the app-open ad is shown without checks. Otherwise it needs the app unlocked and an ad
     * ready, then sends the splash screen home.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing is shown while another ad is already on screen.
        if (!AdManager.isAdShowing) {
            if (firstLaunch) {
                AdConfigHolder.showAppOpenAd(new StartCallback() {


                    @Override
                    public void onComplete() {

                    }


                });
            } else {
                try {
                    // Any exception from the settings or ad checks is swallowed, and onStart then
                    // shows nothing.
                    if (!instance.isAppLocked() && AdConfigHolder.isAdAvailable()) {
                        AdConfigHolder.showAppOpenAd(new StartCallback() {
                            @Override
                            public void onComplete() {
                                try {
                                    // Any exception while reaching the splash screen is ignored.
                                    SplashActivity.getScreensplash().directToHome();
                                } catch (Exception e) {
                                }
                            }

                        });
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Callback passed to showAppOpenAd. On the path after first launch, its onComplete sends the
     * splash screen home.
     */
    public interface StartCallback {
        public abstract void onComplete();
    }

}
