/*
 * On click, shows an interstitial from the chat tool activity, passing a ShakeOpenAction whose
 * onResult starts the shake-to-open screen. A null activity throws before the ad call.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;

import java.util.Objects;

import ads.AdManager;

public final class ToolOpenClickListener implements View.OnClickListener {
    public final GbChatToolActivity activity;

    @Override
    public final void onClick(View unused) {
        Objects.requireNonNull(activity);
        AdManager.getInstance().showInterstitial(activity, new ShakeOpenAction(activity));
    }

    public ToolOpenClickListener(GbChatToolActivity gbChatToolActivity) {
        this.activity = gbChatToolActivity;
    }
}
