/*
 * Copies a status video from a content URI into a save folder on a background thread, reporting to
 * the video view activity through main-thread runnables. The download button is hidden first. On
 * success, the path is stored, the share button is shown, and the media scanner is told of the
 * file. On an IOException, the partial file is deleted and the failure runnable runs.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.belnelia.tmchatforwa.activity.StatusVideoViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.utils.AppUtils;

public class StatusDownloadTask extends AsyncTask<Void, Void, Void> {
    public final StatusVideoViewActivity activity;
    public final String fileName;
    public final String sourceUri;

    public StatusDownloadTask(StatusVideoViewActivity statusVideoViewActivity, String fileName, String sourceUri) {
        this.activity = statusVideoViewActivity;
        this.fileName = fileName;
        this.sourceUri = sourceUri;
    }

    @Override
    public Void doInBackground(Void... voids) {
        this.activity.runOnUiThread(new DownloadStartRunnable(this));
        // On API 30 and above, the folder sits under AppUtils.getSaveDirectory for this package;
        // below that, it sits under the public Downloads folder. In both cases, toolType "gbwa"
        // picks one subfolder name and any other value picks the second.
        File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? this.activity.toolType.equals("gbwa") ? new File(AppUtils.getSaveDirectory(this.activity.getPackageName()), "GbWahtz") : new File(AppUtils.getSaveDirectory(this.activity.getPackageName()), "GbWahtzB") : this.activity.toolType.equals("gbwa") ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtz") : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtzB");
        if (!file.exists()) {
            file.mkdirs();
        }
        File targetFile = new File(file, this.fileName);
        File outputFile = new File(targetFile.toString());
        outputFile.setWritable(true, false);
        // Both streams are closed on every path, a failed read or write included.
        try (InputStream openInputStream = this.activity.getContentResolver().openInputStream(Uri.parse(this.sourceUri));
             FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[1024];
            while (true) {
                // Read returns -1 at the end of the stream, which ends the loop. A 2500-byte
                // source is copied as 1024, 1024 and 452 bytes.
                int read = openInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            openInputStream.close();
            this.activity.runOnUiThread(new DownloadSuccessRunnable(this, outputFile));
            MediaScannerConnection.scanFile(this.activity, new String[]{targetFile.getAbsolutePath()}, null, new EmptyVideoScanListener(this));
        } catch (IOException e) {
            e.printStackTrace();
            if (!targetFile.delete()) {
                targetFile.delete();
            }
            this.activity.runOnUiThread(new VideoDownloadFailedRunnable(this));
        }
        return null;
    }
}
