/*
 * Lets the user send a preset text to one of two messaging apps, chosen by package name, by
 * tapping a card. The tap checks which of the two packages are installed. With both installed, it
 * shows a choice dialog whose two options are handled by separate listener classes. With one
 * installed, it calls shareToApp for that package directly. With neither, it shows a toast. The ad
 * area shows either a native ad or a banner, depending on the value of
 * StatussaverApp.getFrequencyFromSerial().
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.media.EmptyMessageGbwaListener;
import app.media.EmptyMessageGbwbListener;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

public class EmptyMessageActivity extends Activity {
    public ImageView backButton;
    public CardView cardView;
    /**
     * Text sent as EXTRA_TEXT by shareToApp.
     */
    public String shareText = "\u200f\u200f";


    /**
     * Any target other than exactly "gbwa" picks the second package; for example, "gbwb" or any
     * unknown string selects it.
     */
    public final void shareToApp(String target) {
        String packageName = target.equals("gbwa") ? "com.whatsapp" : "com.whatsapp.w4b";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the package skips the chooser and sends straight to that app. If no activity in
        // that package handles the intent, startActivity throws and the toast below is shown.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);

        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "App Not Install", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_empty_msg);
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.cardView = (CardView) findViewById(R.id.cardView1);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A value of 1 puts a native ad in the large frame and hides the banner area. Any other
        // value does the reverse.
        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, (FrameLayout) findViewById(R.id.frmLarge), (RelativeLayout) findViewById(R.id.ldNative), 1);
        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout) findViewById(R.id.ldBanner), 1);
        }
        this.cardView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                cardView.startAnimation(animation);
                EmptyMessageActivity activity = EmptyMessageActivity.this;

                boolean waExist = false;
                try {
                    // GET_ACTIVITIES only adds detail to the returned info. Whether the package is
                    // installed is decided solely by whether NameNotFoundException is thrown.
                    activity.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    waExist = true;
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (waExist) {
                    boolean w4bExist = false;
                    try {
                        activity.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                        w4bExist = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    // The choice dialog is offered only when both packages are installed.
                    if (w4bExist) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        View dialogView = inflater.inflate(R.layout.dialog_duel_layout, null);
                        builder.setView(dialogView);
                        builder.setCancelable(true);

                        TextView waOption = (TextView) dialogView.findViewById(R.id.tv_wa);
                        TextView wbOption = (TextView) dialogView.findViewById(R.id.tv_wb);


                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        waOption.setOnClickListener(new EmptyMessageGbwaListener(activity, alertDialog));
                        wbOption.setOnClickListener(new EmptyMessageGbwbListener(activity, alertDialog));
                        alertDialog.show();
                        // Returning here stops the single-app path below from also sending.
                        return;
                    }
                }

                // If both packages exist the method has already returned, so from here at most one
                // of the two is installed.
                boolean waInstalled = false;
                try {
                    activity.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    waInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (waInstalled) {
                    activity.shareToApp("gbwa");
                } else {
                    // This flag starts as true and is cleared by the exception, the reverse of the
                    // checks above, but it gives the same result.
                    boolean wbInstalled = true;
                    try {
                        activity.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        wbInstalled = false;
                    }
                    if (wbInstalled) {
                        activity.shareToApp("gbwb");
                    } else {
                        // Neither package was found, so nothing is sent.
                        Toast.makeText(activity, "App Not Install", Toast.LENGTH_SHORT).show();
                    }
                }
            }


        });
    }
}
