package app.media;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;

import app.utils.AppUtils;

/**
 * With kind 0, target must be a MainActivity.ChatToolClickListener and GbChatToolActivity opens.
 * Any other kind needs an IntroSsActivity, opens MainActivity and marks the intro finished. result
 * is ignored.
 */
public final class ChatToolNavigator implements ResultCallback {

    public final int kind;

    public final Object target;

    @Override
    public final void onResult(final String result) {
        switch (this.kind) {
            case 0: {
                final MainActivity.ChatToolClickListener listener = (MainActivity.ChatToolClickListener) this.target;
                final Intent intent = new Intent(listener.mainActivity, GbChatToolActivity.class);
                listener.mainActivity.startActivity(intent);
                break;
            }
            default: {
                final IntroSsActivity introActivity = (IntroSsActivity) this.target;
                introActivity.startActivity(new Intent(introActivity, MainActivity.class));
                AppUtils.onIntroCompleted();
            }
        }
    }

    /**
     * Arguments are target then kind, the reverse of the field order.
     */
    public ChatToolNavigator(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
