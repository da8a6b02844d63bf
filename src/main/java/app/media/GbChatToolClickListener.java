/*
 * Handles a click inside an AlertDialog of GbChatToolActivity. Without notification access it only
 * shows a toast and leaves the dialog open; with access it dismisses the dialog and routes by
 * which apps the activity reports as installed.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;

public class GbChatToolClickListener implements View.OnClickListener {

    public final GbChatToolActivity activity;
    public final AlertDialog dialog;

    public GbChatToolClickListener(GbChatToolActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isNotificationAccessEnabled(activity)) {
            Toast.makeText(activity.getApplicationContext(), "Please Allow Required Permission", Toast.LENGTH_SHORT).show();
        } else {
            // Closes the dialog before any further screen or toast, in all four branches.
            dialog.dismiss();

            // Both installed leads to the chooser dialog with "hbt"; one installed opens it
            // through openWithAd with "gbwa" or "gbwb"; neither shows a toast. The single-app
            // checks depend on the both-installed case being tested first.
            if (activity.isWhatsAppInstalled() && activity.isBusinessWhatsAppInstalled()) {
                activity.showChooseAppDialog("hbt");
            }
            else if (activity.isWhatsAppInstalled()) {
                activity.openWithAd("gbwa");
            }
            else if (activity.isBusinessWhatsAppInstalled()) {
                activity.openWithAd("gbwb");
            }
            else {
                Toast.makeText(activity, "App Not Install", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
