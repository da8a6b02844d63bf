/*
 * Switches VideoSplitterActivity to 30-second segments only when the loaded video is long enough;
 * otherwise it shows a toast and changes nothing.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

import com.belnelia.tmchatforwa.activity.VideoSplitterActivity;

public final class TrimThirtySecondsListener implements View.OnClickListener {
    public final VideoSplitterActivity splitter;

    @Override
    public final void onClick(View v) {
        // getDuration is in milliseconds and the test is strict: a 30001 ms video qualifies, while
        // one of exactly 30000 ms gets the toast.
        if (splitter.videoView.getDuration() > 30000) {
            splitter.clearSelection();
            splitter.segmentSeconds = 30;
            splitter.button30.setChecked(true);
            return;
        }
        Toast.makeText(splitter, "Can't trim video of 30 sec.", Toast.LENGTH_SHORT).show();
    }

    public TrimThirtySecondsListener(VideoSplitterActivity splitter) {
        this.splitter = splitter;
    }
}
