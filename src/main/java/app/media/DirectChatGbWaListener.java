package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.DirectChatActivity;

public class DirectChatGbWaListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final DirectChatActivity activity;

    public DirectChatGbWaListener(final DirectChatActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        // Dismissed first so the dialog does not stay over the next screen. "gbwa" is passed as
        // is; DirectChatGbWbListener passes "gbwb".
        this.dialog.dismiss();
        this.activity.openWhatsApp("gbwa");
    }
}
