/*
 * Click handler that sends every click on its view to the quotes screen's onBackPressed, as if the
 * back key were pressed.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.QuotesActivity;

public class BackClickListener implements View.OnClickListener {
    public final QuotesActivity activity;

    public BackClickListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
