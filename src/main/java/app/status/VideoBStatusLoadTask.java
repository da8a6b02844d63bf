/*
 * Fills VideoBFragment's videoFiles from a Storage Access Framework tree the user granted, kept as
 * a URI string. If the tree holds com.whatsapp.w4b/WhatsApp Business/Media/.Statuses, that folder
 * is listed; otherwise the granted folder's own children are used. Only .mp4 entries become
 * MediaItems, each keeping its document URI, and the fragment refreshes on the main thread
 * afterwards.
 */
package app.status;

import android.net.Uri;
import android.os.AsyncTask;

import com.belnelia.tmchatforwa.fragment.VideoBFragment;

import model.MediaItem;

import java.io.File;
import java.util.List;

import androidx.documentfile.provider.DocumentFile;

import utils.FileUtils;

public class VideoBStatusLoadTask extends AsyncTask<Void, Void, List<MediaItem>> {

    public final VideoBFragment fragment;

    public final String uri;

    public VideoBStatusLoadTask(VideoBFragment fragment, String uri) {
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public List<MediaItem> doInBackground(Void... params) {
        DocumentFile root = DocumentFile.fromTreeUri(this.fragment.requireContext(), Uri.parse(this.uri));

        // Any missing level selects root.listFiles(). The exists, directory, read and write check
        // guards only the nested branch and yields no entries when it fails.
        DocumentFile[] statusDirectory = (root.findFile("com.whatsapp.w4b") == null ||
                root.findFile("com.whatsapp.w4b").findFile("WhatsApp Business") == null ||
                root.findFile("com.whatsapp.w4b").findFile("WhatsApp Business").findFile("Media") == null ||
                StatusPathUtils.findNestedDocument(root, "com.whatsapp.w4b", "WhatsApp Business", "Media", ".Statuses") == null)?root.listFiles():(!(root.exists()&&root.isDirectory()&&root.canRead()&&root.canWrite()))?new DocumentFile[0]:StatusPathUtils.findNestedDocument(root, "com.whatsapp.w4b", "WhatsApp Business", "Media", ".Statuses").listFiles();
        // There is no sort, so the order is whatever listFiles returns, and entries are appended
        // to the current list without clearing it.
        for (int i = 0; i <= statusDirectory.length - 1; i++) {
            if (!statusDirectory[i].getUri().toString().contains(".nomedia")) {
                File file = FileUtils.fromUri(this.fragment.requireContext(), statusDirectory[i].getUri());
                if (!file.getName().endsWith(".nomedia")&&file.getName().endsWith(".mp4")) {
                    Uri newSDCardFile = statusDirectory[i].getUri();
                    MediaItem mediaItem = new MediaItem(file, file.getName(), file.getAbsolutePath(), newSDCardFile);
                    this.fragment.videoFiles.add(mediaItem);
                }
            }
        }
        return this.fragment.videoFiles;
    }

    @Override
    public void onPostExecute(List<MediaItem> file_list) {
        super.onPostExecute(file_list);
        VideoBFragment.refreshList(fragment);
    }



}
