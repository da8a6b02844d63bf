package app.utils;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog and answers the callback with false. */
public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppUtils.ConfirmCallback callback;

    public CancelClickListener(Dialog dialog, AppUtils.ConfirmCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onConfirm(false);
    }
}
