/*
 * Sets one progress value on both progress circles of the trim screen; it touches views, so it
 * must run on the UI thread.
 */
package app.media;

import com.belnelia.tmchatforwa.activity.VideoTrimActivity;

public class TrimProgressRunnable implements Runnable {
    public final VideoTrimActivity activity;
    public final float progress;

    public TrimProgressRunnable(VideoTrimActivity activity, float progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        activity.progress1Circle.setProgress(progress);
        activity.progress2Circle.setProgress(progress);
    }
}
