/*
 * Shares the quote at the captured position through a chooser for plain-text send intents, and
 * ignores taps that come within 1300 ms of the last accepted one.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final int position;

    public ShareClickListener(QuotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - adapter.lastClickTime < 1300) {
            return; // Ignore if the click is too soon after the previous one
        }
        // Stored before the share attempt, so even a failed attempt starts the wait. For example,
        // a tap accepted at 5000 ms blocks taps up to 6299 ms, and ignored taps do not extend the
        // wait.
        adapter.lastClickTime = currentTime;
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, adapter.quotes[position]);
            view.getContext().startActivity(Intent.createChooser(sharingIntent, "Share With"));
        } catch (Exception unused) {
        }
    }
}
