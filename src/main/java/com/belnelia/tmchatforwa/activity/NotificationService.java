package com.belnelia.tmchatforwa.activity;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

import models.ChatMessage;
import utils.PreferenceStore;

/**
 * Keeps each message notification of com.whatsapp ("gbwa") and com.whatsapp.w4b ("gbwb") as a chat
 * per contact (the notification title) and app, for ContactListActivity and ReadGbChatActivity.
 */
public class NotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        String type = pkg.equals("com.whatsapp") ? "gbwa" : pkg.equals("com.whatsapp.w4b") ? "gbwb" : null;
        Notification notification = sbn.getNotification();
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // A group summary ("3 messages from 2 chats") is no message of one contact.
        if (type == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(text)
                || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        ChatMessage message = new ChatMessage();
        message.text = text.toString();
        message.wTime = sbn.getPostTime();
        Drawable icon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notification.getLargeIcon() != null
                ? notification.getLargeIcon().loadDrawable(this) : null;
        if (icon instanceof BitmapDrawable) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((BitmapDrawable) icon).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            message.dp = out.toByteArray();
        }
        new PreferenceStore(this).addMessage(title.toString(), type, message);
        ContactListActivity.refreshContacts();
    }
}
