/*
 * Click listener whose behaviour depends on kind. Kind 0 checks storage permissions for the chat
 * tool activity and either continues or requests them. Any other kind shares a VideoTrimPreview's
 * trimmed video. The activity is held as Object and cast in onClick, so the type passed in must
 * match kind.
 */
package app.media;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.VideoTrimPreview;

import java.io.File;
import java.util.Objects;

public final class ToolActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ToolActionClickListener(AppCompatActivity gbChatToolActivity, int kind) {
        this.kind = kind;
        this.activity = gbChatToolActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GbChatToolActivity gbChatToolActivity = (GbChatToolActivity) activity;
                Objects.requireNonNull(gbChatToolActivity);
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                boolean granted = true;
                // Below API 23 permissions are granted at install, so only 23+ is checked. Both
                // permissions must be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(gbChatToolActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(gbChatToolActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    // Request code 122 identifies this request in the activity's permission result
                    // callback. In this case onStoragePermissionGranted is not called from here.
                    ActivityCompat.requestPermissions(gbChatToolActivity, permissions, 122);
                    granted = false;
                }
                if (granted) {
                    // Reached on API levels below 23, or when both permissions are already
                    // granted.
                    gbChatToolActivity.onStoragePermissionGranted();
                    return;
                }
                return;
            default:
                VideoTrimPreview videoTrimPreview = (VideoTrimPreview) activity;
                Objects.requireNonNull(videoTrimPreview);
                long currentTimeMillis = System.currentTimeMillis();
                // Clicks within 1300 ms of the last accepted one are dropped: with a click at
                // 1000, one at 2000 is ignored and one at 2300 passes. lastShareTime updates even if
                // sharing then fails.
                if (currentTimeMillis - videoTrimPreview.lastShareTime >= 1300) {
                    videoTrimPreview.lastShareTime = currentTimeMillis;
                    try {
                        // The authority is the package name plus ".fileprovider" and must match a
                        // FileProvider declared for the app. A file outside its configured paths
                        // makes getUriForFile throw, and the catch below then drops the share
                        // without notice.
                        Uri androidShareFileUri = FileProvider.getUriForFile(videoTrimPreview, videoTrimPreview.getPackageName() + ".fileprovider", new File(videoTrimPreview.trimmedPath));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // The generic video MIME type lets the chooser offer any app that accepts
                        // video.
                        intent.setType("video/*");
                        intent.putExtra(Intent.EXTRA_STREAM, androidShareFileUri);
                        // The chooser, titled "Share Video", is shown every time instead of a
                        // remembered default app.
                        videoTrimPreview.startActivity(Intent.createChooser(intent, "Share Video"));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
