/*
 * Posted to the UI thread by StatusSaveTask once the file is written. It shows a toast, stores the
 * file's absolute path in the image screen's savedPath, and swaps the download button for the
 * share button.
 */
package app.media;

import android.view.View;
import android.widget.Toast;

import java.io.File;

public class SaveSuccessRunnable implements Runnable {
    public final StatusSaveTask task;
    public final File file;

    public SaveSuccessRunnable(StatusSaveTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "Status Save Successfully", Toast.LENGTH_SHORT).show();
        task.activity.savedPath = file.getAbsolutePath();
        task.activity.downloadButton.setVisibility(View.GONE);
        task.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
