/*
 * Posted from TrimListener.onDone after the last part finishes; it hides both progress layouts and
 * reveals the share button on the UI thread.
 */
package com.belnelia.tmchatforwa.activity;

import android.view.View;

public class HideProgressRunnable implements Runnable {
    public final VideoTrimActivity.TrimListener trimListener;

    public HideProgressRunnable(VideoTrimActivity.TrimListener trimListener) {
        this.trimListener = trimListener;
    }

    @Override
    public void run() {
        this.trimListener.activity.progress1Layout.setVisibility(View.GONE);
        this.trimListener.activity.progress2Layout.setVisibility(View.GONE);
        this.trimListener.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
