/*
 * Settings screen that wires each row of activity_settings to its own listener object, each given
 * this activity. It loads a banner through the shared AdBannerLoader and fills the version label
 * with a fixed string instead of reading it from the package.
 */
package com.belnelia.tmchatforwa.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.media.EmptyClickListener;
import app.media.SettingsBackListener;
import app.media.SettingsBrowserClickListener;
import app.media.SettingsIntroClickListener;
import app.media.SettingsMarketClickListener;
import app.media.SettingsMoreClickListener;
import app.media.ShareAppClickListener;

import com.belnelia.tmchatforwa.R;

import helpers.AdBannerLoader;

public class SettingsActivity extends AppCompatActivity {

    public long lastClickTime = 0;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.btnBack).setOnClickListener(new SettingsBackListener(this));
        findViewById(R.id.rlShare).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.rlHtu).setOnClickListener(new SettingsIntroClickListener(this));
        // The banner goes into the admobBanner frame inside the cardBAnner layout; the loader
        // comes from getInstance and is not created here.
        AdBannerLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobBanner), (RelativeLayout) findViewById(R.id.cardBAnner));
        findViewById(R.id.rlRate).setOnClickListener(new SettingsMarketClickListener(this));
        findViewById(R.id.rlMoreApps).setOnClickListener(new SettingsMoreClickListener(this));
        findViewById(R.id.rlPrivacyPolicy).setOnClickListener(new SettingsBrowserClickListener(this));
        // The version row still gets a listener, EmptyClickListener, which is given this activity
        // like the others.
        findViewById(R.id.rlAppVersion).setOnClickListener(new EmptyClickListener(this));
        ((TextView)findViewById(R.id.txtAppVersion)).setText("5.0");

    }
}
