/*
 * Click handler for a dialog on the shake screen. It closes the dialog, stops ShakeServiceGb,
 * shows the toggle as off, and saves the stopped state in preferences.
 */
package app.media;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.activity.ShakeToOpenActivity;
import com.belnelia.tmchatforwa.service.ShakeServiceGb;

import utils.PreferenceStore;

public class ShakeStopClickListener implements View.OnClickListener {
    public final ShakeToOpenActivity activity;
    public final AlertDialog dialog;

    public ShakeStopClickListener(ShakeToOpenActivity shakeToOpenActivity, AlertDialog alertDialog) {
        this.activity = shakeToOpenActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.stopService(new Intent(this.activity, ShakeServiceGb.class));
        this.activity.toggleButton.setImageResource(R.drawable.ic_baseline_toggle_off_24);
        PreferenceStore preferenceStore = this.activity.prefs;
        // Stores "ser" as false so the off state persists. Commit writes synchronously, and its
        // boolean result is not checked.
        preferenceStore.editor.putBoolean("ser", false);
        preferenceStore.editor.commit();
    }
}
