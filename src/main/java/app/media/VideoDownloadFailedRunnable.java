/*
 * Reports a failed StatusDownloadTask save on the UI thread: it shows a failure toast, shows
 * download again for a retry and hides share.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

public class VideoDownloadFailedRunnable implements Runnable {
    public final StatusDownloadTask task;

    public VideoDownloadFailedRunnable(StatusDownloadTask statusDownloadTask) {
        this.task = statusDownloadTask;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.activity, "Download Failed!", Toast.LENGTH_SHORT).show();
        this.task.activity.btnDownload.setVisibility(View.VISIBLE);
        this.task.activity.btnShare.setVisibility(View.GONE);
    }
}
