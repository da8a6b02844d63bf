/*
 * onClick switches on kind and casts target to match. It then either hands a QuotesOpenAction to
 * AdManager's interstitial or calls the trim preview's back handling.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.VideoTrimPreview;

import ads.AdManager;

/**
 * Merged click listener: kind 1 opens the quotes from the chat tools hub after the
 * interstitial, kind 2 leaves VideoTrimPreview. The target must match the kind.
 */
public final class QuotesOrBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public QuotesOrBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                GbChatToolActivity activity = (GbChatToolActivity) target;
                AdManager.getInstance().showInterstitial(activity, new QuotesOpenAction(activity));
                return;
            // Every kind other than 1 lands here, so kind 2 is never checked. A target that is not
            // a VideoTrimPreview throws ClassCastException.
            default:
                ((VideoTrimPreview) target).onBackPressed();
        }
    }
}
