/*
 * Plays a trimmed video from the trimmed_video_path extra, with back, share and play controls
 * whose listeners come from app.media and receive this activity. The prepared, completion and
 * pause callbacks and togglePlayback share the playing flag and position, which keeps the play
 * icon and playback in step. Position 0 is the only state in which a prepared video starts by
 * itself.
 */
package com.belnelia.tmchatforwa.activity;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.media.QuotesOrBackClickListener;
import app.media.ToolActionClickListener;
import app.media.ToolClickListener;
import app.media.TrimPreviewClickListener;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import app.utils.AppUtils;

public class VideoTrimPreview extends AppCompatActivity {
    public ImageView backButton;
    public ImageView shareButton;
    public VideoView videoView;
    public ImageView playButton;

    /**
     * Saved position in milliseconds. 0 means autoplay on prepare. Completion sets it to 1 and
     * pause stores the current position, and either one keeps a re-prepared video paused.
     */
    public int position;
    public long lastShareTime = 0;
    public boolean playing;
    public String trimmedPath;

    /**
     * Decides from the playing flag, not the VideoView. Pausing saves the position for the next
     * prepare.
     */
    public final void togglePlayback() {
        if (playing) {
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
            position = videoView.getCurrentPosition();
            playing = false;
        } else {
            videoView.start();
            playButton.setVisibility(View.GONE);
            playing = true;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_trim_preview);
        this.shareButton = (ImageView) findViewById(R.id.btnShare);
        this.playButton = (ImageView) findViewById(R.id.btnPlay);
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.videoView = (VideoView) findViewById(R.id.video_view);
        this.trimmedPath = getIntent().getStringExtra("trimmed_video_path");
        this.backButton.setOnClickListener(new QuotesOrBackClickListener(this, 2));
        // A banner is loaded unconditionally here, with no native-ad branch.
        ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout) findViewById(R.id.ldBanner), 1);
        this.shareButton.setOnClickListener(new ToolActionClickListener(this, 1));
        this.videoView.setVideoPath(this.trimmedPath);
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                // Confirming closes this screen. Returning true below marks the error as handled,
                // so onCompletion is not called.
                AppUtils.showMessageDialog(VideoTrimPreview.this, "Error", "Sorry, Can't play this video.", "OK", Boolean.FALSE, new AppUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm(boolean confirmed) {
                        if (confirmed) {
                            VideoTrimPreview.this.finish();
                        }
                    }
                });
                return true;
            }
        });
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                try {
                    // Shows a first frame; a failed seek is ignored.
                    VideoTrimPreview.this.videoView.seekTo(1);
                } catch (Exception e) {
                }
                if (VideoTrimPreview.this.position == 0) {
                    VideoTrimPreview.this.playButton.setVisibility(View.GONE);
                    VideoTrimPreview.this.videoView.start();
                    VideoTrimPreview.this.playing = true;
                }
                // A landscape video fills the width. Otherwise it wraps its content.
                if (mediaPlayer.getVideoWidth() > mediaPlayer.getVideoHeight()) {
                    VideoTrimPreview.this.videoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    VideoTrimPreview.this.videoView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // On API 26+, SEEK_CLOSEST lands on the exact saved frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(VideoTrimPreview.this.position, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(VideoTrimPreview.this.position);
                }
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (VideoTrimPreview.this.videoView != null) {
                    // Rewinding to 1 ms rather than 0 keeps the next prepare from autoplaying,
                    // since only position 0 does that, and leaves a frame on screen.
                    VideoTrimPreview.this.position = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mediaPlayer.seekTo(1L, MediaPlayer.SEEK_CLOSEST);
                    } else {
                        mediaPlayer.seekTo(1);
                    }
                    VideoTrimPreview.this.playButton.setVisibility(View.VISIBLE);
                    VideoTrimPreview.this.playing = false;
                    // The pause follows the seek, so the view rests on the rewound frame with the
                    // play icon showing.
                    VideoTrimPreview.this.videoView.pause();
                }
            }
        });
        // Taps on the video and taps on the play icon go to separate listeners, each built with
        // this activity.
        this.videoView.setOnClickListener(new ToolClickListener(this, 1));
        this.playButton.setOnClickListener(new TrimPreviewClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores where playback stopped, so if the view prepares again on return it seeks back
        // there and stays paused.
        if (this.videoView != null) {
            this.videoView.pause();
            this.playButton.setVisibility(View.VISIBLE);
            this.playing = false;
            this.position = this.videoView.getCurrentPosition();
        }
    }
}
