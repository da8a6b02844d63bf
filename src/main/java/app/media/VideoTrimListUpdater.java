/*
 * Runnable that brings the trim screen's layout in line with its selectedVideos list. An empty
 * list shows only progress1Layout; otherwise it shows progress2Layout and a two-column segment
 * grid. The adapter is built on the first non-empty run and reused on later runs with the current
 * list.
 */
package app.media;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.VideoAdapter;
import ads.AdManager;
import com.belnelia.tmchatforwa.activity.VideoTrimActivity;

public class VideoTrimListUpdater implements Runnable {
    public final VideoTrimActivity activity;

    // Item click handler of the adapter; keeps the updater reachable for the preview callback
    public class TrimItemClickListener implements VideoAdapter.IntCallback {
        public final VideoTrimListUpdater updater = VideoTrimListUpdater.this;

        @Override
        public void onItemClick(int position) {
            // Every item click first goes through AdManager's interstitial, passing a
            // TrimPreviewCallback that remembers the clicked position.
            AdManager.getInstance().showInterstitial(activity, new TrimPreviewCallback(this, position));
        }
    }

    public VideoTrimListUpdater(VideoTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no videos, the grid and second progress area are hidden and only the first progress
        // area is shown.
        if (activity.selectedVideos.isEmpty()) {
            activity.segmentRecycler.setVisibility(View.GONE);
            activity.progress2Layout.setVisibility(View.GONE);
            activity.progress1Layout.setVisibility(View.VISIBLE);
            return;
        }
        activity.progress1Layout.setVisibility(View.GONE);
        activity.progress2Layout.setVisibility(View.VISIBLE);
        activity.segmentRecycler.setVisibility(View.VISIBLE);
        // Later runs reuse the adapter, swapping in the list and redrawing, so the layout manager
        // is not set twice.
        if (activity.adapter != null) {
            activity.adapter.items = activity.selectedVideos;
            activity.adapter.notifyDataSetChanged();
            return;
        }
        activity.segmentRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        // setHasFixedSize tells RecyclerView that item changes do not change its own size, so it
        // can skip measuring itself again.
        activity.segmentRecycler.setHasFixedSize(true);
        activity.adapter = new VideoAdapter(activity, activity.selectedVideos, new TrimItemClickListener());
        activity.segmentRecycler.setAdapter(activity.adapter);
    }
}
