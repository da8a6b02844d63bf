/*
 * Plays one video file, whose path comes from the "path" intent extra, in a VideoView with back,
 * delete, share and play controls and an ad banner. onCreate finds the views, sets their
 * listeners, and passes the prepared, completion and error events to separate listener classes
 * that each receive this activity. Touching the video either pauses it or starts it. Before a
 * start, the touch handler gives up any earlier focus request and asks for focus again, and the
 * shared focus listener pauses playback when focus goes away. onCreate, onResume, onPause and
 * onDestroy all work on the same wake lock field.
 */
package com.belnelia.tmchatforwa.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.media.DeleteVideoFileListener;
import app.media.DownVideoDismissListener;
import app.media.DownVideoCompletionListener;
import app.media.DownVideoErrorListener;
import app.media.DownVideoPreparedListener;

import com.belnelia.tmchatforwa.R;

import helpers.AdBannerLoader;

import java.io.File;

/**
 * Full-screen player for one downloaded video. It holds a wake lock while it is in front and takes
 * audio focus itself only when playback is started by touch.
 */
public class DownVideoPreviewActivity extends Activity {
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView playButton;
    public ImageView shareButton;
    /**
     * Raw path string from the intent. It is parsed as a URI for playback and also wrapped in a
     * File for sharing, so it has to work as both.
     */
    public String videoPath;
    public VideoView videoView;
    public PowerManager.WakeLock wakeLock;
    /**
     * Time in milliseconds of the last share tap that was accepted. Starting at zero lets the
     * first tap through, because the current time is far more than 1300 ms past zero.
     */
    public long lastShareTime = 0;

    /**
     * Null until a touch first tries to start playback. Each later start attempt gives up focus
     * with the old manager and then replaces it.
     */
    public AudioManager audioManager;
    /**
     * Pauses playback and shows the play button again when focus is lost for good or only briefly,
     * with or without ducking allowed. Those cases are treated the same, and other focus changes
     * are ignored.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Pause or stop playing the video
                    if (videoView != null) {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            // The button is shown only when a pause actually happened, so losing
                            // focus while already paused leaves the screen as it is.
                            playButton.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Pause or stop playing the video
                    if (videoView != null) {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            playButton.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_perview_dow);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is acquired without a timeout. onPause releases it and onResume takes it again;
        // it is not counted, so one release lets it go.
        this.wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
        this.wakeLock.setReferenceCounted(false);
        this.wakeLock.acquire();
        this.playButton = (ImageView) findViewById(R.id.btnPlay);
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.deleteButton = (ImageView) findViewById(R.id.btnDelete);
        this.shareButton = (ImageView) findViewById(R.id.btnShare);
        this.videoView = (VideoView) findViewById(R.id.video_view);
        Bundle extras = getIntent().getExtras();
        // getExtras() is read without a null check, so the activity has to be started with a
        // "path" extra.
        this.videoPath = extras.getString("path");
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.cardBAnner);

        AdBannerLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobBanner), adContainer);

        // One animation instance is shared by the delete and share buttons.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                deleteButton.startAnimation(animation);
                DownVideoPreviewActivity activity = DownVideoPreviewActivity.this;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete, null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                TextView cancelText = (TextView) dialogView.findViewById(R.id.tvCancel);
                TextView deleteText = (TextView) dialogView.findViewById(R.id.tvDelete);
                ((TextView) dialogView.findViewById(R.id.tvLabel)).setText("Are You Sure To Delete This Video");
                AlertDialog alertDialog = builder.create();
                // The window background is made transparent, so only the inflated layout's own
                // drawing is seen.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Confirm and cancel are handled by separate listener classes, each given this
                // activity and the dialog.
                deleteText.setOnClickListener(new DeleteVideoFileListener(activity, alertDialog));
                cancelText.setOnClickListener(new DownVideoDismissListener(activity, alertDialog));
                alertDialog.show();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // Taps less than 1300 ms after the last accepted one are dropped. For example, an
                // accepted tap at t=10000 blocks a tap at 11000 (difference 1000) but lets one at
                // 11300 through (difference 1300, which is not less).
                if (currentTime - lastShareTime < 1300) {
                    // Ignore the click event.
                    return;
                }
                lastShareTime = currentTime;
                shareButton.startAnimation(animation);

                try {
                    // The authority must match the FileProvider declared for this package, and the
                    // file must lie under one of its configured roots. Any failure here is
                    // shown to the user.
                    Uri uri = FileProvider.getUriForFile(DownVideoPreviewActivity.this, getPackageName() + ".fileprovider", new File(videoPath));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The MIME type is always video/mp4, whatever the file's extension.
                    intent.setType("video/mp4");
                    // The stream extra carries the content URI rather than the file path, so the
                    // receiving app reads the file through the provider.
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "Share image"));
                } catch (Exception e) {
                    Toast.makeText(DownVideoPreviewActivity.this, "Unable to share", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.videoView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every branch returns false, so the touch event is never consumed here.
                if (DownVideoPreviewActivity.this.videoView.isPlaying()) {
                    DownVideoPreviewActivity.this.videoView.pause();
                    DownVideoPreviewActivity.this.playButton.setVisibility(View.VISIBLE);
                    return false;
                }
                DownVideoPreviewActivity.this.playButton.setVisibility(View.GONE);
                // Any earlier focus request made with the same listener is given up before a new
                // one is made.
                if (DownVideoPreviewActivity.this.audioManager != null) {
                    DownVideoPreviewActivity.this.audioManager.abandonAudioFocus(DownVideoPreviewActivity.this.audioFocusListener);
                }
                DownVideoPreviewActivity.this.audioManager = (AudioManager) DownVideoPreviewActivity.this.getSystemService(Context.AUDIO_SERVICE);
                // Playback starts only if the system grants lasting focus on the music stream. If
                // the request is refused, the touch does nothing further.
                if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED != DownVideoPreviewActivity.this.audioManager.requestAudioFocus(DownVideoPreviewActivity.this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
                    return false;
                }
                DownVideoPreviewActivity.this.videoView.start();
                return false;
            }
        });
        videoView.setVideoURI(Uri.parse(this.videoPath));
        // The video is not started here. It waits for a touch, which is why the play button is
        // shown.
        this.playButton.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, VideoView is told not to request focus when it starts, which leaves
            // focus handling to the touch listener above.
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        // Each listener gets this activity. What they do on prepared, completion and error events
        // is defined in those classes.
        videoView.setOnPreparedListener(new DownVideoPreparedListener(this));
        videoView.setOnCompletionListener(new DownVideoCompletionListener(this));
        videoView.setOnErrorListener(new DownVideoErrorListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch this follows the acquire in onCreate. Because the lock is not counted,
        // one release still frees it after two acquires.
        this.wakeLock.acquire();
    }

    @Override
    public void onDestroy() {
        // Focus can only be held if a touch asked for it, and only then is audioManager set.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        super.onDestroy();
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
        }
        // The lock is not counted, so this is safe after onPause has already let it go.
        this.wakeLock.release();
    }

    @Override
    public void onPause() {
        // Leaving the foreground pauses playback and restores the play button so the user can
        // resume by touch. The screen is no longer kept on.
        super.onPause();
        this.wakeLock.release();
        if (this.videoView != null) {
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
                this.playButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
