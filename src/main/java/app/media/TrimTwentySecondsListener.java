/*
 * Switches VideoSplitterActivity to 20-second segments only when the loaded video is long enough;
 * otherwise it shows a toast and changes nothing.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

import com.belnelia.tmchatforwa.activity.VideoSplitterActivity;

public final class TrimTwentySecondsListener implements View.OnClickListener {
    public final VideoSplitterActivity splitter;

    @Override
    public final void onClick(View v) {
        // getDuration is in milliseconds and the test is strict: a 20001 ms video qualifies, while
        // one of exactly 20000 ms gets the toast.
        if (splitter.videoView.getDuration() > 20000) {
            splitter.clearSelection();
            splitter.segmentSeconds = 20;
            splitter.button20.setChecked(true);
            return;
        }
        Toast.makeText(splitter, "Can't split video of 20 sec.", Toast.LENGTH_SHORT).show();
    }

    public TrimTwentySecondsListener(VideoSplitterActivity splitter) {
        this.splitter = splitter;
    }
}
