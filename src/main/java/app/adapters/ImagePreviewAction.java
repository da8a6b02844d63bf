/*
 * A callback that opens DowImgPreviewActivity for a downloaded image, using the activity held by
 * the listener's DownloadAdapter; it ignores the result string.
 */
package app.adapters;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.DowImgPreviewActivity;

import model.MediaItem;

public final class ImagePreviewAction implements ResultCallback {
    public final DownloadClickListener owner;
    public final MediaItem item;

    @Override
    public final void onResult(String result) {
        Intent intent = new Intent(owner.adapter.activity, DowImgPreviewActivity.class);
        // The URI is sent as a string under uri, and getPath() is sent under path.
        intent.putExtra("uri", item.uri.toString());
        intent.putExtra("path", item.getPath());
        owner.adapter.activity.startActivity(intent);
    }

    public ImagePreviewAction(DownloadClickListener listener, MediaItem mediaItem) {
        this.owner = listener;
        this.item = mediaItem;
    }
}
