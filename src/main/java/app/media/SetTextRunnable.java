/*
 * Writes one text into both progress labels of the trim screen; it touches views, so it must run
 * on the UI thread.
 */
package app.media;

import com.belnelia.tmchatforwa.activity.VideoTrimActivity;

public class SetTextRunnable implements Runnable {
    public final VideoTrimActivity activity;
    public final String text;

    public SetTextRunnable(VideoTrimActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.progress1Text.setText(text);
        activity.progress2Text.setText(text);
    }
}
