/*
 * Follows an ad step with the next screen, where the kind chosen at construction decides how
 * target is cast and where to go. Kind 0 launches VideoSelectActivity from the MainActivity held
 * by a VideoToolClickListener. Any other kind moves from IntroSsActivity to IntroVsActivity and
 * leaves IntroSsActivity open.
 */
package app.media;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.VideoSelectActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroVsActivity;

/**
 * With kind 0, target must be a MainActivity.VideoToolClickListener and VideoSelectActivity opens.
 * Any other kind needs an IntroSsActivity and moves on to IntroVsActivity. Unlike the other
 * navigators, it does not call AppUtils.onIntroCompleted.
 */
public final class VideoToolNavigator implements ResultCallback {

    public final int kind;

    public final Object target;

    @Override
    public final void onResult(final String result) {
        switch (this.kind) {
            case 0: {
                // A target of any other type throws ClassCastException here, before any intent is
                // built.
                final MainActivity.VideoToolClickListener listener = (MainActivity.VideoToolClickListener) this.target;
                final Intent intent = new Intent(listener.mainActivity, VideoSelectActivity.class);
                listener.mainActivity.startActivity(intent);
                break;
            }
            default: {
                final IntroSsActivity introActivity = (IntroSsActivity) this.target;
                // Nothing is finished here, so back from IntroVsActivity returns to
                // IntroSsActivity.
                introActivity.startActivity(new Intent(introActivity, IntroVsActivity.class));
            }
        }
    }

    /**
     * Arguments are target then kind, the reverse of the field order.
     */
    public VideoToolNavigator(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
