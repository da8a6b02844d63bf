/*
 * Dialog option on the empty-message screen. It closes the dialog, then passes the key "gbwa" to
 * the screen's shareToApp.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.EmptyMessageActivity;

public class EmptyMessageGbwaListener implements View.OnClickListener {
    public final EmptyMessageActivity activity;
    public final AlertDialog dialog;

    public EmptyMessageGbwaListener(EmptyMessageActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the call, so it is already closed whatever shareToApp
        // opens next.
        dialog.dismiss();
        activity.shareToApp("gbwa");
    }
}
