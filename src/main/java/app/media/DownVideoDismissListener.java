/*
 * Cancel handler for a dialog on the downloaded-video preview screen. A click only dismisses the
 * dialog, and the activity argument is not stored.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.DownVideoPreviewActivity;

public class DownVideoDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DownVideoDismissListener(DownVideoPreviewActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
