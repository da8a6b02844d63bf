package app.media;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.VideoSplitterActivity;
import com.belnelia.tmchatforwa.activity.VideoTrimActivity;

public final class VideoTrimNavigator implements ResultCallback {

    public final VideoSplitterActivity activity;

    public VideoTrimNavigator(final VideoSplitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final String result) {
        // The values are read when onResult runs, not when the navigator is built.
        final Intent intent = new Intent(activity, VideoTrimActivity.class);
        // These extra keys must match the ones VideoTrimActivity reads.
        intent.putExtra("Video_total_duration", activity.videoDuration);
        intent.putExtra("Video_trim_duration", activity.segmentSeconds);
        intent.putExtra("Video_path", activity.videoPath);
        activity.startActivity(intent);
    }
}
