/*
 * Shows a middle intro step with skip, previous and next actions, each handed to a listener built
 * with this activity. It also loads a banner through a shared loader and shows a back arrow that
 * is always visible. The static instance field is set on creation so other code can reach the
 * current screen.
 */
package com.belnelia.tmchatforwa.activity.howtouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;
import com.belnelia.tmchatforwa.R;

import listeners.IntroSsNextListener;
import listeners.IntroSsPreviousListener;
import listeners.IntroSsSkipListener;

import helpers.AdBannerLoader;
import utils.PreferenceStore;

public class IntroSsActivity extends AppCompatActivity {
    public static IntroSsActivity instance;

    public TextView skipButton;
    public TextView previousButton;
    public ImageView backButton;
    public MaterialCardView nextCard;
    public PreferenceStore userSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_intro_ss);

        skipButton = findViewById(R.id.introSsSkip);
        previousButton = findViewById(R.id.introSsPrevious);
        nextCard = findViewById(R.id.introSsNext);
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the arrow through the activity's back handling, so it behaves like the
                // system back key.
                onBackPressed();
            }
        });
        userSession = new PreferenceStore(this);

        // Unlike the first step, this screen shows the arrow without checking any condition.
        backButton.setVisibility(View.VISIBLE);
        RelativeLayout layout = findViewById(R.id.cardBAnner);
        // The loader comes from getInstance rather than being created per screen, and it receives
        // both the admobBanner view and the cardBAnner layout.
        AdBannerLoader bannerLoader = AdBannerLoader.getInstance();
        bannerLoader.loadBanner(IntroSsActivity.this, findViewById(R.id.admobBanner), layout);

        skipButton.setOnClickListener(new IntroSsSkipListener(this));

        previousButton.setOnClickListener(new IntroSsPreviousListener(this));

        nextCard.setOnClickListener(new IntroSsNextListener(this));
    }

}
