/*
 * Callback that opens the direct chat screen from the chat tool activity when its onResult is
 * invoked. The string result it receives is ignored.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.DirectChatActivity;
import com.belnelia.tmchatforwa.activity.GbChatToolActivity;

import app.callbacks.ResultCallback;

import java.util.Objects;

public final class DirectChatOpenAction implements ResultCallback {
    public final GbChatToolActivity activity;

    @Override
    public final void onResult(String unused) {
        // If the listener was built with a null activity, this throws a NullPointerException
        // before any intent is built.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, DirectChatActivity.class));
    }

    public DirectChatOpenAction(GbChatToolActivity gbChatToolActivity) {
        this.activity = gbChatToolActivity;
    }
}
