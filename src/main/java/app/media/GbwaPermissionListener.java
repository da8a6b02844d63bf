/*
 * Dialog option on the permission screen. It closes the dialog, then passes the key "gbwa" to the
 * screen's proceedWithApp.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.PermissionActivity;

public class GbwaPermissionListener implements View.OnClickListener {
    public final PermissionActivity activity;
    public final AlertDialog dialog;

    public GbwaPermissionListener(PermissionActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before proceeding, so it is closed before proceedWithApp runs.
        dialog.dismiss();
        activity.proceedWithApp("gbwa");
    }
}
