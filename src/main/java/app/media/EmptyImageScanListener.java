/*
 * Gives StatusSaveTask a no-op MediaScannerConnection callback. The task argument is dropped.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan completion is ignored, so the save flow never waits for it.
 */
public class EmptyImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public EmptyImageScanListener(StatusSaveTask statusSaveTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
