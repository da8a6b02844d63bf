package com.belnelia.tmchatforwa.activity;

import android.app.Activity;

import ads.AdManager;
import app.media.ContactListNavigator;

/**
 * Continues to the captured chats of the app picked in its chooser (GbwaPermissionListener,
 * GbwbPermissionListener) through the ad flow.
 */
public class PermissionActivity extends Activity {

    public void proceedWithApp(String type) {
        AdManager.getInstance().showAd(this, new ContactListNavigator(this, type));
    }
}
