/*
 * Runs once the downloaded video's player is ready. It shows a first frame and sizes the video
 * view by the clip's shape.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.belnelia.tmchatforwa.activity.DownVideoPreviewActivity;

public class DownVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DownVideoPreviewActivity activity;

    public DownVideoPreparedListener(DownVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            // Seeking to 1 ms shows a frame instead of a blank view. A failure here is ignored.
            activity.videoView.seekTo(1);
        } catch (Exception ignored) {}
        // Landscape fills the width. Portrait or square video wraps its content.
        if (player.getVideoWidth() > player.getVideoHeight()) {
            // For example, 1920x1080 is wider than tall and fills the width, while 1080x1920 or
            // 1080x1080 wraps. The width is written into the existing layout params object.
            activity.videoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            activity.videoView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
