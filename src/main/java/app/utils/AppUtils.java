/*
 * Static helpers shared by the screens. Two of them give the save folder and the temp folder, and
 * formatTime turns milliseconds into clock text. showMessageDialog wraps AlertDialog and reports
 * to a ConfirmCallback. onIntroCompleted stores intro completion in PreferenceStore and then
 * closes the intro activities through their static instance fields.
 */
package app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.activity.howtouse.IntroDcActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroVsActivity;

import java.io.File;
import java.util.Locale;

import utils.PreferenceStore;

/**
 * Helpers shared by the screens: the folders the app writes to, a message dialog, time text and
 * the end of the intro.
 */
public class AppUtils {

    /** Told whether the dialog was closed with its button. */
    public interface ConfirmCallback {
        void onConfirm(boolean confirmed);
    }

    /** The app's own folder for saved statuses on Android 11 and later. */
    public static File getSaveDirectory(String packageName) {
        // The folder is only described and not created here, so callers must create it before
        // writing.
        return new File(Environment.getExternalStorageDirectory(), "Android/media/" + packageName);
    }

    /** The folder that holds the parts of a split video. */
    public static String getTempDirectory(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "temp");
        // mkdirs returns false when the folder already exists, and that result is not checked, so
        // repeated calls return the same path.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String formatTime(long millis) {
        // Integer division drops sub-second parts, so 3725400 ms is 3725 s and shows as 1:02:05,
        // while 59999 ms shows as 0:59.
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static void showMessageDialog(Activity activity, String title, String message, String button, Boolean cancelable, final ConfirmCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, (dialog, which) -> callback.onConfirm(true))
                .setOnCancelListener(dialog -> callback.onConfirm(false))
                .show();
    }

    /** Marks the intro as completed and closes its screens. */
    public static void onIntroCompleted() {
        new PreferenceStore(StatussaverApp.instance).setIntroCompleted();
        handleBackPressed();
    }

    /** SplashActivity.directToHome's rule: StartActivity when frequency parses to 1 or more. */
    public static boolean introEndsOnStart() {
        try {
            // A missing or unparsable frequency lands in the catch and gives false. "2" gives
            // true, while "0" or "abc" gives false.
            return Integer.parseInt(StatussaverApp.instance.getAppDetails().getFrequency()) >= 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** Closes the intro screens that are still open. */
    public static void handleBackPressed() {
        // The static instances are read at call time, and any that are null are skipped.
        for (Activity activity : new Activity[]{IntroDcActivity.instance, IntroSsActivity.instance, IntroVsActivity.instance}) {
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
