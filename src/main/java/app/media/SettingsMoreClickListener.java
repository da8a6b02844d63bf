/*
 * On click, shows an interstitial through AdManager with a MainNavigator of kind 0. When its
 * onResult runs, that navigator uses this listener's activity to open the more screen.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.SettingsActivity;

import ads.AdManager;

public class SettingsMoreClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsMoreClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showInterstitial(this.activity, new MainNavigator(this, 0));
    }
}
