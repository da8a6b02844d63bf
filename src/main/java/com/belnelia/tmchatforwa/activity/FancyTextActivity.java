/*
 * Reads a JSON array of font entries from the fontdata.txt asset with Gson and shows them in a
 * vertical RecyclerView through FancyTextAdapter. When generate is tapped with non-blank input,
 * the typed text goes to the adapter and the whole list is redrawn. Any edit to the input sets the
 * generate button to one image, and a successful generate sets it to another, so the image differs
 * between edited and applied text. The ad area is chosen by
 * StatussaverApp.getFrequencyFromSerial(), as on the other screens.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.FancyTextAdapter;
import com.belnelia.tmchatforwa.fancyappclass.FancyTextClass;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import utils.PreferenceStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class FancyTextActivity extends Activity {
    public FancyTextAdapter adapter;
    public ImageView backButton;
    public ImageView generateButton;
    public RecyclerView fontList;
    /**
     * Parsed once in onCreate. The adapter receives a new list copied from this array.
     */
    public FancyTextClass[] fonts;
    public EditText nameInput;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fancy_text);
        this.generateButton = (ImageView) findViewById(R.id.button_generate);
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.nameInput = (EditText) findViewById(R.id.editText_Name);
        this.fontList = (RecyclerView) findViewById(R.id.recyclerView_font);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.fontList.setLayoutManager(linearLayoutManager);
        Gson gson = new Gson();
        String json = "";
        try {
            InputStream stream = getAssets().open("fontdata.txt");
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            // new String(bytes) decodes using the platform default charset.
            json = new String(bytes);
        } catch (IOException e) {
        }
        this.fonts = gson.fromJson(json, FancyTextClass[].class);
        this.adapter = new FancyTextAdapter(this, new ArrayList<>(Arrays.asList(this.fonts)));
        this.fontList.setAdapter(this.adapter);
        // A value of 1 shows the native ad in the large frame and hides the banner area. Any other
        // value does the reverse.
        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, (FrameLayout) findViewById(R.id.frmLarge), (RelativeLayout) findViewById(R.id.ldNative), 1);
        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout) findViewById(R.id.ldBanner), 1);
        }
        this.generateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The keyboard is hidden before the input is checked, so it closes even when the
                // input is rejected.
                PreferenceStore.hideKeyboard(FancyTextActivity.this);
                String text = FancyTextActivity.this.nameInput.getText().toString();
                // Input made only of whitespace counts as empty; for example, three spaces shows
                // the error and leaves the list unchanged. Otherwise the untrimmed text is passed
                // on.
                if (text.trim().isEmpty()) {
                    FancyTextActivity.this.nameInput.setError("Enter Text");
                    return;
                }
                FancyTextActivity.this.adapter.setFullAbc(text);
                // Every row is redrawn, since the new text changes all of them.
                FancyTextActivity.this.adapter.notifyDataSetChanged();
                FancyTextActivity.this.generateButton.setImageResource(R.drawable.down);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.nameInput.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every touch first stops the parent from intercepting, so the field keeps its own
                // gestures.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Only a scroll action hands interception back to the parent and consumes the event.
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_SCROLL) {
                    return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        });
        this.nameInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Any change to the text resets the button image, and only the next successful
                // generate changes it back.
                FancyTextActivity.this.generateButton.setImageResource(R.drawable.next);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Focus is cleared on every resume, including the first, so the field does not hold
            // focus when the screen appears.
            this.nameInput.clearFocus();
        } catch (Exception e) {
        }
    }
}
