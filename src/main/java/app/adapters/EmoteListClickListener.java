/*
 * Sets the right decoration of TextDecorationActivity from the tapped row's trimmed label,
 * rebuilds the activity's output text, then makes this row the selected one.
 */
package app.adapters;

import android.view.View;

import com.belnelia.tmchatforwa.activity.TextDecorationActivity;

public class EmoteListClickListener implements View.OnClickListener {
    public final EmoteListAdapter adapter;
    public final EmoteListAdapter.EmoteListHolder holder;
    public final int position;

    public EmoteListClickListener(EmoteListAdapter adapter, EmoteListAdapter.EmoteListHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TextDecorationActivity.rightDecoration = holder.label.getText().toString().trim();
        // Runs after the static field is assigned so the output uses the new decoration. The full
        // refresh that follows clears the border on the previously selected row.
        TextDecorationActivity.updateOutputText();
        // Update selection
        adapter.selectedPosition = position;

        // Refresh the adapter to update the selected item
        adapter.notifyDataSetChanged();
    }
}
