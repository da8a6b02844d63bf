/*
 * Copies the content behind a URI into a public folder on a background thread and updates the
 * image screen through runnables posted to the UI thread. It hides the download button first, then
 * streams the bytes into a file named fileName. On success it posts SaveSuccessRunnable and asks
 * the media scanner to index the file. On an IOException it posts a failure notice, deletes the
 * partial file and restores the download button.
 */
package app.media;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import app.utils.AppUtils;
import com.belnelia.tmchatforwa.activity.StatusImageViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StatusSaveTask extends AsyncTask<Void, Void, Void> {
    public final Activity context;
    public final String fileName;
    public final StatusImageViewActivity activity;
    public final String uri;

    public StatusSaveTask(StatusImageViewActivity activity, String fileName, String uri, Activity context) {
        this.activity = activity;
        this.fileName = fileName;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public Void doInBackground(Void... voids) {
        File mediaStorageDir;
        // Views may only be touched on the UI thread, so the button change is posted rather than
        // done here.
        activity.runOnUiThread(new HideDownloadButtonRunnable(this));
        // On API 30 (Android 11) and later, the folder sits under AppUtils.getSaveDirectory for
        // this package; older versions use the public Downloads directory. In both cases, toolType
        // "gbwa" picks the GbWahtz folder and any other value picks GbWahtzB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (activity.toolType.equals("gbwa")) {
                mediaStorageDir = new File(AppUtils.getSaveDirectory(activity.getPackageName()), "GbWahtz");
            } else {
                mediaStorageDir = new File(AppUtils.getSaveDirectory(activity.getPackageName()), "GbWahtzB");
            }
        } else if (activity.toolType.equals("gbwa")) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtz");
        } else {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtzB");
        }
        if (!mediaStorageDir.exists()) {
            // If mkdirs cannot create the folder, opening the output stream below throws and the
            // failure path runs.
            mediaStorageDir.mkdirs();
        }
        File file = new File(mediaStorageDir, fileName);
        File file2 = new File(file.toString());
        // setWritable with ownerOnly false asks for write access for all users; on a file that
        // does not exist yet it has no effect.
        file2.setWritable(true, false);
        // Both streams are closed on every path, a failed read or write included.
        try (InputStream openInputStream = activity.getContentResolver().openInputStream(Uri.parse(uri));
             OutputStream fileOutputStream = new FileOutputStream(file2)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = openInputStream.read(buffer);
                // read returns -1 at end of stream, so any non-positive count ends the loop and
                // counts as a finished copy.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.close();
                    openInputStream.close();
                    activity.runOnUiThread(new SaveSuccessRunnable(this, file2));
                    // The scan adds the new file to the media store so gallery apps can see it;
                    // its completion is handled by EmptyImageScanListener.
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new EmptyImageScanListener(this));
                    return null;
                }
            }
        } catch (IOException e) {
            // Only IOException reaches here; the partial file is removed so that no broken copy is
            // left behind.
            e.printStackTrace();
            activity.runOnUiThread(new ImageDownloadFailedRunnable(this));
            if (!file.delete()) {
                file.delete();
            }
            activity.runOnUiThread(new RestoreDownloadButtonRunnable(this));
            return null;
        }
    }
}
