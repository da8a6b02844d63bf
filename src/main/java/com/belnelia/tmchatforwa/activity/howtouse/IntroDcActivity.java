/*
 * Shows one intro step with skip and next actions, a banner, and a back arrow whose visibility
 * depends on saved intro progress and premium mode. onCreate wires the views and hands the skip
 * and next clicks to listener objects built with this activity. It also stores itself in a static
 * field that those listeners or other code can reach.
 */
package com.belnelia.tmchatforwa.activity.howtouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import app.utils.AppUtils;
import utils.PreferenceStore;

import listeners.IntroDcNextListener;
import listeners.IntroDcSkipListener;

public class IntroDcActivity extends AppCompatActivity {
    /**
     * Points at the most recently created screen; it is set in onCreate and never cleared here.
     */
    public static IntroDcActivity instance;

    public TextView skipButton;
    public PreferenceStore userSession;
    public MaterialCardView nextCard;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the shared helper; the arrow click below reuses
        // this same path.
        super.onBackPressed();
        AppUtils.handleBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_intro_dc);

        skipButton = findViewById(R.id.introDcSkip);
        nextCard = findViewById(R.id.introDcNext);
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        userSession = new PreferenceStore(this);

        ListPrefMative.displayBannerCall(IntroDcActivity.this, findViewById(R.id.frmSmall), findViewById(R.id.ldBanner), 1);
        // A finished intro always shows the arrow; otherwise premium mode hides it, and every
        // other case shows it.
        if (userSession.isIntroCompleted()) {
            backButton.setVisibility(View.VISIBLE);

        } else if (StatussaverApp.isPremiumMode()) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }

        skipButton.setOnClickListener(new IntroDcSkipListener(this));

        nextCard.setOnClickListener(new IntroDcNextListener(this));
    }


}
