/*
 * Opens this app's store details page with a VIEW intent. Clicks are debounced through the
 * settings activity's lastClickTime, the same field SettingsBrowserClickListener uses.
 */
package app.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belnelia.tmchatforwa.activity.SettingsActivity;

public class SettingsMarketClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsMarketClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A click less than 1300 ms after the last accepted one does nothing. After a click at
        // 5000 ms, a click at 6000 is dropped and one at 6300 runs.
        if (currentTimeMillis - this.activity.lastClickTime >= 1300) {
            this.activity.lastClickTime = currentTimeMillis;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/apps/details?id=");
                StringBuilder urlBuilder = new StringBuilder(sb.toString());
                // The package name is appended after the id= query parameter, so the URL names
                // this app.
                urlBuilder.append(this.activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlBuilder.toString()));
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                // Shown when no app can handle the VIEW intent; other exceptions are ignored.
                Toast.makeText(this.activity, " unable to find market app", Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
    }
}
