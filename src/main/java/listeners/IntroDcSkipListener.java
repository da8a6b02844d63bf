package listeners;

import android.view.View;

import ads.AdManager;
import app.media.FancyTextNavigator;

import com.belnelia.tmchatforwa.activity.howtouse.IntroDcActivity;

public class IntroDcSkipListener implements View.OnClickListener {
    public final IntroDcActivity activity;

    public IntroDcSkipListener(IntroDcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().showInterstitial(activity, new FancyTextNavigator(activity, 1));
    }
}
