/*
 * Error hook for StatusVideoViewActivity's player. It replaces playback errors with a modal
 * message and closes the viewer once the user acknowledges it.
 */
package app.media;

import android.media.MediaPlayer;

import com.belnelia.tmchatforwa.activity.StatusVideoViewActivity;

import app.utils.AppUtils;

public class StatusVideoErrorListener implements MediaPlayer.OnErrorListener {
    public final StatusVideoViewActivity activity;

    public StatusVideoErrorListener(StatusVideoViewActivity statusVideoViewActivity) {
        this.activity = statusVideoViewActivity;
    }

    /**
     * Returning true marks the error handled, so MediaPlayer does not also call the completion
     * listener.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Passing false for cancelable stops back presses and outside taps from closing the
        // dialog, so OK, which reports true, is the only way out.
        AppUtils.showMessageDialog(this.activity, "Error", "Can't play this video. Maybe the file is corrupted.", "OK", false, new AppUtils.ConfirmCallback() {
            @Override
            public void onConfirm(boolean confirmed) {
                // Only a confirmed close finishes the activity.
                if (confirmed) {
                    StatusVideoErrorListener.this.activity.finish();
                }
            }
        });
        return true;
    }
}
