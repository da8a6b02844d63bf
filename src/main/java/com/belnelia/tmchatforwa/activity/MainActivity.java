package com.belnelia.tmchatforwa.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.media.ChatToolNavigator;
import app.media.StatusSaverNavigator;
import app.media.TextToolNavigator;
import app.media.VideoToolNavigator;
import app.media.VideoPermissionNavigator;

import com.belnelia.tmchatforwa.R;

import ads.AdManager;
import utils.PreferenceStore;

/**
 * Main tool hub: status saver, chat tools, text tools and video splitter, each opened through
 * AdManager, and the settings screen.
 */
public class MainActivity extends AppCompatActivity {

    public static final int REQUEST_STATUS = 11;
    public static final int REQUEST_VIDEO = 13;

    public PreferenceStore preferenceStore;

    public class ChatToolClickListener implements View.OnClickListener {
        public final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onClick(View v) {
            AdManager.getInstance().showInterstitial(mainActivity, new ChatToolNavigator(this, 0));
        }
    }

    public class TextToolClickListener implements View.OnClickListener {
        public final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onClick(View v) {
            AdManager.getInstance().showAd(mainActivity, new TextToolNavigator(this, 0));
        }
    }

    public class VideoToolClickListener implements View.OnClickListener {
        public final MainActivity mainActivity = MainActivity.this;

        @Override
        public void onClick(View v) {
            // The video list reads MediaStore, which needs the video read permission.
            if (hasOrRequestPermission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_VIDEO)) {
                AdManager.getInstance().showAd(mainActivity, new VideoToolNavigator(this, 0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        preferenceStore = new PreferenceStore(this);
        findViewById(R.id.cardStatus).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStatusSaver();
            }
        });
        findViewById(R.id.cardChat).setOnClickListener(new ChatToolClickListener());
        findViewById(R.id.cardText).setOnClickListener(new TextToolClickListener());
        findViewById(R.id.cardVideo).setOnClickListener(new VideoToolClickListener());
        findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });
    }

    /**
     * From Android 11 on the statuses are read through a folder the user grants once (the
     * Android/media folder); below it through the storage permission, which also covers saving.
     */
    public void openStatusSaver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (preferenceStore.getStatusUri().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Android/media"));
                startActivityForResult(intent, REQUEST_STATUS);
                return;
            }
        } else if (!hasOrRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STATUS)) {
            return;
        }
        AdManager.getInstance().showInterstitial(this, new StatusSaverNavigator(this));
    }

    /** True when the permission is held; otherwise asks for it and answers false. */
    public boolean hasOrRequestPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STATUS && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            preferenceStore.setStatusUri(uri.toString());
            openStatusSaver();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Please Allow", Toast.LENGTH_LONG).show();
        } else if (requestCode == REQUEST_VIDEO) {
            AdManager.getInstance().showAd(this, new VideoPermissionNavigator(this, 0));
        } else if (requestCode == REQUEST_STATUS) {
            openStatusSaver();
        }
    }
}
