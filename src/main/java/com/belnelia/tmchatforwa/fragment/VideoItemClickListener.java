/*
 * Click handler for one cell of the VideoFragment grid. On every click it loads the bounce
 * animation from the adapter's context and plays it on the card, then passes the item to
 * AdManager.showAd inside a VideoWaViewAction.
 */
package com.belnelia.tmchatforwa.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ads.AdManager;

import model.MediaItem;

import app.status.VideoWaViewAction;

import com.belnelia.tmchatforwa.R;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoFragment.VideoAdapter adapter;
    public final VideoFragment.VideoAdapter.VideoViewHolder holder;
    public final MediaItem item;

    public VideoItemClickListener(VideoFragment.VideoAdapter adapter, VideoFragment.VideoAdapter.VideoViewHolder holder, MediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.bounce);
        holder.cardView.startAnimation(animation);
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time of the click.
        AdManager.getInstance().showAd(adapter.fragment.requireActivity(), new VideoWaViewAction(this, item));
    }
}
