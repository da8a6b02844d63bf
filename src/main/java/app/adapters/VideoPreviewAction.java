package app.adapters;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.DownVideoPreviewActivity;

import model.MediaItem;

/**
 * Callback that opens the video preview for one item; the result string is ignored.
 */
public final class VideoPreviewAction implements ResultCallback {
    public final DownloadClickListener owner;
    public final MediaItem item;

    @Override
    public final void onResult(String str) {
        DownloadClickListener downloadClickListener = this.owner;
        MediaItem mediaItem = this.item;
        // The uri is passed as a string plus the item's path, under the same "uri" and "path" keys
        // the image preview uses.
        Intent intent = new Intent(downloadClickListener.adapter.activity, DownVideoPreviewActivity.class);
        intent.putExtra("uri", mediaItem.uri.toString());
        intent.putExtra("path", mediaItem.getPath());
        downloadClickListener.adapter.activity.startActivity(intent);
    }

    public VideoPreviewAction(DownloadClickListener listener, MediaItem mediaItem) {
        this.owner = listener;
        this.item = mediaItem;
    }
}
