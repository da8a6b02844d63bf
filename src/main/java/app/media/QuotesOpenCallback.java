/*
 * Result callback that opens ShowSelectedQuotes for the single Quote given at construction,
 * ignoring the result string.
 */
package app.media;

import android.content.Intent;

import models.Quote;
import com.google.gson.Gson;
import com.belnelia.tmchatforwa.activity.QuotesActivity;
import com.belnelia.tmchatforwa.activity.ShowSelectedQuotes;
import app.callbacks.ResultCallback;

public final class QuotesOpenCallback implements ResultCallback {
    public final QuotesActivity activity;
    public final Quote quotes;

    public QuotesOpenCallback(QuotesActivity activity, Quote quotes) {
        this.activity = activity;
        this.quotes = quotes;
    }

    @Override
    public final void onResult(String result) {
        Intent intent = new Intent(activity, ShowSelectedQuotes.class);
        // The Quote is sent as a Gson JSON string under the "quotes" extra, so the receiving
        // screen must parse it back into a matching type.
        intent.putExtra("quotes", new Gson().toJson(this.quotes));
        activity.startActivity(intent);
    }
}
