/*
 * Click listener whose onClick does nothing; the settings activity given to the constructor is
 * discarded.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.SettingsActivity;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(SettingsActivity settingsActivity) {
    }

    @Override
    public void onClick(View view) {
    }
}
