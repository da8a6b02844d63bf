/*
 * Builds a decorated line as leftDecoration + inputText + rightDecoration, trims it and shows it
 * in outputTextView, with buttons to copy or share the shown text. The three parts and the output
 * view are static, so updateOutputText works without an instance and reads whatever the latest
 * writes left there. Two 3-column grids list the left_de_txt and right_de_txt resource arrays
 * through the two adapters, and the tv_left and tv_right tabs switch which grid is visible.
 * onCreate sets both decorations to the first array entries before the first update.
 */
package com.belnelia.tmchatforwa.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EmoteAdapter;
import app.adapters.EmoteListAdapter;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import java.util.ArrayList;

public class TextDecorationActivity extends AppCompatActivity {
    public RecyclerView rightIconsRecycler, leftIconsRecycler;
    public LinearLayout leftLayout, rightLayout;
    public String[] leftDecorArray, rightDecorArray;
    public EmoteAdapter leftAdapter;
    public EmoteListAdapter rightAdapter;
    /**
     * Being static, these outlive one screen: onCreate sets both decorations again, but inputText
     * keeps its old value unless onBackPressed cleared it.
     */
    public static String leftDecoration = "";
    public static String rightDecoration = "";
    public static String inputText = "";
    /**
     * Points at the view from the most recent onCreate, until that screen is destroyed.
     */
    public static TextView outputTextView;
    public EditText decorInput;
    public ArrayList<String> leftItems = new ArrayList<String>(), rightItems = new ArrayList<String>();
    /**
     * Time of the last accepted share tap, for a 1300 ms guard; ignored taps do not move it.
     */
    public long lastShare = 0;


    /**
     * The btnBack button also ends here, so leaving by either back path starts the next opening
     * with empty input.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.leftDecoration = "";
        this.rightDecoration = "";
        this.inputText = "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text_decoration);
        this.rightIconsRecycler = findViewById(R.id.rv_RightIcons);
        this.leftIconsRecycler = findViewById(R.id.rv_leftIcons);
        this.leftLayout = findViewById(R.id.ll_left);
        this.rightLayout = findViewById(R.id.ll_right);
        this.decorInput = findViewById(R.id.et_textDecor);
        // Must be set before the updateOutputText() call below, which writes into it.
        this.outputTextView = findViewById(R.id.tv_output_text_decor);
        this.rightIconsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.leftIconsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.rightIconsRecycler.setHasFixedSize(true);
        this.leftIconsRecycler.setHasFixedSize(true);
        this.leftDecorArray = getResources().getStringArray(R.array.left_de_txt);
        this.rightDecorArray = getResources().getStringArray(R.array.right_de_txt);
        // Index 0 needs both resource arrays to be non-empty; an empty array throws here.
        this.leftDecoration = this.leftDecorArray[0];
        this.rightDecoration = this.rightDecorArray[0];
        updateOutputText();

        for (int i = 0; i < this.leftDecorArray.length; i++) {
            this.leftItems.add(this.leftDecorArray[i]);
        }
        for (int j = 0; j < this.rightDecorArray.length; j++) {
            this.rightItems.add(this.rightDecorArray[j]);
        }
        this.leftAdapter = new EmoteAdapter(this.leftItems, this);
        this.rightAdapter = new EmoteListAdapter(this.rightItems, this);
        this.leftIconsRecycler.setAdapter(this.leftAdapter);
        this.rightIconsRecycler.setAdapter(this.rightAdapter);
        // StatussaverApp.getFrequencyFromSerial() picks the ad: 1 hides ldBanner and uses
        // displayMative in ldNative; any other value hides ldNative and uses displayBannerCall in
        // ldBanner.
        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, (FrameLayout) findViewById(R.id.frmLarge),
                    (RelativeLayout) findViewById(R.id.ldNative), 1);
        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall),
                    (RelativeLayout) findViewById(R.id.ldBanner), 1);
        }

        // Each tab shows its own layout and grid and hides the other side's, so one side is
        // visible at a time.
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.GONE);
                rightIconsRecycler.setVisibility(View.GONE);
                leftIconsRecycler.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightLayout.setVisibility(View.VISIBLE);
                leftLayout.setVisibility(View.GONE);
                rightIconsRecycler.setVisibility(View.VISIBLE);
                leftIconsRecycler.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Copies exactly what the output view shows, already decorated and trimmed.
        findViewById(R.id.imgCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Repeated text ", outputTextView.getText().toString()));
                Toast.makeText(TextDecorationActivity.this.getApplicationContext(), "Copied Clipboard", Toast.LENGTH_LONG).show();
            }
        });
        findViewById(R.id.imgShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long newmm = System.currentTimeMillis();

                // With lastShare at 0 the first tap passes; a second tap 1000 ms later is dropped
                // (1000 < 1300), and one 1400 ms after the first passes.
                if ((newmm - lastShare) < 1300) {
                    return;
                }
                lastShare = newmm;

                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, outputTextView.getText().toString());
                    // A failure to start the chooser is swallowed, so the tap then does nothing
                    // visible.
                    view.getContext().startActivity(Intent.createChooser(intent, "Share With"));
                } catch (Exception ignore) {
                }
            }
        });
        this.decorInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // The trimmed input is stored, briefly written raw to the view, then replaced by
            // updateOutputText(); input "  hi " between "<" and ">" ends up as "<hi>".
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                TextDecorationActivity.this.inputText = TextDecorationActivity.this.decorInput.getText().toString().trim();
                TextDecorationActivity.this.outputTextView.setText(TextDecorationActivity.this.decorInput.getText().toString().trim());
                TextDecorationActivity.updateOutputText();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Lets go of this screen's view, unless a newer opening has already replaced it.
        if (outputTextView == findViewById(R.id.tv_output_text_decor)) {
            outputTextView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            this.decorInput.clearFocus();
        } catch (Exception unused) {
        }
    }

    /**
     * Trims only the ends of the joined string: "* " + "a b" + " *" gives "* a b *", and parts
     * that are all whitespace give "". outputTextView must be non-null, so a call after onDestroy
     * cleared it would throw.
     */
    public static void updateOutputText() {
        String string = leftDecoration + inputText + rightDecoration;
        String str = null;
        if (!string.trim().isEmpty()) {
            str = string.trim();
        }
        if (str != null) {
            outputTextView.setText(str);
        } else {
            outputTextView.setText("");
        }
    }
}
