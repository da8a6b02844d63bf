package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The app's own settings, all in the "gbabsajdk" preferences file: the intro flag, the status
 * folder granted on Android 11 and later, and the shake service state.
 */
public class PreferenceStore {

    public static final String INTRO_COMPLETED = "intro_completed";
    public static final String STATUS_URI = "status_uri";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("gbabsajdk", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isIntroCompleted() {
        return preferences.getBoolean(INTRO_COMPLETED, false);
    }

    public boolean isIntroShown() {
        return isIntroCompleted();
    }

    public void setIntroCompleted() {
        editor.putBoolean(INTRO_COMPLETED, true).commit();
    }

    /** The status folder's tree URI, or "" when none was granted. */
    public String getStatusUri() {
        return preferences.getString(STATUS_URI, "");
    }

    public void setStatusUri(String uri) {
        editor.putString(STATUS_URI, uri).commit();
    }

    public boolean isServiceOn() {
        return preferences.getBoolean("ser", false);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
