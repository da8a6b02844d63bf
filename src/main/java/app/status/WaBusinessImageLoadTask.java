/*
 * Collects the business app's .png and .jpg statuses from a granted document tree into
 * ImageBFragment's statusItems on a worker thread, then has the fragment show them on the main
 * thread. The nested com.whatsapp.w4b/WhatsApp Business/Media/.Statuses folder is used when every
 * level exists; otherwise the granted folder's own children are read.
 */
package app.status;

import android.net.Uri;
import android.os.AsyncTask;

import com.belnelia.tmchatforwa.fragment.ImageBFragment;

import model.MediaItem;

import java.io.File;
import java.util.List;

import androidx.documentfile.provider.DocumentFile;

import utils.FileUtils;

public class WaBusinessImageLoadTask extends AsyncTask<Void, Void, List<MediaItem>> {


    public final ImageBFragment fragment;

    public final String uri;

    public WaBusinessImageLoadTask(ImageBFragment fragment, String uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public List<MediaItem> doInBackground(Void... params) {
        DocumentFile[] statusDirectory;
        // Items go straight into the fragment's own list, which is not cleared here.
        List<MediaItem> items = this.fragment.statusItems;
        // An empty URI string means no tree was granted, and the list is returned untouched.
        if (!this.uri.isEmpty()) {
            DocumentFile root = DocumentFile.fromTreeUri(this.fragment.requireContext(), Uri.parse(this.uri));

            // A missing level falls back to root.listFiles(), and an inaccessible root on the
            // nested path gives no entries.
            statusDirectory = (root.findFile("com.whatsapp.w4b") == null ||
                    root.findFile("com.whatsapp.w4b").findFile("WhatsApp Business") == null ||
                    root.findFile("com.whatsapp.w4b").findFile("WhatsApp Business").findFile("Media") == null ||
                    StatusPathUtils.findNestedDocument(root, "com.whatsapp.w4b", "WhatsApp Business", "Media", ".Statuses") == null)?root.listFiles():(!(root.exists()&&root.isDirectory()&&root.canRead()&&root.canWrite()))?new DocumentFile[0]:StatusPathUtils.findNestedDocument(root, "com.whatsapp.w4b", "WhatsApp Business", "Media", ".Statuses").listFiles();

            // Each child's document URI becomes the item's URI.
            for (int i = 0; i <= statusDirectory.length - 1; i++) {
                // Entries whose URI contains .nomedia are skipped before FileUtils.fromUri is
                // called on them.
                if (!statusDirectory[i].getUri().toString().contains(".nomedia")) {
                    File file = FileUtils.fromUri(this.fragment.requireContext(), statusDirectory[i].getUri());
                    if (!file.getName().endsWith(".nomedia")&&(file.getName().endsWith(".png")||file.getName().endsWith(".jpg"))) {
                        MediaItem mediaItem = new MediaItem(file, file.getName(), file.getAbsolutePath(), statusDirectory[i].getUri());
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
        fragment.showStatuses(fragment);
    }
}
