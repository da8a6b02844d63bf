/*
 * A callback that opens ReadGbChatActivity for one contact of a ContactListAdapter when its
 * onResult runs; it does not read the result string.
 */
package app.adapters;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.ReadGbChatActivity;

public final class ChatOpenAction implements ResultCallback {
    public final ContactListAdapter owner;
    public final int index;
    public final byte[] avatar;

    @Override
    public final void onResult(String result) {
        Intent intent = new Intent(owner.context, ReadGbChatActivity.class);
        // The contact is looked up by index at call time and sent under con, with the adapter's
        // app type under app_type and the avatar bytes under dp.
        intent.putExtra("con", owner.contactList.get(index));
        intent.putExtra("app_type", owner.appType);
        intent.putExtra("dp", this.avatar);
        owner.context.startActivity(intent);
    }

    public ChatOpenAction(ContactListAdapter adapter, int index, byte[] avatar) {
        this.owner = adapter;
        this.index = index;
        this.avatar = avatar;
    }
}
