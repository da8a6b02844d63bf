package com.belnelia.tmchatforwa.activity;

import android.view.View;

/**
 * Hides both progress overlays and shows the share button. It changes views, so it must run on the
 * UI thread.
 */
public class HideProgressRunnable implements Runnable {
    public final VideoTrimActivity.VideoTrimActivityWrapper videoTrimActivityWrapper;

    public HideProgressRunnable(VideoTrimActivity.VideoTrimActivityWrapper videoTrimActivityWrapper) {
        this.videoTrimActivityWrapper = videoTrimActivityWrapper;
    }

    @Override
    public void run() {
        this.videoTrimActivityWrapper.activity.progress1Layout.setVisibility(View.GONE);
        this.videoTrimActivityWrapper.activity.progress2Layout.setVisibility(View.GONE);
        this.videoTrimActivityWrapper.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
