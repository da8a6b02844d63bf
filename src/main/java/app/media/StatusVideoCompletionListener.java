/*
 * At the end of a status video on StatusVideoViewActivity, this pauses the player and shows
 * btnPlay again so the clip can be replayed. DownVideoCompletionListener does the same for the
 * downloaded-video preview.
 */
package app.media;

import android.media.MediaPlayer;
import android.view.View;

import com.belnelia.tmchatforwa.activity.StatusVideoViewActivity;

public class StatusVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final StatusVideoViewActivity activity;

    public StatusVideoCompletionListener(StatusVideoViewActivity statusVideoViewActivity) {
        this.activity = statusVideoViewActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.videoView.pause();
        this.activity.btnPlay.setVisibility(View.VISIBLE);
    }
}
