package listeners;

import android.view.View;

import ads.AdManager;
import app.media.IntroDcNavigator;
import app.media.IntroVsNavigator;
import app.utils.AppUtils;

import com.belnelia.tmchatforwa.activity.howtouse.IntroVsActivity;

public class IntroVsDoneListener implements View.OnClickListener {
    public final IntroVsActivity activity;

    public IntroVsDoneListener(IntroVsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intro ends where SplashActivity.directToHome would go.
        AdManager.getInstance().showInterstitial(activity, AppUtils.introEndsOnStart() ? new IntroDcNavigator(activity, 1) : new IntroVsNavigator(activity, 1));
    }
}
