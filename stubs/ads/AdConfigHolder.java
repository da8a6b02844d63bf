package ads;

import android.app.Activity;

import com.belnelia.tmchatforwa.StatussaverApp;

/**
 * Stand-in for the app-open ad holder (the ad network is not available here): no ad is ever
 * available, and showing one completes at once.
 */
public class AdConfigHolder {

    public static Activity currentActivity;
    public static boolean initialized;

    public AdConfigHolder(StatussaverApp app) {
    }

    public static void setup() {
    }

    public static boolean isAdAvailable() {
        return false;
    }

    public static void showAppOpenAd(StatussaverApp.StartCallback callback) {
        callback.onComplete();
    }
}
