package helpers;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for the banner ad loader (the ad network is not available here): the banner card is
 * hidden and no banner is loaded.
 */
public class AdBannerLoader {

    private static AdBannerLoader instance;

    public static AdBannerLoader getInstance() {
        if (instance == null) {
            instance = new AdBannerLoader();
        }
        return instance;
    }

    public void loadBanner(Activity activity, FrameLayout admobBanner, RelativeLayout cardBanner) {
        if (cardBanner != null) {
            cardBanner.setVisibility(View.GONE);
        }
    }
}
