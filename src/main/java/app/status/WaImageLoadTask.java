/*
 * Reads status images from a granted document tree into ImageFragment's statusItems on a worker
 * thread and has the fragment display them on the main thread. It lists
 * com.whatsapp/WhatsApp/Media/.Statuses when that whole path exists, otherwise the granted
 * folder's own children, and keeps document URIs on the items.
 */
package app.status;

import android.net.Uri;
import android.os.AsyncTask;

import com.belnelia.tmchatforwa.fragment.ImageFragment;

import model.MediaItem;

import java.io.File;
import java.util.List;

import androidx.documentfile.provider.DocumentFile;

import utils.FileUtils;

public class WaImageLoadTask extends AsyncTask<Void, Void, List<MediaItem>> {


    public final ImageFragment fragment;

    public final String uri;

    public WaImageLoadTask(ImageFragment fragment, String uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public List<MediaItem> doInBackground(Void... params) {
        DocumentFile[] statusDirectory;
        List<MediaItem> items = this.fragment.statusItems;
        // With an empty URI string nothing is read and the list comes back as it was; otherwise
        // items are appended without clearing it.
        if (!this.uri.isEmpty()) {
            DocumentFile root = DocumentFile.fromTreeUri(this.fragment.requireContext(), Uri.parse(this.uri));
            statusDirectory = (root.findFile("com.whatsapp") == null ||
                    root.findFile("com.whatsapp").findFile("WhatsApp") == null ||
                    root.findFile("com.whatsapp").findFile("WhatsApp").findFile("Media") == null ||
                    StatusPathUtils.findNestedDocument(root, "com.whatsapp", "WhatsApp", "Media", ".Statuses") == null)?root.listFiles():(!(root.exists()&&root.isDirectory()&&root.canRead()&&root.canWrite()))?new DocumentFile[0]:StatusPathUtils.findNestedDocument(root, "com.whatsapp", "WhatsApp", "Media", ".Statuses").listFiles();

            for (int i = 0; i <= statusDirectory.length - 1; i++) {
                File file = FileUtils.fromUri(this.fragment.requireContext(), statusDirectory[i].getUri());
                // Only the extension test filters here, which also drops .nomedia entries;
                // matching is case-sensitive.
                if (file.getName().endsWith(".png")||file.getName().endsWith(".jpg")) {
                    MediaItem mediaItem = new MediaItem(file, file.getName(), file.getAbsolutePath(), statusDirectory[i].getUri());
                    items.add(mediaItem);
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
