/*
 * Picks the next screen once an ad step finishes. The kind given at construction decides both how
 * target is cast and what opens. Kind 0 opens VideoSelectActivity from MainActivity. Any other
 * kind opens StartActivity from IntroSsActivity and then ends the intro.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;

import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.StartActivity;
import com.belnelia.tmchatforwa.activity.VideoSelectActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;

import java.util.Objects;

import app.utils.AppUtils;
import app.callbacks.ResultCallback;

/**
 * Kind 0 expects a MainActivity target and any other kind expects an IntroSsActivity. A mismatch
 * throws ClassCastException.
 */
public final class VideoPermissionNavigator
        implements ResultCallback {
    public final Object target;
    public final int kind;

    /**
     * Accepts any Activity, so a target of the wrong type fails only later, when onResult casts
     * it.
     */
    public VideoPermissionNavigator(Activity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onResult(String result) {
        // The result string is ignored.
        switch (this.kind) {
            case 0:
                Activity activity = (MainActivity) this.target;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, VideoSelectActivity.class));
                return;
            default:
                activity = (IntroSsActivity) this.target;
                // A null target throws here, before any screen is started.
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, StartActivity.class));
                // Only this branch finishes after launching; kind 0 leaves the caller open.
                AppUtils.onIntroCompleted();
        }
    }

}
