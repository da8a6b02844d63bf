/*
 * Adds the .mp4 files from a caller-supplied array to VideoFragment's videoFiles on a worker
 * thread, then has the fragment refresh on the main thread.
 */
package app.status;

import android.net.Uri;
import android.os.AsyncTask;

import com.belnelia.tmchatforwa.fragment.VideoFragment;

import model.MediaItem;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class VideoFolderLoadTask extends AsyncTask<Void, Void, List<MediaItem>> {


    public final VideoFragment fragment;

    public final File[] files;

    public VideoFolderLoadTask(VideoFragment fragment, File[] files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public List<MediaItem> doInBackground(Void... params) {
        // The fragment's list is appended to as it stands, so it must be cleared before the task
        // runs.
        List<MediaItem> list = this.fragment.videoFiles;
        // The sort reorders the array the caller passed in.
        Arrays.sort(this.files);
        for (File file : this.files) {
            if (!file.getName().endsWith(".nomedia")&&file.getName().endsWith(".mp4")) {
                MediaItem mediaItem = new MediaItem(file, file.getName(), file.getAbsolutePath(), Uri.fromFile(file));
                list.add(mediaItem);
            }
        }
        return list;
    }


    @Override
    public void onPostExecute(List<MediaItem> file_list) {
        super.onPostExecute(file_list);
        VideoFragment.refreshList(fragment);
    }


}
