package listeners;

import android.view.View;

import ads.AdManager;
import app.media.ChatToolNavigator;
import app.media.VideoPermissionNavigator;
import app.utils.AppUtils;

import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;

public class IntroSsSkipListener implements View.OnClickListener {
    public final IntroSsActivity activity;

    public IntroSsSkipListener(IntroSsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intro ends where SplashActivity.directToHome would go.
        AdManager.getInstance().showInterstitial(activity, AppUtils.introEndsOnStart() ? new VideoPermissionNavigator(activity, 1) : new ChatToolNavigator(activity, 1));
    }
}
