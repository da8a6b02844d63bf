/*
 * Plays one video, given as a URI string in the "path" extra, in a VideoView, with back, download
 * and share buttons. On creation it looks for a file whose name equals the "name" extra in a save
 * folder chosen by API level and toolType. If one is found, share shows instead of download and
 * savedFilePath holds that file's absolute path. Touching the video pauses it when playing;
 * otherwise the touch requests audio focus and starts it, and the focus listener pauses it again
 * when focus is lost. A wake lock is taken in onCreate and onResume and released in onPause and
 * onDestroy.
 */
package com.belnelia.tmchatforwa.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.media.ShareVideoClickListener;
import app.media.StatusDownloadTask;
import app.media.StatusVideoPreparedListener;
import app.media.StatusVideoCompletionListener;
import app.media.StatusVideoErrorListener;

import com.belnelia.tmchatforwa.R;

import helpers.AdBannerLoader;
import app.utils.AppUtils;

import java.io.File;
import java.util.Arrays;

public class StatusVideoViewActivity extends Activity {
    /**
     * btnPlay gets no click listener here; it only signals state, shown whenever this code loads
     * or pauses the video and hidden when a touch tries to start it.
     */
    public ImageView btnBack, btnDownload, btnShare, btnPlay;
    /**
     * path, fileName and toolType come from the extras "path", "name" and "toolType";
     * savedFilePath stays null unless onCreate finds a saved file named fileName.
     */
    public String fileName, path, savedFilePath, toolType;
    public PowerManager.WakeLock wakeLock;
    public VideoView videoView;
    public AudioManager audioManager;
    /**
     * The same instance goes to requestAudioFocus and to every abandonAudioFocus call, which is
     * how the system matches each release to its request.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            // A transient loss (such as a call), a duckable one or a permanent loss pauses playback
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                return;
            }
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    btnPlay.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    public long lastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Keeps the screen bright and wakes it while this screen is in front; onPause releases
            // the lock and onResume takes it again. Not counted, so one release lets it go.
            wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
        } catch (Exception unused) {
        }
        setContentView(R.layout.acivity_video_view);
        btnPlay = findViewById(R.id.btnPlay);
        btnBack = findViewById(R.id.btnBack);
        btnDownload = findViewById(R.id.btnDownload);
        btnShare = findViewById(R.id.btnShare);
        videoView = findViewById(R.id.video_view);

        // The intent must carry extras: a null bundle throws here, and a missing toolType throws
        // at the folder choice further down.
        Bundle extras = getIntent().getExtras();
        this.path = extras.getString("path");
        this.toolType = extras.getString("toolType");
        this.fileName = extras.getString("name");

        RelativeLayout cardBAnner = findViewById(R.id.cardBAnner);
        AdBannerLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobBanner), cardBAnner);

        // The video is only loaded, not started; nothing plays until the first touch, so btnPlay
        // is shown from the start.
        videoView.setVideoURI(Uri.parse(path));
        btnPlay.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A focus gain of AUDIOFOCUS_NONE stops VideoView from requesting audio focus
            // itself on API 26+. The touch listener below requests focus by hand with
            // audioFocusListener instead.
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        videoView.setOnPreparedListener(new StatusVideoPreparedListener(this));
        videoView.setOnErrorListener(new StatusVideoErrorListener(this));
        videoView.setOnCompletionListener(new StatusVideoCompletionListener(this));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new StatusDownloadTask(StatusVideoViewActivity.this, fileName, path).execute();
            }
        });
        btnShare.setOnClickListener(new ShareVideoClickListener(this));
        boolean videoDownloaded = false;

        File temp;

        // From Android 11 (API 30) the folder sits under
        // AppUtils.getSaveDirectory(getPackageName()), before that under the public Downloads
        // directory; "gbwa" picks one subfolder name and any other toolType the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (toolType.equals("gbwa")) {
                temp = new File(AppUtils.getSaveDirectory(getPackageName()), "GbWahtz");
            } else {
                temp = new File(AppUtils.getSaveDirectory(getPackageName()), "GbWahtzB");
            }

        } else {
            if (toolType.equals("gbwa")) {
                temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtz");
            } else {
                temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtzB");
            }
        }

        // listFiles() gives null when the path is not a readable directory, which is handled like
        // an empty folder. Names are unique in one directory, so at most one entry can match and
        // the sort does not change which one is found.
        if (temp.exists()) {
            File[] listFiles = temp.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                Arrays.sort(listFiles);
                for (File file : listFiles) {
                    if (file.getName().equals(fileName)) {
                        this.savedFilePath = file.getAbsolutePath();
                        videoDownloaded = true;
                    }
                }
            }
        }
        // Exactly one of download and share is visible, depending on whether a saved copy exists.
        if (videoDownloaded) {
            btnDownload.setVisibility(View.GONE);
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnDownload.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.GONE);
        }
        // Runs for each touch event: when playing it pauses; otherwise it drops any earlier focus
        // request, asks for AUDIOFOCUS_GAIN on STREAM_MUSIC and starts only if granted. Returning
        // false leaves the event to the VideoView's own handling.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    btnPlay.setVisibility(View.VISIBLE);
                } else {
                    btnPlay.setVisibility(View.GONE);
                    if (audioManager != null) {
                        audioManager.abandonAudioFocus(StatusVideoViewActivity.this.audioFocusListener);
                    }
                    audioManager = (AudioManager) StatusVideoViewActivity.this.getSystemService(Context.AUDIO_SERVICE);
                    // If focus is refused the video stays paused and the play button stays hidden.
                    boolean granted = (audioManager.requestAudioFocus(StatusVideoViewActivity.this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
                    if (granted) {
                        videoView.start();
                    }
                }
                return false;
            }
        });

    }

    /**
     * Focus is abandoned before super.onDestroy(), so the focus listener is no longer registered
     * for this screen; the wake lock is released last.
     */
    @Override
    public void onDestroy() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this.audioFocusListener);
        }
        super.onDestroy();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        wakeLock.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The lock is not reference counted, so this one release frees it even though onCreate and
        // onResume both acquired it on first start.
        wakeLock.release();
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                btnPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taking an already held non-counted lock again is harmless, so one release in onPause
        // still frees it.
        wakeLock.acquire();
    }
}
