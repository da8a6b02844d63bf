package app.media;

import com.belnelia.tmchatforwa.activity.VideoSplitterActivity;

public class SeekBarProgressUpdater implements Runnable {

    public final VideoSplitterActivity activity;

    public SeekBarProgressUpdater(VideoSplitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Polls every 100 ms until the screen is destroyed, moving the seek bar while the video plays
        while (!activity.isDestroyed()) {
                try {
                    Thread.sleep(100);
                    // Progress is set in VideoView position units (milliseconds), so the seek
                    // bar's max must use the same units.
                    if (activity.playing) {
                        activity.seekBar.setProgress(activity.videoView.getCurrentPosition());
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the polling.
                    return;
                }
        }
    }
}
