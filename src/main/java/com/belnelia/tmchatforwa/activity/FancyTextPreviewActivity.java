/*
 * Shows a string passed in through the launching intent and lets the user copy it to the clipboard
 * or send it through the system share chooser. onCreate does all the work: it reads the text,
 * fills the preview, picks one of two ad areas and wires the back, copy and share buttons, whose
 * listeners all capture that same text value.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

public class FancyTextPreviewActivity extends Activity {
    public ImageView backButton;
    public long lastShareTime = 0;
    public ImageView copyButton, shareButton;
    public TextView previewText;

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fancy_text_preview);
        backButton = findViewById(R.id.btnBack);

        // Retrieve the text data bundle from the intent
        String text = this.getIntent().getExtras().getString("text");
        copyButton = findViewById(R.id.button_copy_text);
        shareButton = findViewById(R.id.button_share_text);
        previewText = findViewById(R.id.textView_preview);
        previewText.setText(text);


        // A value of 1 selects the large native slot and hides the banner placeholder; any other
        // value hides the native placeholder and fills the small banner slot instead.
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


        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // A second instance of the same bounce resource, so the share button animates with its own
        // Animation object, separate from the copy button's.
        final Animation btnClick = AnimationUtils.loadAnimation(this, R.anim.bounce);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                copyButton.startAnimation(bounce);
                ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "font style" and holds the exact string received from the
                // intent.
                ClipData clipData = ClipData.newPlainText("font style", text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(FancyTextPreviewActivity.this, "Copied Clipboard", Toast.LENGTH_LONG).show();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();

                // Taps are accepted at most once per 1300 ms, measured from the last accepted tap
                // because lastShareTime is only updated here; e.g. a tap at 10000 is accepted, one
                // at 10800 is ignored, one at 11400 is accepted. The first tap always passes since
                // lastShareTime starts at 0.
                if (now - lastShareTime >= 1300) {
                    lastShareTime = now;

                    shareButton.startAnimation(btnClick);
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                        // Any exception from starting the chooser is discarded, so a failed share
                        // has no visible effect.
                        v.getContext().startActivity(Intent.createChooser(shareIntent, "Share With"));
                    } catch (Exception e) {

                    }

                }
            }
        });
    }

}
