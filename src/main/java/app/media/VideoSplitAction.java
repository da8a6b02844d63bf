/*
 * Callback that opens the video splitter for one selected video when onResult is called, passing
 * that video's file path in the Video_splitter_path extra.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.VideoSplitterActivity;

import app.callbacks.ResultCallback;

import java.util.Objects;

public final class VideoSplitAction implements ResultCallback {
    public final VideoSelectListener owner;
    public final int position;

    @Override
    public final void onResult(String unused) {
        Objects.requireNonNull(owner);
        Intent intent = new Intent(owner.activity, VideoSplitterActivity.class);
        // The path is looked up at call time, so position must still fall within the activity's
        // videos list; otherwise get throws IndexOutOfBoundsException.
        intent.putExtra("Video_splitter_path", owner.activity.videos.get(position).path);
        owner.activity.startActivity(intent);
    }

    public VideoSplitAction(VideoSelectListener videoSelectListener, int position) {
        this.owner = videoSelectListener;
        this.position = position;
    }
}
