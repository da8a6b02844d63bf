/*
 * Full-screen preview of one downloaded image, loaded with Glide from the file path in the "path"
 * extra, with a banner ad below it. Delete opens a confirmation dialog whose buttons are handled
 * by separate listener classes that receive this activity and the dialog. Share turns the path
 * into a FileProvider content URI and sends it through a chooser. Share taps that come too soon
 * after the last accepted one are ignored.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import androidx.core.content.FileProvider;

import app.media.DeleteImageFileListener;
import app.media.PreviewDialogDismissListener;

import com.bumptech.glide.Glide;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import java.io.File;

public class DowImgPreviewActivity extends Activity {

    public String imagePath;
    public ImageView previewImage;
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    /**
     * Time of the last accepted share tap. Because it starts at 0, the first tap always passes the
     * debounce check.
     */
    public long lastShareTime = 0L;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_img_preview_dow);

        backButton = findViewById(R.id.btnBack);
        previewImage = findViewById(R.id.previewImage);
        deleteButton = findViewById(R.id.btnDelete);
        shareButton = findViewById(R.id.btnShare);

        Bundle bundleExtra = getIntent().getExtras();
        // This path string feeds both Glide here and the File used for sharing.
        imagePath = bundleExtra.getString("path");


        Glide.with(this).load(imagePath).into(this.previewImage);


        FrameLayout frameLayout = findViewById(R.id.frmSmall);
        RelativeLayout  relativeLayout = findViewById(R.id.ldBanner);
        ListPrefMative.displayBannerCall(this, frameLayout, relativeLayout, 1);

        //animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // The delete and share buttons each get their own bounce instance.
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.bounce);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });



        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteButton.startAnimation(animation);

                AlertDialog.Builder builder = new AlertDialog.Builder(DowImgPreviewActivity.this);
                View dialogView = LayoutInflater.from(DowImgPreviewActivity.this).inflate(R.layout.dialog_delete, null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                TextView cancelText = dialogView.findViewById(R.id.tvCancel);
                TextView labelText = dialogView.findViewById(R.id.tvLabel);
                TextView deleteText = dialogView.findViewById(R.id.tvDelete);
                // The shared delete layout gets its image-specific message here.
                labelText.setText("Are You Sure To Delete This Image");
                AlertDialog dialog = builder.create();
                // A transparent window background means only the inflated layout's shape is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                deleteText.setOnClickListener(new DeleteImageFileListener(DowImgPreviewActivity.this, dialog));
                cancelText.setOnClickListener(new PreviewDialogDismissListener(DowImgPreviewActivity.this, dialog));
                dialog.show();

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Ignore repeated taps within 1.3 seconds
                if (now - lastShareTime < 1300) {
                    return;
                }

                lastShareTime = now;

                shareButton.startAnimation(animation2);

                try {
                    // The authority must match a provider declared as the package name plus
                    // ".fileprovider". A file outside its configured roots throws, and the
                    // user is told below.
                    Uri shareUri = FileProvider.getUriForFile(DowImgPreviewActivity.this,
                            DowImgPreviewActivity.this.getPackageName() + ".fileprovider",
                            new File(imagePath));

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    // The wildcard image type lets the chooser offer any app that accepts images.
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, shareUri);
                    startActivity(Intent.createChooser(share, "Share image"));
                } catch (Exception e) {
                    // Any exception while building or launching the share ends in this toast.
                    Toast.makeText(DowImgPreviewActivity.this, "Unable to share", Toast.LENGTH_SHORT).show();
                }
            }
        });



    }

}
