/*
 * Lists strings for the left decoration of TextDecorationActivity and highlights one row with a
 * bordered background. Taps go to EmoteClickListener, which writes the choice into the activity's
 * static state, moves selectedPosition and refreshes every row.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelia.tmchatforwa.R;

import java.util.ArrayList;

public class EmoteAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;
    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted before any
     * tap, and a value outside the list highlights nothing.
     */
    public int selectedPosition = 0; // Default selected item

    public EmoteAdapter(ArrayList<String> arraysLeft, Context context2) {
        items = arraysLeft;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        final EmoteHolder holder = (EmoteHolder) viewHolder;
        if (selectedPosition == i) {
            holder.background.setBackgroundResource(R.drawable.bg_corner_border);
        } else {
            // Clearing the background matters on reused holders, which may still carry the border
            // from a row that was selected.
            holder.background.setBackground(null);
        }
        holder.label.setText(items.get(i));
        holder.itemView.setOnClickListener(new EmoteClickListener(this, holder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EmoteHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emoticons1, viewGroup, false)
        );
    }

    public class EmoteHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout background;
        public TextView label;

        public EmoteHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.emoteicons_Name);
            this.background = view.findViewById(R.id.parent_emoteicons_name);
        }
    }
}
