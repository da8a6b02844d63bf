/*
 * Plays the bounce animation on the tapped card, then asks AdManager to show an interstitial and
 * passes it a callback that opens the video or the image preview. The preview starts only from
 * that callback's onResult, so when it opens depends on AdManager.
 */
package app.adapters;

import android.view.View;
import android.view.animation.Animation;

import model.MediaItem;

import ads.AdManager;

public class DownloadClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.DownloadHolder holder;
    public final Animation animation;
    public final MediaItem item;

    public DownloadClickListener(DownloadAdapter adapter, DownloadAdapter.DownloadHolder holder, Animation animation, MediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.animation = animation;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.card.startAnimation(animation);
        if (item.isVideo()) {
            AdManager.getInstance().showInterstitial(adapter.activity, new VideoPreviewAction(this, item));
        } else {
            AdManager.getInstance().showInterstitial(adapter.activity, new ImagePreviewAction(this, item));
        }
    }
}
