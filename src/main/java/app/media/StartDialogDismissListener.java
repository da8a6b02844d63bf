package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.StartActivity;

public class StartDialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    /**
     * startActivity is accepted but not kept. A click only dismisses dialog.
     */
    public StartDialogDismissListener(final StartActivity startActivity, final AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
