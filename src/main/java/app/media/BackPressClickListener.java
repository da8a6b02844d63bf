/*
 * One click handler serves two screens, picked by an integer type given at construction. Type 0
 * casts the stored activity to GbChatToolActivity, and any other value casts it to
 * VideoTrimActivity, then onBackPressed is called on it.
 */
package app.media;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.VideoTrimActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    @Override
    public final void onClick(View view) {
        // The type must agree with the activity passed in, or the cast throws ClassCastException
        // on click.
        switch (type) {
            case 0:
                ((GbChatToolActivity) target).onBackPressed();
                return;
            default:
                ((VideoTrimActivity) target).onBackPressed();
        }
    }

    public BackPressClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }
}
