/*
 * Shows a splash screen that, when a network is available, requests app and ad configuration for
 * this package, stores it in shared preferences and then routes to the next screen. Without a
 * network it shows a non-cancelable dialog offering exit or retry. Two paths lead to directToHome:
 * the request callback through nextScreenChange, and a six-second TickTimer whose finish re-checks
 * the network. Static fields share the Retrofit client, the timer, the current instance and a
 * one-shot ad-loading flag across splash instances, and every route into navigation or the dialog
 * cancels the timer first.
 */
package com.belnelia.tmchatforwa.fancyappclass;

import strings.StringDecryptor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belnelia.tmchatforwa.Interfaces.InterfaceApi;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.StartActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroDcActivity;
import com.belnelia.tmchatforwa.model.ModelAppSerial;

import data.ApiResponse;

import utils.PreferenceStore;
import helper.TickTimer;

import ads.AdConfigHolder;
import ads.AdManager;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {

    /**
     * Lenient Gson instance shared by the Retrofit converter built below.
     */
    public static Gson gsonLoader = new GsonBuilder().setLenient().create();
    public static OkHttpClient.Builder httpClBuilder = new OkHttpClient.Builder();
    public static String urlBase = StringDecryptor.decrypt(-518849836221L);
    /**
     * Set by the first nextScreenChange that loads ads. Because it is static, it stays true for
     * the life of the process, so recreated splash screens skip that loading.
     */
    public static boolean loaderdcheck = false;
    /**
     * Window in milliseconds within which repeated retry taps are ignored.
     */
    private static final long INTERVALTIME = 1200;
    /**
     * Assigned in onCreate and returned by getScreensplash, so it refers to the most recently
     * created splash.
     */
    public static SplashActivity splashScreenContext;
    public StatussaverApp statussaverApp = StatussaverApp.instance;
    public static TickTimer countDownTimer;
    public PreferenceStore preferenceStore;

    /**
     * Starts at construction time, so a retry tap within 1200 ms of the activity being created is
     * also ignored.
     */
    private long mlastTime = System.currentTimeMillis();

    public Dialog popupNetwork;

    private static Retrofit retrofit;

    public LottieAnimationView lottieView;

    /**
     * Builds the Retrofit client only on the first call and caches it in the static field. Later
     * calls return that same instance, so the base URL, client and converter are fixed by
     * whichever call came first.
     */
    public static Retrofit getRetrofitClass() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClBuilder.addInterceptor(logging);

        if (retrofit == null) {
            Retrofit.Builder builderRetro = new Retrofit.Builder();
            builderRetro.client(httpClBuilder.build());
            builderRetro.baseUrl(urlBase);
            builderRetro.addConverterFactory(GsonConverterFactory.create(gsonLoader));
            retrofit = builderRetro.build();
        }
        return retrofit;
    }

    public static SplashActivity getScreensplash() {
        return splashScreenContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resets the shared launch and ad flags for a fresh splash pass. directToHome,
        // stopAllLoaderHandler and onDestroy set firstLaunch back to true.
        StatussaverApp.firstLaunch = false;
        AdConfigHolder.initialized = false;
        ListPrefMative.flagNAtiveListPref = false;
        super.onCreate(savedInstanceState);
        // When the splash is not the task root and the launch intent matches the given category
        // and action, it finishes at once, before any layout, request or timer is started.
        if (!isTaskRoot()) {
            if (getIntent().hasCategory(StringDecryptor.decrypt(-252561863869L)) && getIntent().getAction() != null && getIntent().getAction().equals(StringDecryptor.decrypt(-394295784637L))) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        preferenceStore = new PreferenceStore(SplashActivity.this);
        lottieView = findViewById(R.id.lottieSplash);
        splashScreenContext = SplashActivity.this;
        // With a network, the request and the countdown run side by side, and whichever reaches
        // directToHome first navigates. Without one, only the dialog is shown and no timer starts.
        if (isNetworkAvailableCheck()) {
            fetchingResponse();
            startCountdown();
        } else {
            showNoInternetDialog();
        }

    }

    @Override
    public void onPause() {
        // Pauses the shared timer while the splash is in the background; onResume resumes it, so
        // the six seconds count only visible time.
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
            }
        } catch (Exception ignore) {
        }
        super.onPause();
    }

    /**
     * Overridden without calling super, so a back press does nothing and the splash cannot be left
     * that way.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (countDownTimer != null) {
                countDownTimer.resume();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDestroy() {
        // Marks the launch as finished and pauses and cancels the timer, so it is not left running
        // after the activity is gone.
        StatussaverApp.firstLaunch = true;
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }


    /**
     * Same check as isNetworkAvailableCheck.
     */
    private boolean checkInternet() {
        boolean isNetwork;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringDecryptor.decrypt(-140892714173L));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            isNetwork = false;
        }
        return isNetwork;
    }

    /**
     * Returns true only when an active network is connected or connecting. Any exception, such as
     * a missing service, gives false.
     */
    private boolean isNetworkAvailableCheck() {
        boolean isNetwork;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringDecryptor.decrypt(-196727289021L));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            isNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            isNetwork = false;
        }
        return isNetwork;
    }

    /**
     * Sends the request asynchronously with the package name. Failure, a non-successful status and
     * a null body all still continue to nextScreenChange, so a bad reply never holds the splash.
     * If building the client throws, the exception is swallowed and only the timer can move on.
     */
    public void fetchingResponse() {
        try {
            AdManager.getInstance();
            getRetrofitClass().create(InterfaceApi.class).getAll(this.getPackageName()).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onFailure(Call<ApiResponse> call, Throwable e) {
                    nextScreenChange();
                }

                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Stores the serial part and the ads part as JSON under app_details and
                        // ads_details. apply() updates the in-memory preferences at once and
                        // writes to disk later, and both writes happen before nextScreenChange
                        // runs.
                        StatussaverApp.preferences.edit().putString("app_details", new Gson().toJson(response.body().getAppSerial())).apply();
                        StatussaverApp.preferences.edit().putString("ads_details", new Gson().toJson(response.body().getAds())).apply();
                        nextScreenChange();
                    } else {
                        nextScreenChange();
                    }
                }
            });
        } catch (Exception ignore) {

        }
    }

    /**
     * Creates a new ad config holder, then reads the app details. If the stored package matches
     * the given value, it sets up ads when a serial key is present and starts ad loading once;
     * this branch does not navigate itself. A different package, missing details or any exception
     * sends the user home at once.
     */
    private void nextScreenChange() {
        StatussaverApp.adManager = new AdConfigHolder(statussaverApp);
        try {
            ModelAppSerial appDetails = StatussaverApp.instance.getAppDetails();
            if (appDetails != null && appDetails.getAppPackage() != null && !TextUtils.isEmpty(appDetails.getAppPackage())) {
                if (appDetails.getAppPackage().equalsIgnoreCase(StringDecryptor.decrypt(-510259901629L))) {
                    if (appDetails.getSerialKey() != null && !TextUtils.isEmpty(appDetails.getSerialKey())) {
                        if (StatussaverApp.adManager != null) {
                            AdConfigHolder.setup();
                        }
                    }
                    // The interval is read from the serial on every pass, even when ads were
                    // already loaded earlier.
                    AdManager.interval = StatussaverApp.getIntervalFromSerial();
                    // The static guard makes the ad load and the list fetch run once per process,
                    // even if a retry triggers a second response.
                    if (!loaderdcheck) {
                        loaderdcheck = true;
                        ListPrefMative.flagNAtiveListPref = false;
                        AdManager.getInstance().loadAd(this);
                        ListPrefMative.fetchListPrefMative(this);
                    }
                } else {
                    directToHome();
                }
            } else {
                directToHome();
            }
        } catch (Exception ignore) {
            directToHome();
        }
    }

    /**
     * Cancels any earlier timer before creating a new one, so a retry never leaves two countdowns
     * running. The new timer runs 6000 ms with 1000 ms ticks, and the empty onTick means only
     * onFinish acts.
     */
    public void startCountdown() {
        StatussaverApp.firstLaunch = false;
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignore) {
        }
        (countDownTimer = new TickTimer(6000, 1000, true) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // When the network is back, it navigates. Otherwise it closes any open dialog
                // before showing a fresh one, so two dialogs are never stacked.
                if (isNetworkAvailableCheck()) {
                    directToHome();
                } else {
                    try {
                        if (popupNetwork != null) {
                            if (popupNetwork.isShowing()) {
                                popupNetwork.dismiss();
                            }
                        }
                    } catch (Exception ignore) {
                    }
                    showNoInternetDialog();
                }
            }
        }).create();
    }

    /**
     * Sets firstLaunch, closes the dialog and stops the timer, then picks the target screen from
     * the stored frequency after a short delay.
     */
    public void directToHome() {
        StatussaverApp.firstLaunch = true;
        dismissNetwork();
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignore) {
        }

        // Navigation happens 250 ms after the timer is cancelled and the network dialog is
        // dismissed, once: a later call, from the timer or the fetch, finds the splash finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                StatussaverApp app = StatussaverApp.instance;
                if (app != null && app.getAppDetails() != null) {
                    if (app.getAppDetails().getFrequency() != null && !TextUtils.isEmpty(app.getAppDetails().getFrequency())) {
                        // A non-numeric frequency leaves displayRate at 0. For example, "3" gives
                        // 3 and leads to the StartActivity route, while "0", "abc", a blank value
                        // or missing details fall through to callhome and MainActivity.
                        int displayRate = 0;
                        try {
                            displayRate = Integer.valueOf(app.getAppDetails().getFrequency());
                        } catch (Exception ignore) {
                        }
                        if (displayRate >= 1) {

                            // In premium mode a user who has not completed the intro sees
                            // IntroDcActivity first; otherwise, and whenever premium mode is off,
                            // StartActivity opens.
                            if (StatussaverApp.isPremiumMode()) {
                                if (preferenceStore.isIntroCompleted()) {
                                    Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(SplashActivity.this, IntroDcActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            callhome();
                        }
                    } else {
                        callhome();
                    }
                } else {
                    callhome();
                }
            }
        }, 250);

    }

    /**
     * Mirrors the premium branch above but targets MainActivity. Each branch finishes the splash
     * after starting the next screen.
     */
    public void callhome() {
        if (StatussaverApp.isPremiumMode()) {
            if (preferenceStore.isIntroCompleted()) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SplashActivity.this, IntroDcActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Stops the timer, hides the animation and closes the network dialog. It neither navigates nor
     * finishes the activity.
     */
    public void stopAllLoaderHandler() {
        StatussaverApp.firstLaunch = true;

        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignore) {
        }
        lottieView.setVisibility(View.GONE);

        dismissNetwork();
    }

    /**
     * Does nothing when there is no dialog or it is hidden. Exceptions from dismiss are swallowed.
     */
    public void dismissNetwork() {
        try {
            if (popupNetwork != null) {
                if (popupNetwork.isShowing()) {
                    popupNetwork.dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds a new dialog on every call and replaces the popupNetwork reference. It also cancels
     * the countdown, so nothing moves on until retry restarts it.
     */
    public void showNoInternetDialog() {
        popupNetwork = new Dialog(SplashActivity.this);
        popupNetwork.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupNetwork.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupNetwork.setContentView(R.layout.net_connection);
        // Not cancelable, so back presses and outside touches cannot close it; only the two
        // buttons can.
        popupNetwork.setCancelable(false);
        try {
            if (countDownTimer != null) {
                countDownTimer.pause();
                countDownTimer.cancel();
            }
        } catch (Exception ignore) {
        }
        Window window = popupNetwork.getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupNetwork.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.82f);
        window.setAttributes(windowAttributes);

        RelativeLayout exitButton = popupNetwork.findViewById(R.id.yes);
        RelativeLayout retryButton = popupNetwork.findViewById(R.id.r_retry);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupNetwork.dismiss();
                // Finishes this activity together with the activities below it in the same task
                // that share its affinity.
                finishAffinity();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignore repeated taps within INTERVALTIME
                long timeNow = System.currentTimeMillis();
                if (timeNow - mlastTime < INTERVALTIME) {
                    return;
                }
                // Only accepted taps update mlastTime, so the window counts from the last accepted
                // tap. Taps at 5000 and 5800 ms leave it at 5000, and a tap at 6300 ms is
                // accepted.
                mlastTime = timeNow;

                try {
                    if (countDownTimer != null) {
                        countDownTimer.pause();
                        countDownTimer.cancel();
                    }
                } catch (Exception ignore) {
                }
                // When the network is back, it closes the dialog and restarts the same request and
                // countdown pair as onCreate. Otherwise it shows a toast and leaves the dialog
                // open for another try.
                if (isNetworkAvailableCheck()) {
                    StatussaverApp.firstLaunch = false;
                    dismissNetwork();
                    fetchingResponse();
                    startCountdown();
                } else {
                    Toast.makeText(SplashActivity.this, StringDecryptor.decrypt(-3453760701L), Toast.LENGTH_SHORT).show();
                }
            }
        });
        try {
            // The dialog is not shown once the activity is finishing, and any exception from show
            // is swallowed.
            if (!isFinishing()) {
                popupNetwork.show();
            }
        } catch (Exception ignore) {
        }
    }

}
