/*
 * Sets the left decoration from the tapped row's trimmed label, asks TextDecorationActivity to
 * rebuild its output, then marks this row as selected.
 */
package app.adapters;

import android.view.View;

import com.belnelia.tmchatforwa.activity.TextDecorationActivity;

public class EmoteClickListener implements View.OnClickListener {
    public final EmoteAdapter adapter;
    public final EmoteAdapter.EmoteHolder holder;
    public final int position;

    public EmoteClickListener(EmoteAdapter adapter, EmoteAdapter.EmoteHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TextDecorationActivity.leftDecoration = holder.label.getText().toString().trim();
        // The static field is set first so updateOutputText reads the new value. The full data-set
        // refresh after this step is what removes the highlight from the previously selected row.
        TextDecorationActivity.updateOutputText();
        // Update selection
        adapter.selectedPosition = position;

        // Refresh the adapter to update the selected item
        adapter.notifyDataSetChanged();
    }
}
