/*
 * Click listener with two behaviours. For kind 0, it shows an interstitial from the chat tool
 * activity with a DirectChatOpenAction that opens direct chat. For any other kind, it toggles
 * playback in a VideoTrimPreview.
 */
package app.media;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.VideoTrimPreview;

import java.util.Objects;

import ads.AdManager;

public final class ToolClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast per kind, so it must be a GbChatToolActivity for kind 0 and a
     * VideoTrimPreview otherwise.
     */
    public final Object activity;

    public ToolClickListener(AppCompatActivity gbChatToolActivity, int kind) {
        this.kind = kind;
        this.activity = gbChatToolActivity;
    }

    @Override
    public final void onClick(View unused) {
        switch (kind) {
            case 0:
                GbChatToolActivity gbChatToolActivity = (GbChatToolActivity) activity;
                Objects.requireNonNull(gbChatToolActivity);
                AdManager.getInstance().showInterstitial(gbChatToolActivity, new DirectChatOpenAction(gbChatToolActivity));
                return;
            default:
                ((VideoTrimPreview) activity).togglePlayback();
                return;
        }
    }
}
