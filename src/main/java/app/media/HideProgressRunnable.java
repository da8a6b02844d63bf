package app.media;

import android.view.View;

public class HideProgressRunnable implements Runnable {

    public final StatusSaveTask owner;

    public HideProgressRunnable(StatusSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This touches a view, so the runnable must be posted to the UI thread.
        owner.activity.downloadButton.setVisibility(View.GONE);
    }
}
