/*
 * Gives StatusDownloadTask a MediaScannerConnection callback with no effect, so nothing waits on
 * or follows the scan.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The scan result is ignored, and the task argument is not stored.
 */
public class EmptyVideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public EmptyVideoScanListener(StatusDownloadTask statusDownloadTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
