package ads;

import android.app.Activity;

import app.callbacks.ResultCallback;
import helper.TickTimer;

/**
 * Stand-in for the app's interstitial ad manager (the ad network is not available here): no ad is
 * ever loaded or shown, and every show call hands straight on to its callback.
 */
public class AdManager {

    public static int interval = 3;
    public static boolean isAdShowing = false;
    private static AdManager instance;

    public TickTimer timer;
    public Object currentAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity) {
    }

    public void clearAd() {
        currentAd = null;
    }

    public void showAd(Activity activity, ResultCallback callback) {
        showInterstitial(activity, callback);
    }

    public void showInterstitial(Activity activity, ResultCallback callback) {
        callback.onResult(null);
    }
}
