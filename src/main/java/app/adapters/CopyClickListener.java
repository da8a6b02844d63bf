/*
 * On tap, puts the quote at the captured position of a QuotesAdapter on the clipboard as plain
 * text and shows a long toast.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final int position;

    public CopyClickListener(QuotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("Repeated text ", adapter.quotes[position]));
        // The toast uses the application context reached through the adapter's context, not the
        // context of the tapped view.
        Toast.makeText(adapter.context.getApplicationContext(), "Copied Clipboard", Toast.LENGTH_LONG).show();
    }
}
