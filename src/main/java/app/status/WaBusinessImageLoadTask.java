package app.status;

import android.net.Uri;
import android.os.AsyncTask;

import com.belnelia.tmchatforwa.fragment.ImageBFragment;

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
public class WaBusinessImageLoadTask extends AsyncTask<Void, Void, List<MediaItem>> {


    public final ImageBFragment fragment;

    public final String uri;

    public WaBusinessImageLoadTask(ImageBFragment fragment, String uri) {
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

            // If any level of the nested path is missing, the root's own children are listed
            // instead. Otherwise the root must exist, be a directory, and be both readable and
            // writable for the nested folder to be listed.
            statusDirectory = (root.findChild("com.whatsapp.w4b") == null ||
                    root.findChild("com.whatsapp.w4b").findChild("WhatsApp Business") == null ||
                    root.findChild("com.whatsapp.w4b").findChild("WhatsApp Business").findChild("Media") == null ||
                    StatusPathUtils.findNestedDocument(root, "com.whatsapp.w4b", "WhatsApp Business", "Media", ".Statuses") == null)?root.listChildren():(!(root.exists()&&root.isDirectory()&&root.canRead()&&root.canWrite()))?null:StatusPathUtils.findNestedDocument(root, "com.whatsapp.w4b", "WhatsApp Business", "Media", ".Statuses").listChildren();

            // Every child is cast to TreeStorageDocument, so only tree-backed documents may come
            // back from listChildren.
            for (int i = 0; i <= statusDirectory.length - 1; i++) {
                if (!((TreeStorageDocument) statusDirectory[i]).uri.toString().contains(".nomedia")) {
                    File file = FileUtils.fromUri(this.fragment.i(), ((TreeStorageDocument) statusDirectory[i]).uri);
                    if (!file.getName().endsWith(".nomedia")&&(file.getName().endsWith(".png")||file.getName().endsWith(".jpg"))) {
                        MediaItem mediaItem = new MediaItem(file, file.getName(), file.getAbsolutePath(), ((TreeStorageDocument) statusDirectory[i]).uri);
                        items.add(mediaItem);
                    }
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
