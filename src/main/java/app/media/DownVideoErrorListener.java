/*
 * Error hook for the downloaded video preview's player. In place of the default error handling it
 * shows a message dialog, and the dialog's outcome decides whether the screen closes.
 */
package app.media;

import android.media.MediaPlayer;

import app.utils.AppUtils;
import com.belnelia.tmchatforwa.activity.DownVideoPreviewActivity;

public class DownVideoErrorListener implements MediaPlayer.OnErrorListener {
    public final DownVideoPreviewActivity activity;

    public DownVideoErrorListener(DownVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // The activity closes only when the dialog reports confirmation.
        AppUtils.showMessageDialog(activity, "Error", "Can't play this video. Maybe the file is corrupted.", "OK", Boolean.FALSE, new AppUtils.ConfirmCallback() {
            @Override
            public void onConfirm(boolean confirmed) {
                if (confirmed) {
                    activity.finish();
                }
            }
        });
        // Returning true marks the error handled, so the completion listener is not called.
        return true;
    }
}
