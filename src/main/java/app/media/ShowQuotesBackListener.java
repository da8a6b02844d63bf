/*
 * Routes a view's click to ShowSelectedQuotes.onBackPressed, so the view and the system back
 * button take the same path.
 */
package app.media;

import android.view.View;

import com.belnelia.tmchatforwa.activity.ShowSelectedQuotes;

public class ShowQuotesBackListener implements View.OnClickListener {
    public final ShowSelectedQuotes activity;

    public ShowQuotesBackListener(ShowSelectedQuotes activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
