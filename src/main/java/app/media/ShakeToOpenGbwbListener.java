/*
 * Click handler for a dialog button in ShakeToOpenActivity that dismisses the dialog first and
 * then passes the activity and the key "gbwb" to the static ShakeToOpenActivity.selectApp.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.ShakeToOpenActivity;

public class ShakeToOpenGbwbListener implements View.OnClickListener {
    public final ShakeToOpenActivity activity;
    public final AlertDialog dialog;

    public ShakeToOpenGbwbListener(ShakeToOpenActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ShakeToOpenActivity.selectApp(activity, "gbwb");
    }
}
