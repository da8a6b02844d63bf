/*
 * Builds and shows a modal failure dialog for the trim screen. TrimListener.onFailed posts it with
 * runOnUiThread, so run() executes on the main thread. It reads the activity from the listener and
 * inflates failed_dialog into an untitled, transparent, full-width window centered over a dimmed
 * background. It then wires txtOkay to a VideoTrimCloseListener built with the activity and the
 * dialog.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.media.VideoTrimCloseListener;

import com.belnelia.tmchatforwa.R;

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
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Must be requested before setContentView, otherwise the call throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.failed_dialog);
            // Not cancelable, so back presses do not dismiss it; txtOkay is the only control wired
            // here.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dim amount 0.82 sets how dark the background gets.
            attributes.gravity = Gravity.CENTER;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.82f);
            window.setAttributes(attributes);
            ((RelativeLayout) dialog.findViewById(R.id.txtOkay)).setOnClickListener(new VideoTrimCloseListener(videoTrimActivity, dialog));
            // Skipped when the activity is finishing, since showing a dialog on a window that is
            // going away can throw. Any exception while building or showing it is caught and
            // ignored, which leaves no dialog.
            if (!videoTrimActivity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }
}
