/*
 * Landing screen with four cards. The start card plays a bounce and moves on through an
 * interstitial ad whose callback is IntroVsNavigator. The share, rate and browser cards send a
 * Play Store link, open the Play Store page, or open a URL taken from StatussaverApp's app
 * details. Those three cards share one click timestamp, so a tap on any of them blocks taps on all
 * three for 1.3 s. Back opens ExitActivity rather than closing, and the result of permission
 * request 12 decides whether MainActivity opens.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.media.AppSettingsOpenListener;
import app.media.IntroVsNavigator;
import app.media.StartDialogDismissListener;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import ads.AdManager;

public class StartActivity extends Activity {

    public CardView startCard;
    public CardView browserCard;
    public CardView rateCard;
    public CardView shareCard;

    /**
     * Shared by the share, rate and browser listeners. Starting at 0 means the first tap always
     * passes, since the current time minus 0 is far above 1300.
     */
    public long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity is not finished here; ExitActivity is opened on top
        // of it.
        startActivity(new Intent(StartActivity.this, ExitActivity.class));
    }

    /**
     * An inner class with a field pointing to the outer activity. IntroVsNavigator is given this
     * listener, not the activity, so the field is the way it reaches StartActivity.
     */
    public class OpenMainClickListener implements View.OnClickListener {
        public final StartActivity activity = StartActivity.this;
        public final Animation animSwipe;

        public OpenMainClickListener(Animation animSwipe) {
            this.animSwipe = animSwipe;
        }

        public void onClick(View v) {
            // The start card has no debounce, unlike the other three cards.
            startCard.startAnimation(animSwipe);
            // Navigation does not happen here; it is left to the callback passed to
            // showInterstitial.
            AdManager.getInstance().showInterstitial(StartActivity.this, new IntroVsNavigator(this, 0));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        startCard = findViewById(R.id.cardViewStart);

        browserCard = findViewById(R.id.cardView1);
        rateCard = findViewById(R.id.cardView2);
        shareCard = findViewById(R.id.cardView3);

        // Each card gets its own Animation instance, so starting one card's bounce does not
        // restart another card's.
        Animation animShare = AnimationUtils.loadAnimation(this, R.anim.bounce);
        Animation animRate = AnimationUtils.loadAnimation(this, R.anim.bounce);


        Animation animSwipe = AnimationUtils.loadAnimation(this, R.anim.bounce);
        Animation animBowser = AnimationUtils.loadAnimation(this, R.anim.bounce);

        startCard.setOnClickListener(new OpenMainClickListener(animSwipe));

        if (StatussaverApp.getFrequencyFromSerial() == 1){
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, findViewById(R.id.frmLarge), findViewById(R.id.ldNative),1);
        }
        else {

            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, findViewById(R.id.frmSmall), findViewById(R.id.ldBanner), 1);

        }






        shareCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ignore taps that come within 1.3 s of the previous one
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a tap at 10 000 ms followed by one at 11 000 ms gives 1000 < 1300, so
                // the second is ignored. The timestamp is not updated, so a tap at 11 300 ms
                // passes.
                if (currentTimeMillis - mLastClickTime < 1300) {
                    return;
                }
                mLastClickTime = currentTimeMillis;
                shareCard.startAnimation(animShare);
                String packageName = StartActivity.this.getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The link is built from the runtime package name, so it follows whatever
                // application id the app is installed under.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + packageName);
                shareIntent.setType("text/plain");
                StartActivity.this.startActivity(Intent.createChooser(shareIntent, "Share App"));
            }
        });
        rateCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - mLastClickTime < 1300) {
                    return;
                }
                mLastClickTime = currentTimeMillis;
                rateCard.startAnimation(animRate);
                Intent intent;
                try {
                    // An https store URL, handled by the store app or a browser.
                    // ActivityNotFoundException shows a toast and any other exception is
                    // swallowed.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName()));
                    StartActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(StartActivity.this, " unable to find market app", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
        browserCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - mLastClickTime < 1300) {
                    return;
                }
                mLastClickTime = currentTimeMillis;
                browserCard.startAnimation(animBowser);
                Intent intent;
                try {
                    // A missing details object and a null or blank URL both lead to the same
                    // "Unable to open" toast without launching anything.
                    if (StatussaverApp.instance.getAppDetails() == null) {
                        Toast.makeText(StartActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StatussaverApp.instance.getAppDetails().getUrl() == null || StatussaverApp.instance.getAppDetails().getUrl().trim().isEmpty()) {
                        Toast.makeText(StartActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StatussaverApp.instance.getAppDetails().getUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Prefer Chrome, fall back to any browser
                        intent.setPackage("com.android.chrome");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            intent.setPackage(null);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e2) {
                    Toast.makeText(StartActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only request code 12 is handled; a result counts when it is PERMISSION_GRANTED.
     * Example: 3 results with 2 granted gives grantedCount = 2, not 3, so MainActivity is not
     * opened. An empty result array gives 0 == 0 and opens MainActivity.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12) {
            int grantedCount = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }
            if (grantedCount == grantResults.length) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                // Only on API 29 and higher is the settings dialog shown; its OK view gets
                // AppSettingsOpenListener with the view, a bounce animation and the dialog, and
                // cancel gets StartDialogDismissListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
                    TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                    TextView textView_cancel = dialogView.findViewById(R.id.tv_cancel);
                    final AlertDialog alertDialog = builder.create();

                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    textView_cancel.setOnClickListener(new StartDialogDismissListener(this, alertDialog));

                    tv_ok.setOnClickListener(new AppSettingsOpenListener(this, tv_ok, animation, alertDialog));
                    alertDialog.show();
                }
                // Shown whenever any permission was refused, on every API level, including
                // alongside the dialog.
                Toast.makeText(this, "Please Allow", Toast.LENGTH_LONG).show();
            }
        }
    }

}
