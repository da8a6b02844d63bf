package app.media;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.belnelia.tmchatforwa.activity.StartActivity;

public class AppSettingsOpenListener implements View.OnClickListener {

    public final TextView statusView;
    public final Animation animation;
    public final AlertDialog dialog;
    public final StartActivity activity;

    public AppSettingsOpenListener(StartActivity activity, TextView statusView, Animation animation, AlertDialog dialog) {
        this.activity = activity;
        this.statusView = statusView;
        this.animation = animation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        statusView.startAnimation(animation);
        // The 15 ms delay lets the animation start before the dialog is dismissed and settings
        // open. The Handler is bound to the click's thread, so run executes there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                // A "package" URI with this app's package name opens this app's details page in
                // system settings.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        }, 15);
    }
}
