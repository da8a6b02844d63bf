package textactions;

import android.app.Activity;
import android.content.Intent;

import com.belnelia.tmchatforwa.activity.EmptyMessageActivity;

import app.callbacks.ResultCallback;

/**
 * Merged ResultCallback; kind 1 (text tools' cardView6) opens the empty message tool.
 */
public final class TextCopyClickListener implements ResultCallback {
    public final Activity activity;

    public TextCopyClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, EmptyMessageActivity.class));
    }
}
