/*
 * Hides the video view activity's download button. StatusDownloadTask posts this to the main
 * thread when a copy starts, because views may only be changed there.
 */
package app.media;

import android.view.View;

public class DownloadStartRunnable implements Runnable {
    public final StatusDownloadTask task;

    public DownloadStartRunnable(StatusDownloadTask statusDownloadTask) {
        this.task = statusDownloadTask;
    }

    @Override
    public void run() {
        this.task.activity.btnDownload.setVisibility(View.GONE);
    }
}
