/*
 * Changes two views of the task's activity, so it must run on the UI thread. It reverses
 * HideDownloadButtonRunnable for the download button.
 */
package app.media;

import android.view.View;

/**
 * After a failed save, restores the download button and hides share.
 */
public class RestoreDownloadButtonRunnable implements Runnable {
    public final StatusSaveTask task;

    public RestoreDownloadButtonRunnable(StatusSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.downloadButton.setVisibility(View.VISIBLE);
        task.activity.shareButton.setVisibility(View.GONE);
    }
}
