package listeners;

import android.view.View;

import com.belnelia.tmchatforwa.activity.howtouse.IntroVsActivity;

public class IntroVsPreviousListener implements View.OnClickListener {
    public final IntroVsActivity activity;

    public IntroVsPreviousListener(IntroVsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
