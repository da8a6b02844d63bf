package app.media;

import android.content.Intent;

import app.callbacks.ResultCallback;

import com.belnelia.tmchatforwa.activity.ContactListActivity;
import com.belnelia.tmchatforwa.activity.PermissionActivity;

public final class ContactListNavigator implements ResultCallback {

    public final PermissionActivity activity;
    public final String toolType;

    public ContactListNavigator(final PermissionActivity activity, final String toolType) {
        this.activity = activity;
        this.toolType = toolType;
    }

    @Override
    public final void onResult(final String result) {
        final Intent intent = new Intent(activity, ContactListActivity.class);
        // The tool type is forwarded under "toolType" for ContactListActivity.
        intent.putExtra("toolType", this.toolType);
        activity.startActivity(intent);
        // PermissionActivity is finished after the launch, so Back does not return to it.
        activity.finish();
    }
}
