/*
 * Shows a short failure toast through the StatusSaveTask's context. Unlike
 * VideoDownloadFailedRunnable, it leaves the buttons unchanged.
 */
package app.media;

import android.widget.Toast;

/**
 * Posted to the UI thread when copying the status throws an IOException.
 */
public class ImageDownloadFailedRunnable implements Runnable {
    public final StatusSaveTask task;

    public ImageDownloadFailedRunnable(StatusSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.context, "Download Failed!", Toast.LENGTH_SHORT).show();
    }
}
