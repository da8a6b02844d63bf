package app.status;

import android.net.Uri;
import android.os.AsyncTask;

import com.belnelia.tmchatforwa.fragment.ImageFragment;

import model.MediaItem;

import java.io.File;
import java.util.List;

import storage.StorageDocument;
import storage.TreeStorageDocument;

import utils.FileUtils;

/**
 * Appends .png and .jpg entries from a document-tree URI to the fragment's list; the list is not
 * cleared here.
 */
public class WaImageLoadTask extends AsyncTask<Void, Void, List<MediaItem>> {


    public final ImageFragment fragment;

    public final String uri;

    public WaImageLoadTask(ImageFragment fragment, String uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public List<MediaItem> doInBackground(Void... params) {
        StorageDocument[] statusDirectory;
        List<MediaItem> items = this.fragment.statusItems;
        // An empty URI leaves the list as it is, and the list is still shown.
        if (!this.uri.isEmpty()) {
            StorageDocument root = StorageDocument.fromTree(this.fragment.i(), Uri.parse(this.uri));
            // If any level of the nested path is missing, the root's own children are listed.
            // Otherwise the root must exist, be a directory, and be readable and writable.
            statusDirectory = (root.findChild("com.whatsapp") == null ||
                    root.findChild("com.whatsapp").findChild("WhatsApp") == null ||
                    root.findChild("com.whatsapp").findChild("WhatsApp").findChild("Media") == null ||
                    StatusPathUtils.findNestedDocument(root, "com.whatsapp", "WhatsApp", "Media", ".Statuses") == null)?root.listChildren():(!(root.exists()&&root.isDirectory()&&root.canRead()&&root.canWrite()))?null:StatusPathUtils.findNestedDocument(root, "com.whatsapp", "WhatsApp", "Media", ".Statuses").listChildren();

            for (int i = 0; i <= statusDirectory.length - 1; i++) {
                File file = FileUtils.fromUri(this.fragment.i(), ((TreeStorageDocument) statusDirectory[i]).uri);
                // Only the file extension decides; there is no separate URI check for .nomedia in
                // this task.
                if (file.getName().endsWith(".png")||file.getName().endsWith(".jpg")) {
                    MediaItem mediaItem = new MediaItem(file, file.getName(), file.getAbsolutePath(), ((TreeStorageDocument) statusDirectory[i]).uri);
                    items.add(mediaItem);
                }
            }
        }
        return items;
    }


    @Override
    public void onPostExecute(List<MediaItem> list) {
        super.onPostExecute(list);
        // onPostExecute runs on the main thread, after the list has been filled.
        fragment.showStatuses(fragment);
    }
}
