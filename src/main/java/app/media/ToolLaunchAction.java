/*
 * Callback that launches a screen by kind when onResult runs. Kind 0 opens the contact list for a
 * tool type, and any other kind opens the status image viewer for a media item.
 */
package app.media;

import android.content.Intent;

import com.belnelia.tmchatforwa.activity.ContactListActivity;
import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.StatusImageViewActivity;

import app.callbacks.ResultCallback;
import model.MediaItem;

import com.belnelia.tmchatforwa.fragment.ImageClickListener;

import java.util.Objects;

public final class ToolLaunchAction implements ResultCallback {
    public final int kind;
    public final Object target;
    /**
     * Second argument whose type depends on kind: the tool type String for kind 0, and the
     * MediaItem to show otherwise. Target is then a GbChatToolActivity or an ImageClickListener
     * respectively.
     */
    public final Object extra;

    public ToolLaunchAction(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onResult(String unused) {
        switch (kind) {
            case 0:
                GbChatToolActivity gbChatToolActivity = (GbChatToolActivity) target;
                String toolType = (String) extra;
                Objects.requireNonNull(gbChatToolActivity);
                Intent intent = new Intent(gbChatToolActivity, ContactListActivity.class);
                intent.putExtra("toolType", toolType);
                gbChatToolActivity.startActivity(intent);
                return;
            default:
                ImageClickListener imageClickListener = (ImageClickListener) target;
                MediaItem mediaItem = (MediaItem) extra;
                Objects.requireNonNull(imageClickListener);
                Intent imageIntent = new Intent(imageClickListener.adapter.context, StatusImageViewActivity.class);
                // On this branch the tool type extra is always "gbwa", whatever tool opened the
                // image. The path extra carries the item's URI as a string.
                imageIntent.putExtra("toolType", "gbwa");
                imageIntent.putExtra("path", mediaItem.uri.toString());
                imageIntent.putExtra("name", mediaItem.getName());
                imageClickListener.adapter.context.startActivity(imageIntent);
                return;
        }
    }
}
