package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.DirectChatActivity;

public class DirectChatGbWbListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final DirectChatActivity activity;

    public DirectChatGbWbListener(final DirectChatActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        this.dialog.dismiss();
        // Dismissed first so the dialog does not stay over the next screen. "gbwb" is passed as
        // is; DirectChatGbWaListener passes "gbwa".
        this.activity.openWhatsApp("gbwb");
    }
}
