/*
 * Handles a tap on a whole chat row: animates the row view, then passes the adapter, the bound
 * position and the ChatMessage's dp to ContactListAdapter.openChat.
 */
package app.adapters;

import android.view.View;
import android.view.animation.Animation;

import models.ChatMessage;

public class GbChatItemClickListener implements View.OnClickListener {
    public final ContactListAdapter adapter;
    public final ContactListAdapter.GbChatHolder holder;
    public final Animation animation;
    public final int position;
    public final ChatMessage item;

    public GbChatItemClickListener(ContactListAdapter adapter, ContactListAdapter.GbChatHolder holder, Animation animation, int position, ChatMessage item) {
        this.adapter = adapter;
        this.holder = holder;
        this.animation = animation;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // GbChatNameClickListener does the same; only the image listener animates a different view.
        holder.itemView.startAnimation(animation);
        // The animation is only started here; openChat is called at once and does not wait for the
        // animation to finish.
        ContactListAdapter.openChat(adapter, position, item.dp);
    }
}
