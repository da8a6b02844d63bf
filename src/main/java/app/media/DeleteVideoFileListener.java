/*
 * Confirm-button handler of the delete dialog on the downloaded video preview. It removes the file
 * at videoPath and tells the user the outcome.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.belnelia.tmchatforwa.activity.DownVideoPreviewActivity;

import java.io.File;

public class DeleteVideoFileListener implements View.OnClickListener {
    public final DownVideoPreviewActivity activity;
    public final AlertDialog dialog;

    public DeleteVideoFileListener(DownVideoPreviewActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first, whatever the delete result.
        dialog.dismiss();
        // The screen closes only after a successful delete, so on failure the user stays on the
        // video.
        if (new File(activity.videoPath).delete()) {
            Toast.makeText(activity, "File Deleted", Toast.LENGTH_SHORT).show();
            activity.finish();
            // Returning here keeps the failure toast from also showing after a successful delete.
            return;
        }
        Toast.makeText(activity, "Unable to Delete File", Toast.LENGTH_SHORT).show();
    }
}
