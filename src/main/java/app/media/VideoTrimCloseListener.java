package app.media;

import android.app.Dialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.VideoTrimActivity;

public class VideoTrimCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public final VideoTrimActivity activity;

    public VideoTrimCloseListener(final VideoTrimActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        // The dialog is dismissed before the activity finishes, so it is not left on a closing
        // window.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
