/*
 * Text-tools menu: each of four cards plays a bounce animation and then hands a tool-opening
 * action to AdManager.showAd, so the tool opens through the ad flow rather than directly. The back
 * button and system back both finish the activity, and an ad area is chosen at start in the same
 * way as the other screens. Two inner abstract listener classes carry a reference to this activity
 * into the navigator objects for two of the cards.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.media.FancyTextNavigator;
import app.media.TextDecorationNavigator;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import ads.AdManager;
import textactions.EmptyMessageOpenAction;
import textactions.TextRepeaterOpenAction;

public class GbTextToolActivity extends Activity {

    public CardView card6, card3, card4;

    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // Handle the back button press by finishing the activity.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_gb_text_tool);
        card6 = findViewById(R.id.cardView6);
        card3 = findViewById(R.id.cardView3);
        card4 = findViewById(R.id.cardView4);
        backButton = findViewById(R.id.btnBack);
        // Separate instances for card6, card3 and card4; the fifth card reuses bounce3, so card4
        // and cardView5 start the same Animation object.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        Animation bounce2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        Animation bounce3 = AnimationUtils.loadAnimation(this, R.anim.bounce);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 1 selects the large native slot and hides the banner placeholder; any other value hides
        // the native placeholder and uses the small banner slot.
        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            FrameLayout mShimmerViewContainer = findViewById(R.id.frmLarge);
            RelativeLayout mShimmerLoading = findViewById(R.id.ldNative);
            ListPrefMative.displayMative(this, mShimmerViewContainer, mShimmerLoading, 1);
        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            FrameLayout mShimmerViewContainer = findViewById(R.id.frmSmall);
            RelativeLayout mShimmerLoading = findViewById(R.id.ldBanner);
            ListPrefMative.displayBannerCall(this, mShimmerViewContainer, mShimmerLoading, 1);
        }
        // Set a click listener for card6.
        card6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card6.startAnimation(bounce);

                AdManager.getInstance().showAd(GbTextToolActivity.this, new EmptyMessageOpenAction(GbTextToolActivity.this));

            }
        });

        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card3.startAnimation(bounce2);
                AdManager.getInstance().showAd(GbTextToolActivity.this, new TextRepeaterOpenAction(GbTextToolActivity.this));


            }
        });
        card4.setOnClickListener(new FancyTextClickListener() {
            @Override
            public void onClick(View view) {
                card4.startAnimation(bounce3);
                // Here this is the FancyTextClickListener instance, not the activity; the
                // navigator receives the listener, whose activity field points at this screen.
                AdManager.getInstance().showAd(GbTextToolActivity.this, new FancyTextNavigator(this, 0));


            }
        });
         findViewById(R.id.cardView5).setOnClickListener(new TextDecorationClickListener() {
            @Override
            public void onClick(View view) {
                // The view is looked up again by id inside the listener rather than kept in a
                // field.
                findViewById(R.id.cardView5).startAnimation(bounce3);
                // As above, this is the TextDecorationClickListener instance, passed along with 0.
                AdManager.getInstance().showAd(GbTextToolActivity.this, new TextDecorationNavigator(this, 0));


            }
        });
    }

    /**
     * Card listeners handed to FancyTextNavigator / TextDecorationNavigator, which open the tool
     * from their activity.
     */
    public abstract class FancyTextClickListener implements View.OnClickListener {
        /**
         * Inner, non-static class, so this field is set to the enclosing activity when each
         * anonymous listener is constructed.
         */
        public final GbTextToolActivity activity = GbTextToolActivity.this;
    }

    /**
     * Same shape as FancyTextClickListener, used for the text-decoration card.
     */
    public abstract class TextDecorationClickListener implements View.OnClickListener {
        public final GbTextToolActivity activity = GbTextToolActivity.this;
    }
}
