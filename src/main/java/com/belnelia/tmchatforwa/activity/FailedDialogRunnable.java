package com.belnelia.tmchatforwa.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.media.VideoTrimCloseListener;

import com.belnelia.tmchatforwa.R;

/**
 * Shows a failure dialog on the trim screen. The dialog cannot be cancelled, so it closes only
 * through its okay button.
 */
public class FailedDialogRunnable implements Runnable {
    public final VideoTrimActivity.TrimListener trimListener;

    public FailedDialogRunnable(VideoTrimActivity.TrimListener trimListener) {
        this.trimListener = trimListener;
    }

    @Override
    public void run() {
        VideoTrimActivity videoTrimActivity = this.trimListener.activity;
        try {
            Dialog dialog = new Dialog(videoTrimActivity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // 1 is FEATURE_NO_TITLE. It must be requested before setContentView, otherwise the
            // call throws.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.failed_dialog);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 17 is Gravity.CENTER. Flag 2 is FLAG_DIM_BEHIND, and the dim amount 0.82 sets how
            // dark the background gets.
            attributes.gravity = 17;
            window.addFlags(2);
            window.setDimAmount(0.82f);
            window.setAttributes(attributes);
            ((RelativeLayout) dialog.findViewById(R.id.txtOkay)).setOnClickListener(new VideoTrimCloseListener(videoTrimActivity, dialog));
            // Showing a dialog for a finishing activity fails, so it is skipped. Any exception
            // while building the dialog is swallowed, and no dialog appears.
            if (!videoTrimActivity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception unused) {
        }
    }
}
