/*
 * Main-thread step that StatusDownloadTask posts after a copy finishes. It shows a toast, stores
 * the saved file's absolute path on the activity, and swaps the download button for the share
 * button.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DownloadSuccessRunnable implements Runnable {
    public final StatusDownloadTask task;
    public final File file;

    public DownloadSuccessRunnable(StatusDownloadTask statusDownloadTask, File file) {
        this.task = statusDownloadTask;
        this.file = file;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.activity, "Status Save Successfully", Toast.LENGTH_SHORT).show();
        this.task.activity.savedFilePath = this.file.getAbsolutePath();
        this.task.activity.btnDownload.setVisibility(View.GONE);
        this.task.activity.btnShare.setVisibility(View.VISIBLE);
    }
}
