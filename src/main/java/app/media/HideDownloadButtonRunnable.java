/*
 * Built by StatusSaveTask to hide the download button on the task's activity.
 */
package app.media;

import android.view.View;

public class HideDownloadButtonRunnable implements Runnable {

    /**
     * Read only when run() executes, so task.activity must still be set at that point.
     */
    public final StatusSaveTask task;

    public HideDownloadButtonRunnable(StatusSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // This touches a view, so the runnable must be posted to the UI thread.
        task.activity.downloadButton.setVisibility(View.GONE);
    }
}
