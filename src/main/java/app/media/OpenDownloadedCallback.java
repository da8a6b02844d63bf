/*
 * Result callback that opens DownloadedActivity from the activity held by a status saver
 * OpenDownloadListener. The result string is never read, so every result leads to the same screen.
 */
package app.media;

import android.content.Intent;

import app.callbacks.ResultCallback;
import com.belnelia.tmchatforwa.activity.DownloadedActivity;
import com.belnelia.tmchatforwa.activity.StatusSaverActivity.OpenDownloadListener;

public final class OpenDownloadedCallback implements ResultCallback {
    public final OpenDownloadListener listener;

    public OpenDownloadedCallback(OpenDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(String result) {
        // The listener's activity serves both as the Intent's context and as the caller that
        // starts the screen.
        listener.activity.startActivity(new Intent(listener.activity, DownloadedActivity.class));
    }
}
