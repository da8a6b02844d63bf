/*
 * Screen that switches a shake-triggered service on or off and chooses which of two messaging apps
 * it should open. onCreate draws the toggle from the stored service state. A tap while the service
 * is on shows a stop confirmation dialog. A tap while it is off probes the installed packages:
 * "com.whatsapp" maps to the key "gbwa" and "com.whatsapp.w4b" to "gbwb", and when both are
 * installed a chooser dialog appears instead. selectApp saves the key, then either starts
 * ShakeServiceGb or sends the user to the overlay permission screen with request code 101, and
 * onActivityResult completes that path.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.media.DialogDismissClickListener;
import app.media.ShakeStopClickListener;
import app.media.ShakeToOpenGbwaListener;
import app.media.ShakeToOpenGbwbListener;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;
import com.belnelia.tmchatforwa.service.ShakeServiceGb;

import utils.PreferenceStore;

public class ShakeToOpenActivity extends Activity {

    /**
     * Closes the screen through onBackPressed.
     */
    public ImageView backButton;
    /**
     * Shows only the on/off image; the service state itself lives in prefs.
     */
    public ImageView toggleButton;

    public PreferenceStore prefs;
    /**
     * A cached copy of the stored flag, refreshed at the start of every toggle tap so a decision
     * never rests on the value read in onCreate.
     */
    public boolean _isServiceOn;

    /**
     * Static and given the activity explicitly, so it can be called from outside the instance. It
     * stores the chosen key, then on API 23+ either starts the service at once or asks for overlay
     * permission first.
     */
    public static void selectApp(ShakeToOpenActivity shakeToOpenActivity, String wa) {
        // commit() writes synchronously, so "WHICH_OPEN" is stored before the service is started
        // below.
        shakeToOpenActivity.prefs.editor.putString("WHICH_OPEN", wa);
        shakeToOpenActivity.prefs.editor.commit();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(shakeToOpenActivity)) {
                // Ask for the overlay permission; the result arrives in onActivityResult
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + shakeToOpenActivity.getApplicationContext().getPackageName()));
                Bundle bundle = new Bundle();
                // The extra and the bundle both carry the same value: this package name, a slash,
                // then the full class name of NotificationService.
                String fragmentArgsKey = shakeToOpenActivity.getPackageName() + "/" + NotificationService.class.getName();
                bundle.putString(":settings:fragment_args_key", fragmentArgsKey);
                intent.putExtra(":settings:fragment_args_key", fragmentArgsKey);
                intent.putExtra(":settings:show_fragment_args", bundle);
                // 101 must match the requestCode check in onActivityResult, or the permission
                // result is dropped.
                shakeToOpenActivity.startActivityForResult(intent, 101);

            } else {

                shakeToOpenActivity.startService(new Intent(shakeToOpenActivity, ShakeServiceGb.class));
                shakeToOpenActivity.saveServiceState(true);
            }
            // Set on both branches, even while the permission is still pending; onActivityResult
            // turns it back off if the permission was refused.
            shakeToOpenActivity.toggleButton.setImageResource(R.drawable.ic_baseline_toggle_on_24);
        }
    }

    /**
     * Persists the running flag under "ser". In this class it is called only with true, right
     * after startService.
     */
    public final void saveServiceState(boolean isActive) {
        prefs.editor.putBoolean("ser", isActive);
        prefs.editor.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the overlay request is handled here. The resultCode is not used; the permission
        // itself is checked again instead.
        if (requestCode == 101) {

            // The resultCode is ignored because this check alone decides whether the service may
            // start.
            if (Settings.canDrawOverlays(this)) {

                startService(new Intent(this, ShakeServiceGb.class));
                saveServiceState(true);
            } else {

                // Reverts the "on" image that selectApp set before the permission screen; no
                // service is started and no state is saved.
                toggleButton.setImageResource(R.drawable.ic_baseline_toggle_off_24);

            }


        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shake_to_open);

        backButton = findViewById(R.id.btnBack);
        toggleButton = findViewById(R.id.button_on);

        prefs = new PreferenceStore(this);
        // Picks the initial toggle image only; the click handler reads the stored state again on
        // each tap.
        _isServiceOn = prefs.isServiceOn();

        if (_isServiceOn) {
            toggleButton.setImageResource(R.drawable.ic_baseline_toggle_on_24);

        } else {

            toggleButton.setImageResource(R.drawable.ic_baseline_toggle_off_24);

        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Ad slot choice repeated across screens: a value of 1 hides the banner slot and fills
        // frmLarge with a native ad; any other value hides the native slot and shows a banner in
        // frmSmall.
        if (StatussaverApp.getFrequencyFromSerial() == 1){
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, findViewById(R.id.frmLarge), findViewById(R.id.ldNative),1);
        }
        else {

            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, findViewById(R.id.frmSmall), findViewById(R.id.ldBanner), 1);

        }

        toggleButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                _isServiceOn = prefs.isServiceOn();

                // A running service only gets a confirmation dialog here; ShakeStopClickListener
                // receives the activity and the dialog for the OK action.
                if (_isServiceOn) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(ShakeToOpenActivity.this);
                    View dialogView = LayoutInflater.from(ShakeToOpenActivity.this).inflate(R.layout.dialog_stop, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    TextView textView_no = dialogView.findViewById(R.id.textView_no);
                    TextView textView_ok = dialogView.findViewById(R.id.textView_ok);

                    final AlertDialog alertDialog = builder.create();

                    // The transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textView_ok.setOnClickListener(new ShakeStopClickListener(ShakeToOpenActivity.this,alertDialog));

                    textView_no.setOnClickListener(new DialogDismissClickListener(ShakeToOpenActivity.this,alertDialog));

                    alertDialog.show();

                } else {
                    // getPackageInfo throws NameNotFoundException for an uninstalled package, so
                    // each try/catch turns installation into a boolean.
                    boolean isGB = false;
                    PackageManager pm = getPackageManager();

                    try {
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        isGB = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        isGB = false;
                    }
                    if (isGB) {
                        boolean isGBT = false;
                        PackageManager packageManager = getPackageManager();

                        try {
                            packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                            isGBT = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            isGBT = false;
                        }
                        // Both packages are installed. The user picks through tv_wa or tv_wb, each
                        // bound to its own listener with this activity and the dialog.
                        if (isGBT) {

                            // Both apps installed: let the user pick one
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(ShakeToOpenActivity.this);
                            View dialogView = LayoutInflater.from(ShakeToOpenActivity.this).inflate(R.layout.dialog_duel_layout, null);
                            builder2.setView(dialogView);
                            builder2.setCancelable(true);
                            TextView tv_wa = (TextView) dialogView.findViewById(R.id.tv_wa);
                            TextView tv_wb = (TextView) dialogView.findViewById(R.id.tv_wb);

                            final AlertDialog alertDialog = builder2.create();
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            tv_wa.setOnClickListener(new ShakeToOpenGbwaListener(ShakeToOpenActivity.this, alertDialog));

                            tv_wb.setOnClickListener(new ShakeToOpenGbwbListener(ShakeToOpenActivity.this, alertDialog));

                            alertDialog.show();
                        } else {

                            boolean isGA = false;
                            PackageManager packageManager2 = getPackageManager();

                            try {
                                packageManager2.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                                isGA = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                isGA = false;
                            }
                            // Only "com.whatsapp" is installed on this path, so it is stored as
                            // "gbwa".
                            if (isGA) {

                                selectApp(ShakeToOpenActivity.this, "gbwa");
                            } else {

                                boolean isGBA = false;
                                PackageManager pm3 = getPackageManager();

                                try {
                                    pm3.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                                    isGBA = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    isGBA = false;
                                }
                                if (isGBA) {

                                    selectApp(ShakeToOpenActivity.this, "gbwb");
                                } else {

                                    Toast.makeText(ShakeToOpenActivity.this, "App Not Install", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    } else {

                        boolean isGA = false;
                        PackageManager pm2 = getPackageManager();

                        try {
                            pm2.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            isGA = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            isGA = false;
                        }
                        if (isGA) {
                            selectApp(ShakeToOpenActivity.this, "gbwa");
                        } else {

                            // With "com.whatsapp" absent, "com.whatsapp.w4b" alone gives "gbwb".
                            // With neither installed, only a toast appears, and the toggle image
                            // and stored state are left unchanged.
                            boolean isGBA = false;
                            PackageManager packageManager3 = getPackageManager();

                            try {
                                packageManager3.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                                isGBA = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                isGBA = false;
                            }
                            if (isGBA) {

                                selectApp(ShakeToOpenActivity.this, "gbwb");
                            } else {

                                Toast.makeText(ShakeToOpenActivity.this, "App Not Install", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                }

            }


        });

    }
}
