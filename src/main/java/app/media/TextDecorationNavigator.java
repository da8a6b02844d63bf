/*
 * Picks its navigation by kind when the result arrives. Kind 0 casts target to
 * GbTextToolActivity.TextDecorationClickListener and opens TextDecorationActivity from that
 * listener's activity. Every other kind casts target to IntroDcActivity, opens MainActivity and
 * then calls AppUtils.onIntroCompleted. The result string is not used.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.GbTextToolActivity;
import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.TextDecorationActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroDcActivity;

import java.util.Objects;

import app.utils.AppUtils;
import app.callbacks.ResultCallback;

public final class TextDecorationNavigator implements ResultCallback {
    public final Object target;
    public final int kind;

    public TextDecorationNavigator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String result) {
        switch (kind) {
            case 0:
                GbTextToolActivity.TextDecorationClickListener listener = (GbTextToolActivity.TextDecorationClickListener) this.target;
                // Casting null succeeds, so a null target is caught here as a
                // NullPointerException; a target of the other type fails on the cast with
                // ClassCastException, so kind must match the object passed in.
                Objects.requireNonNull(listener);
                listener.activity.startActivity(new Intent(listener.activity, TextDecorationActivity.class));
                return;
            default:
                IntroDcActivity activity = (IntroDcActivity) this.target;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, MainActivity.class));
                AppUtils.onIntroCompleted();
                return;
        }
    }
}
