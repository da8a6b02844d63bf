/*
 * Sets VideoSplitterActivity to 10-second segments: it calls clearSelection, stores 10 in
 * segmentSeconds and checks button10. Unlike the 20- and 30-second handlers, it checks no video
 * length first.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.VideoSplitterActivity;

public final class TrimTenSecondsListener implements View.OnClickListener {
    public final VideoSplitterActivity splitter;

    @Override
    public final void onClick(View v) {
        splitter.clearSelection();
        splitter.segmentSeconds = 10;
        splitter.button10.setChecked(true);
    }

    public TrimTenSecondsListener(VideoSplitterActivity splitter) {
        this.splitter = splitter;
    }
}
