/*
 * Confirm action of a clear-chat dialog. It closes the dialog and deletes the current contact's
 * data, reading the contact from static fields on ReadGbChatActivity. It then finishes that screen
 * and calls ContactListActivity.refreshContacts.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

import com.belnelia.tmchatforwa.activity.ContactListActivity;
import com.belnelia.tmchatforwa.activity.ReadGbChatActivity;

public class ClearChatClickListener implements View.OnClickListener {
    public final ReadGbChatActivity activity;
    public final AlertDialog dialog;

    public ClearChatClickListener(ReadGbChatActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The contact leaves the contact list first. Then its stored chat, under contactName
        // followed by appType, is removed.
        ReadGbChatActivity.chatDatabase.removeContact(ReadGbChatActivity.contactName, ReadGbChatActivity.appType);
        ReadGbChatActivity.chatDatabase.editor.remove(ReadGbChatActivity.contactName + ReadGbChatActivity.appType).commit();
        // The data is already removed before the refresh call, so the contact list reloads without
        // this contact.
        activity.finish();
        ContactListActivity.refreshContacts();
    }
}
