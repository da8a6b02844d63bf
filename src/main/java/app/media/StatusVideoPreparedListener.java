/*
 * Runs when the status video's player is prepared. It seeks the VideoView to 1 ms, then sets the
 * view's width from the video's shape.
 */
package app.media;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.ViewGroup;

import com.belnelia.tmchatforwa.activity.StatusVideoViewActivity;

public class StatusVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final StatusVideoViewActivity activity;

    public StatusVideoPreparedListener(StatusVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            // Any exception from the seek is swallowed so that the width step below still runs.
            activity.videoView.seekTo(1);
        } catch (Exception ignored) {}
        Log.d("TAG", "onsdfPrepared: onrepe");
        try {
            // Same width rule as DownVideoPreparedListener, but a failure here is ignored rather than
            // thrown.
            if (player.getVideoWidth() > player.getVideoHeight()) {
                // Example: a 1920x1080 video is wider than it is tall, so its view fills the
                // parent width.
                activity.videoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // A 1080x1920 or square video fails the width test and keeps its natural width.
                activity.videoView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } catch (Exception ignored) {}
    }
}
