/*
 * Result callback that the trim list's click listener hands to AdManager.showInterstitial. It
 * opens VideoTrimPreview for the video at the clicked position, reaching the trim screen through
 * the listener's updater.
 */
package app.media;

import android.content.Intent;

import app.callbacks.ResultCallback;
import com.belnelia.tmchatforwa.activity.VideoTrimPreview;

public final class TrimPreviewCallback implements ResultCallback {
    public final int position;
    public final VideoTrimListUpdater.TrimItemClickListener owner;

    public TrimPreviewCallback(VideoTrimListUpdater.TrimItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onResult(String result) {
        Intent intent = new Intent(owner.updater.activity, VideoTrimPreview.class);
        // The path is read from selectedVideos when the callback runs, not when the item is
        // clicked, so the list must still hold this index by then.
        intent.putExtra("trimmed_video_path", owner.updater.activity.selectedVideos.get(position).path);
        owner.updater.activity.startActivity(intent);
    }
}
