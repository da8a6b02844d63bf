package app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belnelia.tmchatforwa.activity.StatusImageViewActivity;

import java.io.File;

public final class ShareImageListener implements View.OnClickListener {

    public final StatusImageViewActivity activity;

    public ShareImageListener(final StatusImageViewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View view) {
        final long timeInMillis = System.currentTimeMillis();
        // Ignore repeated taps within 1.3 seconds
        if (timeInMillis - activity.mLastClickTime < 1300L) {
            return;
        }
        // The time is stored before sharing is attempted, so a failed share still starts the 1.3 s
        // window.
        activity.mLastClickTime = timeInMillis;
        final String savedPath = activity.savedPath;
        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            // The authority must be the package name plus ".fileprovider", as declared for the
            // FileProvider. A path outside its configured roots throws, and the user is told.
            final Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(savedPath));
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(Intent.createChooser(intent, "Share image using"));
        }
        catch (Exception ex) {
            Toast.makeText(activity, "Unable to share", Toast.LENGTH_SHORT).show();
        }
    }
}
