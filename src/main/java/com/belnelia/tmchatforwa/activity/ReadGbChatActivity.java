/*
 * Shows the stored chat of one contact for one app type, together with the contact's picture, and
 * lets the user ask to delete it. onCreate reads the app type, contact name and picture bytes from
 * the launching intent. It then loads the message list from PreferenceStore under a key built from
 * the name and type, and shows either the list or a no-data label. Views, extras, store, adapter
 * and messages are all kept in public static fields, so they are shared across instances and
 * replaced each time onCreate runs. The delete dialog's listeners receive this activity and the
 * dialog.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ChatListAdapter;
import app.media.ClearChatClickListener;
import app.media.ReadChatDismissListener;

import com.bumptech.glide.Glide;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import models.ChatMessage;

import utils.PreferenceStore;

import java.util.ArrayList;

public class ReadGbChatActivity extends Activity {

    public static ImageView backButton;
    public static ImageView deleteButton;
    public static ImageView dpImage;
    public static RecyclerView chatRecycler;
    public static TextView noDataText;
    public static TextView headerText;
    public static String appType;
    public static String contactName;
    public static byte[] dpBytes;
    public static PreferenceStore chatDatabase;
    public static ChatListAdapter chatAdapter;
    /**
     * Starts as an empty list but is overwritten in onCreate by whatever the store returns, or by
     * a fresh empty list when the store returns null.
     */
    public static ArrayList<ChatMessage> chatMessages = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back simply closes this screen; the on-screen back button below goes through this same
        // method.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb_read_chat);
        chatDatabase = new PreferenceStore(this);
        backButton = findViewById(R.id.btnBack);
        deleteButton = findViewById(R.id.btnDelete);
        dpImage = findViewById(R.id.ivDp);
        chatRecycler = findViewById(R.id.recyclerView);
        noDataText = findViewById(R.id.tvNoData);
        headerText = findViewById(R.id.tvHeader);
        Bundle bundle = getIntent().getExtras();
        ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout) findViewById(R.id.ldBanner), 1);
        // The extras are read by the keys "app_type", "con" and "dp"; Bundle returns null for any
        // key that is missing.
        appType = bundle.getString("app_type");
        contactName = bundle.getString("con");
        dpBytes = bundle.getByteArray("dp");
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chatRecycler.setLayoutManager(layoutManager);
        // Chats are stored per contact and app type
        chatMessages = chatDatabase.getMessages(contactName + appType);
        // The store key is a plain concatenation, e.g. name "abc" and type "x" give "abcx". A null
        // result is replaced here, so the emptiness check and the adapter never see null.
        if (chatMessages == null) {
            chatMessages = new ArrayList<>();
        }
        // Exactly one of the no-data label and the list is visible, depending on whether any
        // messages were loaded.
        if (chatMessages.isEmpty()) {
            noDataText.setVisibility(View.VISIBLE);
            chatRecycler.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.GONE);
            chatRecycler.setVisibility(View.VISIBLE);
        }
        chatAdapter = new ChatListAdapter(this, chatMessages, appType);
        chatRecycler.setAdapter(chatAdapter);
        // Jumps to the end of the list; the target is size minus one, e.g. 10 messages scroll to
        // index 9.
        chatRecycler.scrollToPosition(chatMessages.size() - 1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Bitmap imageBitmap = null;
        if (dpBytes != null) {
            // decodeByteArray returns null for bytes it cannot decode, and the catch swallows any
            // exception, so on every failure imageBitmap stays null and is still passed to Glide.
            try {
                imageBitmap = BitmapFactory.decodeByteArray(dpBytes, 0, dpBytes.length);
            } catch (Exception e) {
            }
        }
        Glide.with(this).load(imageBitmap).into(dpImage);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap plays the bounce animation on the button and builds a fresh dialog from
                // dialog_delete.
                deleteButton.startAnimation(bounceAnimation);
                final ReadGbChatActivity context = ReadGbChatActivity.this;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.dialog_delete, null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                TextView deleteText = dialogView.findViewById(R.id.tvDelete);
                TextView cancelText = dialogView.findViewById(R.id.tvCancel);
                AlertDialog dialog = builder.create();
                TextView labelText = dialogView.findViewById(R.id.tvLabel);
                labelText.setText("Are You Sure To Delete This Chat");
                // Called after create(), so the dialog's window exists; the transparent background
                // lets the inflated layout's own background show instead of the default dialog
                // frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Both the delete and cancel listeners receive this activity and this dialog
                // instance; because setCancelable(true) was set, back or an outside tap also
                // closes the dialog without running either one.
                deleteText.setOnClickListener(new ClearChatClickListener(context, dialog));
                cancelText.setOnClickListener(new ReadChatDismissListener(context, dialog));
                dialog.show();
            }
        });
        // The header shows the contact name from the intent, which is null when "con" was absent.
        headerText.setText(contactName);
    }
}
