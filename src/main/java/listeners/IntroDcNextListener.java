package listeners;

import android.content.Intent;
import android.view.View;

import com.belnelia.tmchatforwa.activity.howtouse.IntroDcActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;

/**
 * The intro's next card: opens the second intro page.
 */
public final class IntroDcNextListener implements View.OnClickListener {
    public final IntroDcActivity activity;

    public IntroDcNextListener(IntroDcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, IntroSsActivity.class));
    }
}
