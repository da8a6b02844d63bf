/*
 * Item-click callback for VideoSelectActivity that puts the clicked position, together with this
 * listener, into a VideoSplitAction and hands that action to the AdManager singleton's showAd.
 */
package app.media;

import ads.AdManager;
import app.adapters.VideoAdapter;
import com.belnelia.tmchatforwa.activity.VideoSelectActivity;

public class VideoSelectListener implements VideoAdapter.IntCallback {
    public final VideoSelectActivity activity;

    public VideoSelectListener(VideoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        AdManager.getInstance().showAd(activity, new VideoSplitAction(this, pos));
    }
}
