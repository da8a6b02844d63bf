/*
 * Completion hook for the downloaded video preview's player. It reaches straight into the
 * activity's videoView and playButton.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;

import com.belnelia.tmchatforwa.activity.DownVideoPreviewActivity;

/**
 * When playback ends, pauses and shows the play button so the video can be started again.
 */
public class DownVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DownVideoPreviewActivity activity;

    public DownVideoCompletionListener(DownVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The view is paused rather than stopped, so the same player serves a replay.
        activity.videoView.pause();
        activity.playButton.setVisibility(View.VISIBLE);
    }
}
