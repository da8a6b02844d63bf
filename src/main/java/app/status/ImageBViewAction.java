/*
 * ResultCallback run after the ad step that follows an ImageBItemClickListener tap. It starts
 * StatusImageViewActivity with three string extras taken from the tapped MediaItem.
 */
package app.status;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.StatusImageViewActivity;
import com.belnelia.tmchatforwa.fragment.ImageBItemClickListener;

import model.MediaItem;

/**
 * Opens the image viewer for one item. The path extra is the item's URI string, not a file path.
 */
public final class ImageBViewAction implements ResultCallback {
    public final ImageBItemClickListener fragment;
    public final MediaItem item;

    @Override
    public final void onResult(String result) {
        // The adapter's context both builds and starts the intent, so it must still be usable when
        // the ad step finishes.
        Intent intent = new Intent(fragment.adapter.context, StatusImageViewActivity.class);
        // The viewer reads this tag; this value is shared with VideoBViewAction.
        intent.putExtra("toolType", "gbwb");
        intent.putExtra("path", item.uri.toString());
        intent.putExtra("name", item.getName());
        fragment.adapter.context.startActivity(intent);
    }

    public ImageBViewAction(ImageBItemClickListener fragment, MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }
}
