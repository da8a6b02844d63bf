/*
 * Shows chat messages in a RecyclerView, one row per ChatMessage, inflated from
 * read_gb_chat_list_layout. Each holder looks up its message and time text views once. Binding
 * then fills them from the message at that position, with wTime formatted by TimeFormatter. The
 * list is kept by reference, not copied, so a caller that changes it must notify the adapter.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TimeFormatter;
import models.ChatMessage;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.activity.ReadGbChatActivity;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ChatMessage> messages;

    /**
     * Caches the two text views of a row so that binding does not search the layout again.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView message;
        public TextView time;

        public ChatViewHolder(View view) {
            super(view);
            message = (TextView) view.findViewById(R.id.tvChat);
            time = (TextView) view.findViewById(R.id.tvTime);
        }
    }

    public ChatListAdapter(ReadGbChatActivity activity, ArrayList<ChatMessage> messages, String appName) {
        this.context = activity;
        this.messages = messages;
        activity.getSharedPreferences("gbabsajdk", Context.MODE_PRIVATE).edit();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ChatViewHolder.
        ChatViewHolder holder = (ChatViewHolder) viewHolder;
        holder.message.setText(messages.get(position).text);
        holder.time.setText(TimeFormatter.formatTime(messages.get(position).wTime));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.read_gb_chat_list_layout, parent, false));
    }
}
