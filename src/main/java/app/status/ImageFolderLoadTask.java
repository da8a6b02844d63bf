/*
 * Rebuilds ImageFragment's statusItems on a worker thread from the .png and .jpg files of one
 * folder, sorted by path. It then lets the fragment show the result on the main thread.
 */
package app.status;

import android.net.Uri;
import android.os.AsyncTask;

import com.belnelia.tmchatforwa.fragment.ImageFragment;

import model.MediaItem;

import java.io.File;
import java.util.Arrays;

public class ImageFolderLoadTask extends AsyncTask<Void, Void, Void> {

    public final ImageFragment fragment;
    public final File folder;

    public ImageFolderLoadTask(ImageFragment fragment, File folder) {
        this.fragment = fragment;
        this.folder = folder;
    }


    @Override
    public Void doInBackground(Void... voids) {
        File[] files = this.folder.listFiles();
        // Clearing comes first, so a null listing from a missing or unreadable folder ends with an
        // empty list, not the previous contents.
        this.fragment.statusItems.clear();
        if (files != null && files.length > 0) {
            Arrays.sort(files);
            for (File file : files) {
                // Extension tests are case-sensitive, so "b.PNG" is not added.
                if (!file.getName().endsWith(".nomedia")&&(file.getName().endsWith(".png") || file.getName().endsWith(".jpg"))) {
                    MediaItem item = new MediaItem(file, file.getName(), file.getAbsolutePath(), Uri.fromFile(file));
                    this.fragment.statusItems.add(item);
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        // The views are set on the main thread, the empty view for an empty list.
        fragment.showStatuses(fragment);
    }
}
