/*
 * Callback that starts the shake-to-open screen from the chat tool activity when onResult is
 * called; the string argument is not read.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.ShakeToOpenActivity;

import app.callbacks.ResultCallback;

import java.util.Objects;

public final class ShakeOpenAction implements ResultCallback {
    public final GbChatToolActivity activity;

    @Override
    public final void onResult(String unused) {
        // A null activity throws a NullPointerException here, before any intent is built.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, ShakeToOpenActivity.class));
    }

    public ShakeOpenAction(GbChatToolActivity gbChatToolActivity) {
        this.activity = gbChatToolActivity;
    }
}
