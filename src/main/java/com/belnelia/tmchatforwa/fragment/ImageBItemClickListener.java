/*
 * Click handler for one row of the image grid in ImageBFragment. It plays the given animation on
 * the row's card, then passes the row's item to AdManager.showAd wrapped in an ImageBViewAction.
 */
package com.belnelia.tmchatforwa.fragment;

import android.view.View;
import android.view.animation.Animation;

import ads.AdManager;

import model.MediaItem;

import app.status.ImageBViewAction;

public class ImageBItemClickListener implements View.OnClickListener {
    public final ImageBFragment.ImageBAdapter adapter;
    public final ImageBFragment.ImageBAdapter.ImageBViewHolder holder;
    public final Animation animation;
    public final MediaItem item;

    public ImageBItemClickListener(ImageBFragment.ImageBAdapter adapter, ImageBFragment.ImageBAdapter.ImageBViewHolder holder, Animation animation, MediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.animation = animation;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.card.startAnimation(animation);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        AdManager.getInstance().showAd(adapter.fragment.requireActivity(), new ImageBViewAction(this, item));
    }
}
