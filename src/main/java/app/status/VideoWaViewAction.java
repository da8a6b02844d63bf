/*
 * Starts StatusVideoViewActivity for a video tapped through VideoItemClickListener, after the ad
 * step. The extras match VideoBViewAction apart from the toolType tag.
 */
package app.status;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.StatusVideoViewActivity;
import com.belnelia.tmchatforwa.fragment.VideoItemClickListener;

import model.MediaItem;

/**
 * Opens the video viewer for one item. The path extra is the item's URI string.
 */
public final class VideoWaViewAction implements ResultCallback {

    public final VideoItemClickListener fragment;
    public final MediaItem item;

    @Override
    public final void onResult(String result) {
        Intent intent = new Intent(fragment.adapter.context, StatusVideoViewActivity.class);
        // Uses "gbwa", while the B listeners send "gbwb".
        intent.putExtra("toolType", "gbwa");
        // toolType is the only extra that differs, so it alone lets the viewer tell this caller
        // from the B actions.
        intent.putExtra("path", item.uri.toString());
        intent.putExtra("name", item.getName());
        fragment.adapter.context.startActivity(intent);
    }

    public VideoWaViewAction(VideoItemClickListener fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }
}
