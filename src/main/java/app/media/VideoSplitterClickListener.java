package app.media;

import android.view.View;

import ads.AdManager;

import com.belnelia.tmchatforwa.activity.VideoSplitterActivity;

public final class VideoSplitterClickListener implements View.OnClickListener {
    public final VideoSplitterActivity activity;

    public VideoSplitterClickListener(final VideoSplitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // VideoTrimNavigator is handed to showAd; the trim screen opens when its onResult runs.
        AdManager.getInstance().showAd(activity, new VideoTrimNavigator(activity));
    }
}
