/*
 * Shows a list of videos to pick from, with a back button and an ad area. onCreate binds the
 * recycler, progress bar and empty-state layout, picks a native or banner ad, and asks for the
 * media read permission if it is missing. onResume starts a new VideoLoadTask with this activity
 * on every resume, so the list loads again after the permission answer and whenever the screen
 * comes back.
 */
package com.belnelia.tmchatforwa.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VideoAdapter;
import app.media.VideoLoadTask;
import app.models.VideoItem;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import java.util.ArrayList;

public class VideoSelectActivity extends AppCompatActivity {

    public RecyclerView videoRecycler;
    public ProgressBar progressBar;
    public RelativeLayout noDataLayout;
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoAdapter videoAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_select);
        this.videoRecycler = (RecyclerView) findViewById(R.id.videoSelectRecycler);
        this.progressBar = (ProgressBar) findViewById(R.id.videoSelectProgress);
        this.noDataLayout = (RelativeLayout) findViewById(R.id.videoSelectNoData);
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoSelectActivity.this.onBackPressed();
            }
        });
        // A value of 1 selects the large native ad and hides the banner container. Any other value
        // hides the native container and loads the small banner instead.
        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, (FrameLayout) findViewById(R.id.frmLarge), (RelativeLayout) findViewById(R.id.ldNative), 1);
        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout) findViewById(R.id.ldBanner), 1);
        }
        // The list needs the media read permission; onResume loads it again after the answer.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The request is made only when the permission is not yet granted. Loading is not held
        // back while the answer is pending, because onResume runs anyway.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        new VideoLoadTask(this).execute();
    }
}
