/*
 * Cancel handler for a dialog on the chat reading screen. A click only dismisses the dialog, and
 * the activity argument is not stored.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.ReadGbChatActivity;

public class ReadChatDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public ReadChatDismissListener(ReadGbChatActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
