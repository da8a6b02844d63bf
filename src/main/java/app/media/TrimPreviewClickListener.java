/*
 * Click handler that calls togglePlayback on the trim preview screen on every click.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.VideoTrimPreview;

public final class TrimPreviewClickListener implements View.OnClickListener {
    public final VideoTrimPreview activity;

    public TrimPreviewClickListener(VideoTrimPreview activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.togglePlayback();
    }
}
