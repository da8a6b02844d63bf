package com.belnelia.tmchatforwa.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ads.AdManager;

import model.MediaItem;

import app.media.ToolLaunchAction;

import com.belnelia.tmchatforwa.R;

/**
 * A fresh bounce animation is loaded from the adapter's context on each click.
 */
public class ImageClickListener implements View.OnClickListener {
    public final ImageFragment.ImageAdapter adapter;
    public final ImageFragment.ImageAdapter.ImageViewHolder holder;
    public final MediaItem item;

    public ImageClickListener(ImageFragment.ImageAdapter adapter, ImageFragment.ImageAdapter.ImageViewHolder holder, MediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.bounce);
        holder.card.startAnimation(animation);
        // The host comes from the owning fragment's getActivity(), unlike the other listeners,
        // which use requireActivity(). The tool action is run through showAd.
        AdManager.getInstance().showAd(adapter.fragment.getActivity(), new ToolLaunchAction(this, item, 1));
    }
}
