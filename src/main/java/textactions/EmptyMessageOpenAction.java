package textactions;

import android.app.Activity;
import android.content.Intent;

import com.belnelia.tmchatforwa.activity.EmptyMessageActivity;

import app.callbacks.ResultCallback;

/**
 * Text tools' cardView6: opens the empty message tool once the ad step is over.
 */
public final class EmptyMessageOpenAction implements ResultCallback {
    public final Activity activity;

    public EmptyMessageOpenAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, EmptyMessageActivity.class));
    }
}
