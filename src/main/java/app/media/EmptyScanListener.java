package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan completion is ignored, so the save flow never waits for it.
 */
public class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public EmptyScanListener(StatusSaveTask statusSaveTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
