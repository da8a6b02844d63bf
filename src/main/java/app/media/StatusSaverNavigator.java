/*
 * Result callback bound to one MainActivity that starts StatusSaverActivity from it each time
 * onResult fires, ignoring the message argument.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.StatusSaverActivity;

import app.callbacks.ResultCallback;

public final class StatusSaverNavigator implements ResultCallback {
    public final MainActivity activity;

    public StatusSaverNavigator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String msg) {
        activity.startActivity(new Intent(activity, StatusSaverActivity.class));
    }
}
