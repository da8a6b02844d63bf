/*
 * Fills a RecyclerView with one row per name in contactList. For each row, onBindViewHolder reads
 * that contact's stored messages from PreferenceStore under the key name + appType and shows the
 * last one. GbChatHolder caches the four row views that onCreateViewHolder inflates. Every bind
 * attaches three click listeners that share the bound position, message and bounce animation. Each
 * of them ends in openChat, which runs AdManager's interstitial and leaves opening the chat to
 * ChatOpenAction.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelia.tmchatforwa.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ads.AdManager;
import models.ChatMessage;
import utils.PreferenceStore;

/**
 * One row per contact with a kept chat of appType: the name, and the last message's text, time and
 * picture. A tap opens the chat.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.GbChatHolder> {
    /**
     * Must be an Activity by the time openChat runs, because it is cast to Activity there.
     */
    public Context context;
    public ArrayList<String> contactList;
    public String appType;
    public PreferenceStore store;

    public class GbChatHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView text;
        public TextView time;

        public GbChatHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivDp);
            name = view.findViewById(R.id.tvName);
            text = view.findViewById(R.id.tvMsg);
            time = view.findViewById(R.id.tvTime);
        }
    }

    public ContactListAdapter(Context context, ArrayList<String> contactList, String appType) {
        this.context = context;
        this.contactList = contactList;
        this.appType = appType;
        // Created once per adapter and reused by every bind.
        this.store = new PreferenceStore(context);
    }

    /** Opens the chat at position, with the picture, after the interstitial. */
    public static void openChat(ContactListAdapter adapter, int position, byte[] dp) {
        // A context that is not an Activity throws ClassCastException here, before any ad step
        // starts.
        AdManager.getInstance().showInterstitial((Activity) adapter.context, new ChatOpenAction(adapter, position, dp));
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public GbChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GbChatHolder(LayoutInflater.from(context).inflate(R.layout.row_chat_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(GbChatHolder holder, int position) {
        // The key joins name and appType, so a name "Ann" with appType "B" reads "AnnB". The list
        // must hold at least one message, because an empty list makes the next line throw
        // IndexOutOfBoundsException.
        ArrayList<ChatMessage> messages = store.getMessages(contactList.get(position) + appType);
        ChatMessage item = messages.get(messages.size() - 1);
        // Loaded fresh on every bind and shared by the row's three listeners.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        holder.name.setText(contactList.get(position));
        holder.text.setText(item.text);
        holder.time.setText(TimeFormatter.formatTime(item.wTime));
        Glide.with(context).load(item.dp).into(holder.image);
        // Each listener keeps the position and message from this bind; a rebind replaces all
        // three.
        holder.itemView.setOnClickListener(new GbChatItemClickListener(this, holder, animation, position, item));
        holder.name.setOnClickListener(new GbChatNameClickListener(this, holder, animation, position, item));
        holder.image.setOnClickListener(new GbChatImageClickListener(this, holder, animation, position, item));
    }
}
