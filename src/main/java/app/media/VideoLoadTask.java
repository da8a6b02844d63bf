/*
 * Loads device videos longer than 10 seconds from MediaStore into the select activity's videos
 * list on a background thread. Back on the main thread, it shows either the list in a two-column
 * grid or the empty layout. The adapter is created on the first load and reused on later ones.
 */
package app.media;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belnelia.tmchatforwa.activity.VideoSelectActivity;

import app.adapters.VideoAdapter;
import app.models.VideoItem;

import java.util.ArrayList;

public class VideoLoadTask extends AsyncTask<Void, Void, ArrayList<VideoItem>> {
    public final VideoSelectActivity activity;

    public VideoLoadTask(VideoSelectActivity videoSelectActivity) {
        this.activity = videoSelectActivity;
    }

    @Override
    public ArrayList<VideoItem> doInBackground(Void... voids) {
        // Each run creates a fresh list, so a reload never appends to the previous results.
        this.activity.videos = new ArrayList<>();
        // Column indexes follow this projection: 0 is the file path, 1 the display name, and 2 the
        // duration in milliseconds.
        try (Cursor cursor = this.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "duration"}, null, null, null)) {
            // A null cursor or an empty result throws on the first read. The exception is caught,
            // the cursor is closed, and the list stays empty.
            cursor.moveToFirst();
            do {
                // only videos longer than 10 seconds
                if (cursor.getLong(2) > 10000) {
                    // VideoItem takes name, path and duration in that order. A 10000 ms video is
                    // left out and a 10001 ms one is kept.
                    this.activity.videos.add(new VideoItem(cursor.getString(1), cursor.getString(0), cursor.getLong(2)));
                }
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.activity.videos;
    }

    @Override
    public void onPostExecute(ArrayList<VideoItem> videos) {
        super.onPostExecute(videos);
        this.activity.progressBar.setVisibility(View.GONE);
        if (this.activity.videos == null || this.activity.videos.isEmpty()) {
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
            this.activity.videoRecycler.setVisibility(View.GONE);
            return;
        }
        this.activity.noDataLayout.setVisibility(View.GONE);
        this.activity.videoRecycler.setVisibility(View.VISIBLE);
        VideoAdapter videoAdapter = this.activity.videoAdapter;
        if (videoAdapter == null) {
            this.activity.videoRecycler.setLayoutManager(new GridLayoutManager(this.activity, 2));
            this.activity.videoRecycler.setHasFixedSize(true);
            videoAdapter = new VideoAdapter(this.activity, this.activity.videos, new VideoSelectListener(this.activity));
            this.activity.videoAdapter = videoAdapter;
            this.activity.videoRecycler.setAdapter(videoAdapter);
            return;
        }
        // Later loads swap in the new list and refresh the grid instead of rebuilding the adapter.
        videoAdapter.items = this.activity.videos;
        videoAdapter.notifyDataSetChanged();
    }
}
