/*
 * Callback whose onResult action depends on kind. Kind 0 opens the intro screen through a settings
 * listener's activity, and any other kind leaves the intro for the start screen. The string result
 * is ignored.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.StartActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroDcActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroVsActivity;

import app.callbacks.ResultCallback;
import app.utils.AppUtils;

public final class IntroDcNavigator implements ResultCallback {
    /**
     * Selects both the branch and the type that target must have: 0 needs a
     * SettingsIntroClickListener, anything else needs an IntroVsActivity, and a mismatch makes the
     * cast throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public IntroDcNavigator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String unused) {
        switch (kind) {
            case 0:
                SettingsIntroClickListener settingsIntroClickListener = (SettingsIntroClickListener) target;
                settingsIntroClickListener.activity.startActivity(new Intent(settingsIntroClickListener.activity, IntroDcActivity.class));
                return;
            default:
                IntroVsActivity introVsActivity = (IntroVsActivity) target;
                introVsActivity.startActivity(new Intent(introVsActivity, StartActivity.class));
                AppUtils.onIntroCompleted();
                return;
        }
    }
}
