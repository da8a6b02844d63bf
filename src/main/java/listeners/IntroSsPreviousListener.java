package listeners;

import android.view.View;

import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;

public class IntroSsPreviousListener implements View.OnClickListener {
    public final IntroSsActivity activity;

    public IntroSsPreviousListener(IntroSsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
