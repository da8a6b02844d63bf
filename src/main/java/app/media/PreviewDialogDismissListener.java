package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.DowImgPreviewActivity;

public class PreviewDialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    /**
     * activity is accepted but not kept. A click only dismisses dialog.
     */
    public PreviewDialogDismissListener(DowImgPreviewActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
