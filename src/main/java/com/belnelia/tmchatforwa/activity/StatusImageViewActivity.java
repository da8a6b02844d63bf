/*
 * Previews one status image and offers either a download or a share action. The path, name and
 * tool type come from intent extras, and Glide loads the path into the preview. The screen looks
 * for a file with the same name in the saved folder for that tool type. If one exists, the
 * download button is hidden and share is shown, with savedPath set to that file; otherwise
 * download is shown and runs StatusSaveTask with the name and path.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.media.ShareImageListener;
import app.media.StatusSaveTask;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import app.utils.AppUtils;

import java.io.File;
import java.util.Arrays;

public class StatusImageViewActivity extends Activity {

    public ImageView previewImage;
    public ImageView backButton;
    public ImageView downloadButton,shareButton;

    /**
     * Never read in this class.
     */
    public long mLastClickTime = 0;

    /**
     * Source path of the status image, loaded by Glide and passed to the save task.
     */
    public String filePath;
    /**
     * Set only when a saved copy with the same name is found; otherwise it stays null.
     */
    public String savedPath;
    public String fileName;
    public String toolType;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        previewImage = findViewById(R.id.previewImage);
        backButton = findViewById(R.id.btnBack);
        downloadButton = findViewById(R.id.btnDownload);
        shareButton = findViewById(R.id.btnShare);
        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent has no extras, so the caller must always send
        // "path", "name" and "toolType". toolType must be non-null, because equals is called on it
        // below.
        filePath = bundle.getString("path");

        fileName = bundle.getString("name");

        toolType = bundle.getString("toolType");

        ListPrefMative.displayBannerCall(this, findViewById(R.id.frmSmall), findViewById(R.id.ldBanner), 1);

        Glide.with(this).load(filePath).into(previewImage);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves fileName from filePath; the buttons chosen below are set only once, in
                // onCreate.
                new StatusSaveTask(StatusImageViewActivity.this, StatusImageViewActivity.this.fileName, StatusImageViewActivity.this.filePath, StatusImageViewActivity.this).execute();
            }
        });

        shareButton.setOnClickListener(new ShareImageListener(this));

        // Folder where saved statuses of the selected app are kept
        File dmDir = null;
        // From API 30 the folder sits under AppUtils.getSaveDirectory for this package. Earlier
        // versions use the public Downloads directory. Any toolType other than "gbwa" maps to
        // "GbWahtzB".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (toolType.equals("gbwa")) {
                dmDir = new File(AppUtils.getSaveDirectory(getPackageName()), "GbWahtz");
            }
            else {
                dmDir = new File(AppUtils.getSaveDirectory(getPackageName()), "GbWahtzB");
            }
        }
        else {

            if (toolType.equals("gbwa")) {
                dmDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtz");
            }
            else {

                dmDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtzB");

            }
        }




        String existFile = "false";

        if (dmDir.exists()) {
            File[] filesL = dmDir.listFiles();

            // listFiles() returns null on an I/O error or when the path is not a directory; both
            // count as "not saved".
            if (filesL != null && filesL.length > 0) {

                Arrays.sort(filesL);
                for (File videoFile : filesL) {


                    // An exact, case-sensitive match on the file name only; neither size nor
                    // content is compared.
                    if (videoFile.getName().equals(fileName)) {
                        savedPath = videoFile.getAbsolutePath();
                        existFile = "true";

                    }

                }
            }
        }


        // A saved copy hides download and shows share; otherwise download is visible and share is
        // hidden.
        if(existFile.equals("true")) {
            downloadButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);

        }
        else {

            downloadButton.setVisibility(View.VISIBLE);

            shareButton.setVisibility(View.GONE);

        }

    }

}
