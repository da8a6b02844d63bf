/*
 * Asks the user to confirm leaving the app and shows either a native ad or a banner, depending on
 * StatussaverApp.getFrequencyFromSerial(). "No" finishes only this screen. "Yes" finishes this
 * screen and the activities below it in the task that share its affinity.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

public class ExitActivity extends Activity {
    public TextView noButton;
    public TextView yesButton;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
        this.noButton = (TextView) findViewById(R.id.no);
        this.yesButton = (TextView) findViewById(R.id.yes);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // A second, separate instance of the same bounce animation, so each button has its own.
        final Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // A value of 1 shows the native ad and hides the banner area. Any other value does the
        // reverse.
        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, (FrameLayout) findViewById(R.id.frmLarge), (RelativeLayout) findViewById(R.id.ldNative), 0);
        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout) findViewById(R.id.ldBanner), 0);
        }
        this.noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                noButton.startAnimation(animation);
                onBackPressed();
            }
        });
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                yesButton.startAnimation(animation2);
                finish();
                // Ends the activities below this one in the task that share its affinity, not just
                // this screen.
                finishAffinity();

            }
        });
    }
}
