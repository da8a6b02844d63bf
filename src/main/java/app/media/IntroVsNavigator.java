/*
 * Opens MainActivity from a result callback, with the source picked by kind. Kind 0 treats target
 * as a StartActivity.OpenMainClickListener and starts from its activity. Any other kind treats
 * target as an IntroVsActivity and also calls AppUtils.onIntroCompleted. The result string is
 * ignored.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.StartActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroVsActivity;

import java.util.Objects;

import app.utils.AppUtils;
import app.callbacks.ResultCallback;

public final class IntroVsNavigator implements ResultCallback {
    public final Object target;
    public final int kind;

    public IntroVsNavigator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String result) {
        switch (kind) {
            case 0:
                StartActivity.OpenMainClickListener listener = (StartActivity.OpenMainClickListener) this.target;
                Objects.requireNonNull(listener);
                listener.activity.startActivity(new Intent(listener.activity, MainActivity.class));
                return;
            default:
                IntroVsActivity introVsActivity = (IntroVsActivity) this.target;
                Objects.requireNonNull(introVsActivity);
                introVsActivity.startActivity(new Intent(introVsActivity, MainActivity.class));
                // Runs after startActivity and only on this path, so kind 0 never calls
                // onIntroCompleted.
                AppUtils.onIntroCompleted();
                return;
        }
    }
}
