/*
 * Handles the notification-access switch. Without access, it opens the system notification
 * listener settings for a result under request code 101. With access already granted, it only
 * shows the switch as on.
 */
package app.media;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.NotificationService;

public class NotificationAccessClickListener implements View.OnClickListener {
    public final GbChatToolActivity activity;

    public NotificationAccessClickListener(GbChatToolActivity gbChatToolActivity) {
        this.activity = gbChatToolActivity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isNotificationAccessEnabled(activity)) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            Bundle bundle = new Bundle();
            StringBuilder sb = new StringBuilder();
            sb.append(this.activity.getPackageName());
            sb.append("/");
            sb.append(NotificationService.class.getName());
            // The component name is the package and class joined by a slash, so package a.b with
            // class a.b.S gives a.b/a.b.S. It is passed both directly and inside a bundle under
            // the settings fragment argument key.
            String componentName = sb.toString();
            bundle.putString(":settings:fragment_args_key", componentName);
            intent.putExtra(":settings:fragment_args_key", componentName);
            intent.putExtra(":settings:show_fragment_args", bundle);
            this.activity.startActivityForResult(intent, 101);
            return;
        }
        this.activity.switchButton.setImageResource(R.drawable.ic_baseline_toggle_on_24);
    }
}
