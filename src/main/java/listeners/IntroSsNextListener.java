package listeners;

import android.view.View;

import ads.AdManager;
import app.media.VideoToolNavigator;

import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;

public class IntroSsNextListener implements View.OnClickListener {
    public final IntroSsActivity activity;

    public IntroSsNextListener(IntroSsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showInterstitial(activity, new VideoToolNavigator(activity, 1));
    }
}
