/*
 * Opens StatusVideoViewActivity for a MediaItem tapped through VideoBItemClickListener once the ad
 * step reports back. The result string is ignored.
 */
package app.status;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.StatusVideoViewActivity;
import com.belnelia.tmchatforwa.fragment.VideoBItemClickListener;

import model.MediaItem;

/**
 * Opens the video viewer for one item. The path extra is the item's URI string.
 */
public final class VideoBViewAction implements ResultCallback {

    public final VideoBItemClickListener fragment;
    public final MediaItem item;

    @Override
    public final void onResult(String result) {
        // The adapter's context builds and starts the intent, so it has to be alive when the ad
        // step completes.
        Intent intent = new Intent(fragment.adapter.context, StatusVideoViewActivity.class);
        // This tag value is the same as the one ImageBViewAction sends.
        intent.putExtra("toolType", "gbwb");
        intent.putExtra("path", item.uri.toString());
        // path, name and toolType all go out as strings that the viewer reads back by these keys.
        intent.putExtra("name", item.getName());
        fragment.adapter.context.startActivity(intent);
    }

    public VideoBViewAction(VideoBItemClickListener fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }
}
