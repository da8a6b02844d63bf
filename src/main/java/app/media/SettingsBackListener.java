/*
 * Click handler that makes its view act as a back button on the settings screen by calling
 * onBackPressed.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.SettingsActivity;

public class SettingsBackListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsBackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
