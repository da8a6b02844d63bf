/*
 * Settings-screen click handler that shares the app's store page as plain text through the system
 * chooser.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import com.belnelia.tmchatforwa.activity.SettingsActivity;

/**
 * Shares this app's store link, as the start screen's share card does.
 */
public class ShareAppClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ShareAppClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same 1300 ms throttle and lastClickTime as the other settings listeners.
        if (currentTimeMillis - this.activity.lastClickTime >= 1300) {
            this.activity.lastClickTime = currentTimeMillis;
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The link is built from getPackageName, so it follows the package the app is
            // installed as.
            intent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            intent.setType("text/plain");
            this.activity.startActivity(Intent.createChooser(intent, "Share App"));
        }
    }
}
