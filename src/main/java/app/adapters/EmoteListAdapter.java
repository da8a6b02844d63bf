/*
 * Right-decoration counterpart of EmoteAdapter: lists strings and highlights the row at
 * selectedPosition with a bordered background. Each row gets an EmoteListClickListener, which
 * writes to the right decoration of TextDecorationActivity.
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

public class EmoteListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the list it is given.
     */
    public ArrayList<String> items = new ArrayList<>();

    /**
     * Starts at 0, so the first row is highlighted until a tap; the click listener changes it and
     * refreshes all rows.
     */
    public int selectedPosition = 0; // Default selected item

    public EmoteListAdapter(ArrayList<String> arrayRight, Context context) {
        this.items = arrayRight;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        final EmoteListHolder holder = (EmoteListHolder) viewHolder;
        holder.label.setText(items.get(i));
        if (selectedPosition == i) {
            holder.background.setBackgroundResource(R.drawable.bg_corner_border);
        } else {
            // Reused holders may still show the border, so unselected rows clear it explicitly.
            holder.background.setBackground(null);
        }
        // The listener keeps the bind-time position and holder, and reads the label from the
        // holder when the row is tapped.
        holder.itemView.setOnClickListener(new EmoteListClickListener(this, holder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EmoteListHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emoticons1, viewGroup, false)
        );
    }

    public class EmoteListHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout background;
        public TextView label;

        public EmoteListHolder(View view) {
            super(view);
            this.label = view.findViewById(R.id.emoteicons_Name);
            this.background = view.findViewById(R.id.parent_emoteicons_name);
        }
    }
}
