/*
 * Shares the saved status video through the system chooser, wrapping the file in a FileProvider
 * content URI. A timestamp stored on the activity ignores clicks that come within 1300 ms of the
 * last accepted one.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belnelia.tmchatforwa.activity.StatusVideoViewActivity;

import java.io.File;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final StatusVideoViewActivity activity;

    public ShareVideoClickListener(StatusVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Example: a click accepted at 10000 ms blocks further clicks until 11300. A click at
        // 11299 does nothing and leaves lastClickTime unchanged.
        if (now - activity.lastClickTime >= 1300) {
            activity.lastClickTime = now;
            String savedPath = activity.savedFilePath;
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The authority must match the provider declared as the package name plus
                // ".fileprovider". A path outside its roots throws, and the user is told below.
                Uri uri = FileProvider.getUriForFile(
                        activity,
                        activity.getPackageName() + ".fileprovider",
                        new File(savedPath)
                );
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(intent, "Share image using"));
            } catch (Exception e) {
                // A null savedFilePath, an unmapped path, or a failure starting the chooser all
                // end in this toast instead of a crash.
                Toast.makeText(activity, "Unable to share", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
