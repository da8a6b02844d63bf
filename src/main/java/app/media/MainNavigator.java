/*
 * Callback that picks a screen by kind when onResult runs. Kind 0 opens the more screen through a
 * settings listener's activity. Any other kind opens the main screen from the intro and then calls
 * AppUtils.onIntroCompleted.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroVsActivity;
import com.belnelia.tmchatforwa.fancyappclass.MoreActivity;

import app.callbacks.ResultCallback;
import app.utils.AppUtils;

import java.util.Objects;

public final class MainNavigator implements ResultCallback {
    public final int kind;
    /**
     * Must be a SettingsMoreClickListener when kind is 0 and an IntroVsActivity otherwise; a
     * mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    public MainNavigator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String unused) {
        switch (kind) {
            case 0:
                SettingsMoreClickListener settingsMoreClickListener = (SettingsMoreClickListener) target;
                Objects.requireNonNull(settingsMoreClickListener);
                Intent intent = new Intent(settingsMoreClickListener.activity, MoreActivity.class);
                settingsMoreClickListener.activity.startActivity(intent);
                return;
            default:
                IntroVsActivity introVsActivity = (IntroVsActivity) target;
                introVsActivity.startActivity(new Intent(introVsActivity, MainActivity.class));
                AppUtils.onIntroCompleted();
                return;
        }
    }
}
