package textactions;

import android.app.Activity;
import android.content.Intent;

import com.belnelia.tmchatforwa.activity.TextRepeaterActivity;

import app.callbacks.ResultCallback;

/**
 * Text tools' cardView3: opens the text repeater once the ad step is over.
 */
public final class TextRepeaterOpenAction implements ResultCallback {
    public final Activity activity;

    public TextRepeaterOpenAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, TextRepeaterActivity.class));
    }
}
