/*
 * Front screen for chat tools: it wires four cards and a back button to listener objects, shows an
 * ad area, and gates opening a tool on notification-listener access and on which of two messaging
 * packages is installed. checkAccessAndOpen is the central step: with access granted it opens a
 * chooser dialog, launches one tool through openWithAd, or shows a toast; without access it shows
 * a dialog whose controls are handed to separate listener classes. The storage permission result
 * (request code 122) and onStoragePermissionGranted both lead into checkAccessAndOpen, with a
 * settings dialog as the fallback. preferenceStore is created in onCreate and later read by
 * openStatusSaver.
 */
package com.belnelia.tmchatforwa.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.cardview.widget.CardView;

import app.media.BackPressClickListener;
import app.media.GbChatToolClickListener;
import app.media.NotificationAccessClickListener;
import app.media.QuotesOrBackClickListener;
import app.media.ToolActionClickListener;
import app.media.ToolClickListener;
import app.media.ToolLaunchAction;
import app.media.ToolOpenClickListener;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import ads.AdManager;
import utils.PreferenceStore;

public class GbChatToolActivity extends AppCompatActivity {

    /**
     * Assigned from the permission dialog each time checkAccessAndOpen has to build it, so it
     * refers to the switch in the most recently built dialog.
     */
    public ImageView switchButton;

    public CardView cardThree, cardTwo, cardOne,cardFour;


    /**
     * Zero, used both as the starting loop index and as the int argument passed to the back, tool
     * and launch listeners.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * appType must be non-null because equals is called on it. Both branches read the same
     * stored path. On API 30 and above, StatusSaverActivity opens only when that path is
     * non-empty; below that it always opens. preferenceStore is assigned in onCreate, so this
     * needs onCreate to have run.
     */
    public static void openStatusSaver(GbChatToolActivity activity, String appType) {
        String waPath = appType.equals("gbwa")
                ? activity.preferenceStore.getStatusUri()
                : activity.preferenceStore.getStatusUri();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!waPath.isEmpty()) {
                activity.startActivity(new Intent(activity, StatusSaverActivity.class));
            }
        } else {
            activity.startActivity(new Intent(activity, StatusSaverActivity.class));
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException when the named package is not installed, so the
     * result is true exactly when the lookup succeeds.
     */
    public final boolean isWhatsAppInstalled() {
        PackageManager pm = this.getPackageManager();
        boolean isInstalled;

        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }

    /**
     * Same lookup as the method above, for the business package name.
     */
    public final boolean isBusinessWhatsAppInstalled() {
        PackageManager pm = this.getPackageManager();
        boolean isInstalled;

        try {
            pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }

    public PreferenceStore preferenceStore;

    /**
     * The secure setting holds the enabled listeners as flattened component names joined by
     * colons; e.g. "a.b/.Svc:my.pkg/.Listener" splits into two entries, and the second matches if
     * my.pkg is this app's package. A null or empty setting returns false without splitting.
     */
    public final boolean isNotificationAccessEnabled(Context context) {
        String packageName = context.getPackageName();
        String serializedNotificationListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");

        if (!TextUtils.isEmpty(serializedNotificationListeners)) {
            String[] listeners = serializedNotificationListeners.split(":");

            for (int i = DEFAULT_INDEX; i < listeners.length; i++) {
                // unflattenFromString yields null for an entry not in package/class form; such
                // entries are skipped by the null check.
                ComponentName componentName = ComponentName.unflattenFromString(listeners[i]);

                if (componentName != null && TextUtils.equals(packageName, componentName.getPackageName())) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void checkAccessAndOpen() {
        if (isNotificationAccessEnabled(this)) {
            // Both installed is tested first, so the chooser appears only when both lookups
            // succeed; the next two branches each open one tool directly, and the toast covers
            // neither being installed.
            if (isWhatsAppInstalled() && isBusinessWhatsAppInstalled()) {
                showChooseAppDialog("hbt");
            } else if (isWhatsAppInstalled()) {
                openWithAd("gbwa");
            } else if (isBusinessWhatsAppInstalled()) {
                openWithAd("gbwb");
            } else {
                Toast.makeText(GbChatToolActivity.this, "App Not Install", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Create and configure the dialog builder
            AlertDialog.Builder builder = new AlertDialog.Builder(GbChatToolActivity.this);
            LayoutInflater inflater = LayoutInflater.from(GbChatToolActivity.this);
            // Inflated with a null parent because the AlertDialog, not a view group, hosts the
            // layout.
            View dialogView = inflater.inflate(R.layout.dialog_chat_perm, null);

            builder.setView(dialogView);
            builder.setCancelable(true);

            // Find and set up views in the dialog view
            switchButton = dialogView.findViewById(R.id.btnSwitch1);
            TextView tvNext = dialogView.findViewById(R.id.tvNext);

            // Create and show the dialog
            AlertDialog dialog = builder.create();
            // The window exists once create() returns, so its background can be cleared before
            // show(); a transparent background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            switchButton.setOnClickListener(
                    new NotificationAccessClickListener(GbChatToolActivity.this)
            );
            // The dialog is handed to this listener so it has access to it when the next control
            // is tapped.
            tvNext.setOnClickListener(new GbChatToolClickListener(GbChatToolActivity.this, dialog));

            dialog.show();
        }
    }

    /**
     * A mode of "ss" sends the choice to the status saver; any other value opens the tool
     * through the ad flow. checkAccessAndOpen passes "hbt", so its taps take the ad path.
     */
    public final void showChooseAppDialog(String mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_duel_layout, null);

        builder.setView(dialogView);
        builder.setCancelable(true);

        // Find and set up views in the dialog view
        TextView tvWa = dialogView.findViewById(R.id.tv_wa);
        TextView tvWb = dialogView.findViewById(R.id.tv_wb);

        // Create and show the dialog
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set click listeners for buttons
        tvWa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, before the chosen tool or ad flow starts.
                dialog.dismiss();
                // mode must be non-null, as equals is called on it when a choice is tapped; "gbwa"
                // here and "gbwb" below select which app type is passed on.
                if (mode.equals("ss")) {
                    openStatusSaver(GbChatToolActivity.this, "gbwa");
                } else {
                    openWithAd("gbwa");
                }
            }
        });

        tvWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mode.equals("ss")) {
                    openStatusSaver(GbChatToolActivity.this, "gbwb");
                } else {
                    openWithAd("gbwb");
                }
            }
        });

        dialog.show();
    }

    /**
     * Shown from the storage permission result when the system will no longer show a rationale; it
     * offers a route to this app's details page in system settings.
     */
    public final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_permission, null);

        builder.setView(dialogView);
        builder.setCancelable(true);

        // Find views in the dialog view
        Animation bounce1 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        // Create and show the dialog
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Set up click listeners for the buttons
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOk.startAnimation(bounce1);
                // The 15 ms delay lets the bounce start on the OK button before the dialog is
                // dismissed and settings open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package:" URI with this app's package name targets its own
                        // application details page.
                        Uri uri = Uri.fromParts("package", getPackageName(),
                                null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }, 15L);
            }
        });

        dialog.show();
    }

    /** Called by the storage gate when both storage permissions are already granted. */
    public void onStoragePermissionGranted() {
        checkAccessAndOpen();
    }

    public final void openWithAd(String toolType) {
        // toolType ("gbwa" or "gbwb") goes to ToolLaunchAction, which is handed to AdManager's
        // showAd.
        AdManager.getInstance().showAd(this, new ToolLaunchAction(this, toolType, DEFAULT_INDEX));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gb_chat_tool);
        cardThree = findViewById(R.id.cardView3);
        cardTwo = findViewById(R.id.cardView2);
        cardOne = findViewById(R.id.cardView1);
        cardFour = findViewById(R.id.cardView4);
        ImageView backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new BackPressClickListener(this, DEFAULT_INDEX));
        // Initialize variables
        preferenceStore = new PreferenceStore(GbChatToolActivity.this);

        // Set up click listeners for the cards
        cardThree.setOnClickListener(new ToolOpenClickListener(GbChatToolActivity.this));
        cardFour.setOnClickListener(new QuotesOrBackClickListener(GbChatToolActivity.this,1));


        // Same ad-area choice as the other screens: 1 selects the large native slot, any other
        // value the small banner slot.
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
        cardTwo.setOnClickListener(new ToolActionClickListener(GbChatToolActivity.this, DEFAULT_INDEX));
        cardOne.setOnClickListener(new ToolClickListener(GbChatToolActivity.this, DEFAULT_INDEX));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 122 is handled. Indexes 0 and 1 are read as the results of the two
        // requested permissions. If both are granted, the access check runs. Otherwise, on API 23
        // and above, the settings dialog is shown when the rationale is not to be shown for a
        // denied storage permission (write alone when read is granted, else either). Exceptions
        // in this block are discarded.
        if (requestCode == 122) {
            try {
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        checkAccessAndOpen();
                    } else {
                        // Read is granted, so only the denied write permission's rationale counts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showSettingsDialog();
                            }
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showSettingsDialog();
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
