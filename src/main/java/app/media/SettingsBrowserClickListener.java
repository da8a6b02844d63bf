/*
 * Opens the web address from StatussaverApp's app details, preferring one fixed browser package
 * and falling back to any app that can view it. Clicks are debounced through the settings
 * activity's lastClickTime, and every failure ends in an "Unable to open" toast.
 */
package app.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.activity.SettingsActivity;

public class SettingsBrowserClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsBrowserClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // SettingsMarketClickListener checks this same lastClickTime field. A click on either
        // button within 1300 ms of the last accepted click on either one is therefore ignored.
        if (currentTimeMillis - this.activity.lastClickTime >= 1300) {
            this.activity.lastClickTime = currentTimeMillis;
            try {
                if (StatussaverApp.instance.getAppDetails() != null) {
                    // A null or whitespace-only address shows the toast instead of launching.
                    if (StatussaverApp.instance.getAppDetails().getUrl() == null || StatussaverApp.instance.getAppDetails().getUrl().trim().isEmpty()) {
                        Toast.makeText(this.activity, "Unable to open", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StatussaverApp.instance.getAppDetails().getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            this.activity.startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                            // Clearing the package lets the system pick any handler. If none
                            // exists, this second start throws and the outer catch shows the
                            // toast.
                            intent.setPackage(null);
                            this.activity.startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(this.activity, "Unable to open", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {
                Toast.makeText(this.activity, "Unable to open", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
