/*
 * Callback that starts the quotes screen from the chat tool activity when onResult is called,
 * ignoring the string it is given.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.QuotesActivity;

import app.callbacks.ResultCallback;

import java.util.Objects;

public final class QuotesOpenAction implements ResultCallback {
    public final GbChatToolActivity activity;

    @Override
    public final void onResult(String unused) {
        // Throws a NullPointerException at once if the callback was built with a null activity.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, QuotesActivity.class));
    }

    public QuotesOpenAction(GbChatToolActivity gbChatToolActivity) {
        this.activity = gbChatToolActivity;
    }
}
