package com.belnelia.tmchatforwa.fancyappclass;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for the native and banner ad slots (the ad network is not available here): the loading
 * view is hidden and the slot stays empty.
 */
public class ListPrefMative {

    public static boolean flagNAtiveListPref = false;

    public static void fetchListPrefMative(Activity activity) {
    }

    public static void displayMative(Activity activity, FrameLayout adFrame, RelativeLayout loading, int kind) {
        hide(adFrame, loading);
    }

    public static void displayBannerCall(Activity activity, FrameLayout adFrame, RelativeLayout loading, int kind) {
        hide(adFrame, loading);
    }

    static void hide(FrameLayout adFrame, RelativeLayout loading) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
        if (adFrame != null) {
            adFrame.setVisibility(View.GONE);
        }
    }
}
