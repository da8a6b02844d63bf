/*
 * Opens a WhatsApp or WhatsApp Business chat with a typed number and message through an
 * api.whatsapp.com send link. The send button validates both fields and checks for a 10-digit
 * number, then looks up which of the two packages are installed. With both installed a dialog lets
 * the user choose, with one that app opens directly, and with neither a toast appears.
 * openWhatsApp builds the link from the country picker, the number and the encoded message, then
 * clears both fields. The frequency setting chooses between a native ad and a banner.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.media.DirectChatGbWaListener;
import app.media.DirectChatGbWbListener;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import utils.PreferenceStore;

import java.net.URLEncoder;

public class DirectChatActivity extends Activity {
    public EditText msgEdt;
    public EditText phoneEdt;
    public CardView sendChat;
    public ImageView backButton;
    public CountryCodePicker ccp;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);

        backButton = findViewById(R.id.btnBack);
        sendChat = findViewById(R.id.cardView1);
        phoneEdt = findViewById(R.id.edtNo);
        msgEdt = findViewById(R.id.edtMsg);
        ccp = findViewById(R.id.ccPicker);


        // Stops the parent from intercepting touches so a long message can scroll inside the
        // field. Returning false leaves the EditText to handle the touch itself.
        msgEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);

                // On a scroll action the parent may intercept again, and the event is consumed.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                return false;
            }
        });
        // One bounce animation, restarted on the send card at each tap.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);



        // A frequency of 1 shows the large native ad and hides the banner area. Any other value,
        // including the default 2, shows the banner and hides the native area.
        if (StatussaverApp.getFrequencyFromSerial() == 1) {

            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            FrameLayout adContainer = findViewById(R.id.frmLarge);
            RelativeLayout masterView = findViewById(R.id.ldNative);
            ListPrefMative.displayMative(this, adContainer, masterView, 1);

        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);

            FrameLayout adContainer = findViewById(R.id.frmSmall);
            RelativeLayout masterView = findViewById(R.id.ldBanner);
            ListPrefMative.displayBannerCall(this, adContainer, masterView, 1);
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });



        sendChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendChat.startAnimation(animation);

                // The animation and keyboard hiding run on every tap, even when validation then
                // fails.
                PreferenceStore.hideKeyboard(DirectChatActivity.this);

                // Checks stop at the first failure, in this order: empty number, empty message,
                // then a number whose trimmed length is not exactly 10. For example "98765 43210"
                // is 11 characters and is rejected. The country code comes from the picker and is
                // never typed here.
                if (TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                    phoneEdt.setError("Enter Phone Number");
                } else if (TextUtils.isEmpty(msgEdt.getText().toString().trim())) {
                    msgEdt.setError("Enter msg");
                } else {
                    if (phoneEdt.getText().toString().trim().length() < 10 || phoneEdt.getText().toString().trim().length() > 10) {
                        phoneEdt.setError("Enter Valid Number ");
                    } else {


                        boolean waInstalled = isAppInstalled(DirectChatActivity.this, "com.whatsapp");
                        boolean w4bInstalled = isAppInstalled(DirectChatActivity.this, "com.whatsapp.w4b");

                        if (waInstalled) {
                            if (w4bInstalled) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(DirectChatActivity.this);
                                LayoutInflater inflater = LayoutInflater.from(DirectChatActivity.this);
                                View dialogView = inflater.inflate(R.layout.dialog_duel_layout, null);
                                builder.setView(dialogView);
                                builder.setCancelable(true);
                                TextView waOption = dialogView.findViewById(R.id.tv_wa);
                                TextView wbOption = dialogView.findViewById(R.id.tv_wb);


                                AlertDialog dialog = builder.create();
                                // A transparent window background lets the inflated layout's own
                                // shape show instead of the default dialog frame.
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                waOption.setOnClickListener(new DirectChatGbWaListener(DirectChatActivity.this, dialog));

                                wbOption.setOnClickListener(new DirectChatGbWbListener(DirectChatActivity.this, dialog));

                                dialog.show();

                            } else {
                                openWhatsApp("gbwa");
                            }
                        } else {
                            if (w4bInstalled) {
                                openWhatsApp("gbwb");
                            } else {
                                Toast.makeText(DirectChatActivity.this, "App Not Install", Toast.LENGTH_SHORT).show();
                            }
                        }


                    }
                }


            }
        });


    }

    /**
     * A package counts as installed when getPackageInfo returns; NameNotFoundException means it is
     * not installed.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void openWhatsApp(String type) {
        String packageName;

        // "gbwa" maps to WhatsApp, and any other value, such as "gbwb", maps to WhatsApp Business.
        if (type.equals("gbwa")) {
            packageName = "com.whatsapp";
        } else {
            packageName = "com.whatsapp.w4b";
        }

        String txt = msgEdt.getText().toString();

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Only the message is URL-encoded. With picker code +91, number 9876543210 and text
            // "hi there", phone becomes +919876543210 and text becomes hi+there, because
            // URLEncoder turns a space into a plus sign.
            String url = "https://api.whatsapp.com/send?phone=" + ccp.getSelectedCountryCodeWithPlus() + phoneEdt.getText().toString().trim() + "&text=" + URLEncoder.encode(txt, "UTF-8");
            // setPackage limits the view intent to the chosen app. If that app cannot handle the
            // link, startActivity throws and the toast below reports it.
            intent.setPackage(packageName);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(DirectChatActivity.this, "App Not Install", Toast.LENGTH_SHORT).show();
        }

        // Both fields are cleared after every attempt, whether or not the chat opened.
        msgEdt.setText("");
        phoneEdt.setText("");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each clearFocus has its own try, so a failure on one field still clears the other.
        try {
            phoneEdt.clearFocus();
        } catch (Exception e) {
        }
        try {
            msgEdt.clearFocus();
        } catch (Exception e) {
        }
    }

}
