/*
 * Confirm-button handler of the delete dialog on the downloaded image preview. It removes the file
 * at the activity's imagePath and reports the outcome in a toast.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.belnelia.tmchatforwa.activity.DowImgPreviewActivity;

import java.io.File;

public class DeleteImageFileListener implements View.OnClickListener {

    /**
     * Held only so every click can dismiss it.
     */
    public final AlertDialog dialog;

    public final DowImgPreviewActivity activity;

    public DeleteImageFileListener(DowImgPreviewActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The dialog closes whether or not the delete succeeds.
        dialog.dismiss();

        // The activity finishes only when delete() returns true. Otherwise the preview stays open
        // with the failure message.
        if (new File(activity.imagePath).delete()) {
            Toast.makeText(activity, "File Deleted", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "Unable to Delete File", Toast.LENGTH_SHORT).show();
        }
    }
}
