/*
 * Plays a chosen video and lets the user pick a split length before starting the split. The path
 * arrives in the Video_splitter_path extra. The VideoView's prepared, completion and error
 * callbacks, togglePlayback and onPause share the playing flag and resumePosition to keep the play
 * icon, playback and saved position in step. When the player prepares, it records the duration,
 * sizes the view, sets the seek bar range and starts a SeekBarProgressUpdater thread. The 10, 20
 * and 30 cards and the start card get listeners from app.media, each built with this activity.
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.media.SeekBarProgressUpdater;
import app.media.TrimTenSecondsListener;
import app.media.TrimThirtySecondsListener;
import app.media.TrimTwentySecondsListener;
import app.media.VideoSplitterClickListener;

import helpers.AdBannerLoader;
import app.utils.AppUtils;

import com.google.android.material.card.MaterialCardView;
import com.belnelia.tmchatforwa.R;

public class VideoSplitterActivity extends AppCompatActivity {
    /**
     * Split length in seconds, starting at 10.
     */
    public int segmentSeconds = 10;
    /**
     * Whether this screen treats the video as playing. togglePlayback branches on this flag, so
     * every play or pause path must keep it in step.
     */
    public boolean playing;
    public ImageView backButton;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public String videoPath;
    /**
     * Duration in milliseconds, set from VideoView.getDuration when the player prepares; it stays
     * 0 before that.
     */
    public int videoDuration;

    /**
     * Playback position in milliseconds, saved on pause. Zero means start fresh: onPrepared
     * autoplays only when it is 0, so a position saved by onPause keeps a re-prepared video paused
     * at that point.
     */
    public int resumePosition;
    public VideoView videoView;
    public MaterialCardView button10;
    public MaterialCardView button20;
    public MaterialCardView button30;
    public MaterialCardView startButton;

    /**
     * Flips between playing and paused based on the playing flag rather than asking the VideoView.
     * Pausing shows the play icon and saves the current position in resumePosition; playing hides
     * the icon. Callers can force a direction by setting playing first, as the seek bar listener
     * does.
     */
    public static void togglePlayback(VideoSplitterActivity videoSplitterActivity) {
        if (videoSplitterActivity.playing) {
            videoSplitterActivity.videoView.pause();
            videoSplitterActivity.playPauseButton.setVisibility(View.VISIBLE);
            videoSplitterActivity.resumePosition = videoSplitterActivity.videoView.getCurrentPosition();
            videoSplitterActivity.playing = false;
        } else {
            videoSplitterActivity.videoView.start();
            videoSplitterActivity.playPauseButton.setVisibility(View.GONE);
            videoSplitterActivity.playing = true;
        }
    }

    /**
     * Unchecks the three split-length cards; nothing here checks a new one.
     */
    public final void clearSelection() {
        this.button10.setChecked(false);
        this.button20.setChecked(false);
        this.button30.setChecked(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        VideoSplitterActivity videoSplitterActivity = this;
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_splitter);
        videoSplitterActivity.videoPath = getIntent().getStringExtra("Video_splitter_path");
        videoSplitterActivity.videoView = (VideoView) findViewById(R.id.videoSplitterView);
        videoSplitterActivity.backButton = (ImageView) findViewById(R.id.btnBack);
        videoSplitterActivity.button10 = (MaterialCardView) findViewById(R.id.videoSplitterButton10);
        videoSplitterActivity.button20 = (MaterialCardView) findViewById(R.id.videoSplitterButton20);
        videoSplitterActivity.button30 = (MaterialCardView) findViewById(R.id.videoSplitterButton30);
        videoSplitterActivity.playPauseButton = (ImageView) findViewById(R.id.videoSplitterPlayPauseButton);
        videoSplitterActivity.seekBar = (SeekBar) findViewById(R.id.videoSplitterSeek);
        videoSplitterActivity.currentTimeText = (TextView) findViewById(R.id.videoSplitterCurrentTime);
        videoSplitterActivity.totalTimeText = (TextView) findViewById(R.id.videoSplitterTotalTime);
        videoSplitterActivity.startButton = (MaterialCardView) findViewById(R.id.videoSplitterStart);
        videoSplitterActivity.videoView.setVideoPath(videoSplitterActivity.videoPath);
        videoSplitterActivity.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (videoView != null) {
                    videoView.pause();
                    VideoSplitterActivity.this.playPauseButton.setVisibility(View.VISIBLE);
                    VideoSplitterActivity.this.playing = false;
                    // Resetting to 0 makes the next prepare autoplay from the start, just like a
                    // fresh open.
                    VideoSplitterActivity.this.resumePosition = 0;
                }
            }
        });
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.cardBAnner);
        AdBannerLoader.getInstance().loadBanner(videoSplitterActivity, (FrameLayout) findViewById(R.id.admobBanner), adContainer);
        videoSplitterActivity.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                try {
                    // Seeking to 1 ms puts a first frame on screen instead of a blank view. A
                    // failure here is ignored so the rest of the setup still runs.
                    VideoSplitterActivity.this.videoView.seekTo(1);
                } catch (Exception unused) {
                }
                if (VideoSplitterActivity.this.resumePosition == 0) {
                    VideoSplitterActivity.this.playPauseButton.setVisibility(View.GONE);
                    VideoSplitterActivity.this.videoView.start();
                    VideoSplitterActivity.this.playing = true;
                }
                // A landscape video fills the width. A portrait or square video wraps its content.
                if (mediaPlayer.getVideoWidth() > mediaPlayer.getVideoHeight()) {
                    VideoSplitterActivity.this.videoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    VideoSplitterActivity.this.videoView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // Milliseconds, like every VideoView duration and position here, which is why the
                // card thresholds below are 20000 and 30000.
                VideoSplitterActivity.this.videoDuration = VideoSplitterActivity.this.videoView.getDuration();
                VideoSplitterActivity.this.seekBar.setMax(VideoSplitterActivity.this.videoView.getDuration());
                VideoSplitterActivity.this.totalTimeText.setText(AppUtils.formatTime(VideoSplitterActivity.this.videoView.getDuration()));
                VideoSplitterActivity.this.videoView.seekTo(VideoSplitterActivity.this.seekBar.getProgress());
                // On API 26+, SEEK_CLOSEST lands on the exact saved frame. The older
                // seekTo(int) has no mode argument.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(VideoSplitterActivity.this.resumePosition, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(VideoSplitterActivity.this.resumePosition);
                }
                // A new SeekBarProgressUpdater thread is started on every prepare, each one built
                // with this activity.
                new Thread(new SeekBarProgressUpdater(VideoSplitterActivity.this)).start();
                // durations that are too short for a split option get a red ripple
                if (VideoSplitterActivity.this.videoView.getDuration() < 20000) {
                    VideoSplitterActivity.this.button20.setRippleColorResource(R.color.red);
                    VideoSplitterActivity.this.button30.setRippleColorResource(R.color.red);
                } else if (VideoSplitterActivity.this.videoView.getDuration() < 30000) {
                    VideoSplitterActivity.this.button30.setRippleColorResource(R.color.red);
                }
            }
        });
        videoSplitterActivity.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                // The dialog's callback closes the screen only when confirmed is true.
                AppUtils.showMessageDialog(VideoSplitterActivity.this, "Error", "Can't play this video. Please try again or choose another video.", "OK", false, new AppUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm(boolean confirmed) {
                        if (confirmed) {
                            VideoSplitterActivity.this.finish();
                        }
                    }
                });
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // onCompletion.
                return true;
            }
        });
        // 10 is checked by default, in step with segmentSeconds' initial value.
        videoSplitterActivity.button10.setChecked(true);
        videoSplitterActivity.button10.setOnClickListener(new TrimTenSecondsListener(this));
        videoSplitterActivity.button20.setOnClickListener(new TrimTwentySecondsListener(this));
        videoSplitterActivity.button30.setOnClickListener(new TrimThirtySecondsListener(this));
        videoSplitterActivity.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoSplitterActivity.this.onBackPressed();
            }
        });
        videoSplitterActivity.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Only user drags seek the video. Progress set by code just refreshes the time
                // label, so programmatic updates never trigger a seek.
                if (fromUser) {
                    VideoSplitterActivity.this.videoView.seekTo(seekBar.getProgress());
                }
                VideoSplitterActivity.this.currentTimeText.setText(AppUtils.formatTime(seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                VideoSplitterActivity activity = VideoSplitterActivity.this;
                // Forcing playing to true before toggling always pauses, whatever the state was,
                // so the video holds still during a drag.
                activity.playing = true;
                VideoSplitterActivity.togglePlayback(activity);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VideoSplitterActivity activity = VideoSplitterActivity.this;
                // Forcing playing to false before toggling always restarts playback when the drag
                // ends, even if the video was paused before the drag.
                activity.playing = false;
                VideoSplitterActivity.togglePlayback(activity);
            }
        });
        // The start card's listener gets this activity, so videoPath, videoDuration and
        // segmentSeconds are reachable through the public fields.
        videoSplitterActivity.startButton.setOnClickListener(new VideoSplitterClickListener(videoSplitterActivity));
        videoSplitterActivity.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoSplitterActivity.togglePlayback(VideoSplitterActivity.this);
            }
        });
        videoSplitterActivity.playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoSplitterActivity.togglePlayback(VideoSplitterActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the position and marks the screen paused. When the view prepares again, the
        // nonzero resumePosition skips autoplay and the saved frame is restored.
        if (videoView != null) {
            videoView.pause();
            this.playPauseButton.setVisibility(View.VISIBLE);
            this.playing = false;
            this.resumePosition = this.videoView.getCurrentPosition();
        }
    }
}
