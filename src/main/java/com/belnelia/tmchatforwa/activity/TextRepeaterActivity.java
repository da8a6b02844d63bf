/*
 * Repeats a typed text up to 200 times with chosen separators and shows the result with copy and
 * share buttons. A tap on the generate card checks the text and count, turns the three checkboxes
 * into flags and starts RepeatTextTask. The task copies those fields when it is made, builds the
 * string on a worker thread, stores it in resultText and shows it in resultInput. Editing the main
 * text hides the result area, while copy and share act on resultText only when resultInput is not
 * empty. Touch handlers on the two scrolling fields keep drags inside them from scrolling the
 * page.
 */
package com.belnelia.tmchatforwa.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import utils.PreferenceStore;

import text.StringRepeater;

public class TextRepeaterActivity extends Activity {
    public ImageView backButton, shareButton, copyButton;
    /**
     * Three independent checkboxes, not a radio group, so any mix can be ticked and each becomes
     * its own flag.
     */
    public CheckBox spaceCheck, newlineCheck, otherTextCheck;
    public ConstraintLayout resultLayout, otherTextLayout;
    public CardView generateCard;
    public EditText countInput, textInput, otherTextInput, resultInput;
    /**
     * resultText is written by the task on a worker thread and read by copy and share; inputText
     * and otherText hold what the last generate tap read.
     */
    public String resultText = "", inputText, otherText;
    /**
     * Set only after the count passes the checks, so a tap that fails them keeps the previous
     * count.
     */
    public int repeatCount;
    public boolean spaceSeparated = false, newlineSeparated = false, useOtherText = false;
    public long lastShareTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text_repater);
        this.backButton = findViewById(R.id.btnBack);
        this.generateCard = findViewById(R.id.constraintLayout23);
        this.shareButton = findViewById(R.id.btnShare);
        this.copyButton = findViewById(R.id.btnCopy);
        this.countInput = findViewById(R.id.edtCount);
        this.textInput = findViewById(R.id.edtText);
        this.otherTextInput = findViewById(R.id.edtOtherText);
        this.resultInput = findViewById(R.id.edtResult);
        this.spaceCheck = findViewById(R.id.radio1);
        this.newlineCheck = findViewById(R.id.radio2);
        this.otherTextCheck = findViewById(R.id.radio3);
        this.resultLayout = findViewById(R.id.constraintLayout_result);
        this.otherTextLayout = findViewById(R.id.constraintLayout21);
        this.resultInput.setMovementMethod(new ScrollingMovementMethod());
        this.textInput.setMovementMethod(new ScrollingMovementMethod());
        // A separate bounce animation for each of the three views that play one.
        final Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        final Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        final Animation loadAnimation3 = AnimationUtils.loadAnimation(this, R.anim.bounce);

        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, (FrameLayout) findViewById(R.id.frmLarge),
                    (RelativeLayout) findViewById(R.id.ldNative), 1);
        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall),
                    (RelativeLayout) findViewById(R.id.ldBanner), 1);
        }

        this.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.generateCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TextRepeaterActivity.this.generateCard.startAnimation(loadAnimation);
                PreferenceStore.hideKeyboard(TextRepeaterActivity.this);
                // Only the main text is trimmed; otherText keeps its leading and trailing spaces,
                // and they appear in the result.
                inputText = textInput.getText().toString().trim();
                otherText = otherTextInput.getText().toString();
                // Cleared on every tap so a box unticked since the last run does not carry over,
                // even when the checks below then fail.
                spaceSeparated = false;
                newlineSeparated = false;
                useOtherText = false;
                // Checks stop at the first failure: empty text, then empty count, then a count
                // over 200; text "hi" with count "250" marks only the count field.
                if (inputText.isEmpty()) {
                    textInput.setError("Enter Text");
                } else if (countInput.getText().toString().isEmpty()) {
                    countInput.setError("Enter count");
                } else if (Integer.parseInt(countInput.getText().toString()) > 200) {
                    countInput.setError("Max Limit 200");
                } else {
                    repeatCount = Integer.parseInt(countInput.getText().toString());
                    if (spaceCheck.isChecked()) {
                        spaceSeparated = true;
                    }

                    if (newlineCheck.isChecked()) {
                        newlineSeparated = true;
                    }

                    if (otherTextCheck.isChecked()) {
                        useOtherText = true;
                    }
                    // The task copies inputText, otherText, repeatCount and the flags as set just
                    // above.
                    new RepeatTextTask().execute();
                }
            }
        });
        // Only shows or hides the other-text field; whether other text is used is read from the
        // checkbox at generate time.
        this.otherTextCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    otherTextLayout.setVisibility(View.VISIBLE);
                } else {
                    otherTextLayout.setVisibility(View.GONE);
                }
            }
        });
        this.textInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Any edit to the main text hides the old result; edits to the count or the other
                // text do not.
                resultLayout.setVisibility(View.GONE);
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // The emptiness check reads resultInput, but what is copied is resultText, the
                // task's last output, even if the field was edited since.
                if (!TextRepeaterActivity.this.resultInput.getText().toString().isEmpty()) {
                    TextRepeaterActivity.this.copyButton.startAnimation(loadAnimation2);
                    ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Repeated text ", resultText));
                    Toast.makeText(TextRepeaterActivity.this, "Copied Clipboard", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                long now = System.currentTimeMillis();

                // lastShareTime moves on every tap that passes, even when the result is empty and
                // nothing is shared.
                if ((now - lastShareTime) < 1300) {
                    return;
                }
                lastShareTime = now;

                if (!resultInput.getText().toString().isEmpty()) {
                    shareButton.startAnimation(loadAnimation3);
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, resultText);
                        view.getContext().startActivity(Intent.createChooser(intent, "Share With"));
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        this.textInput.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the field has focus the parent is told not to intercept touches, so a drag
                // scrolls the field's text rather than the layout around it.
                if (textInput.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // On ACTION_SCROLL, such as a mouse wheel, the parent may
                    // intercept again, and the event is consumed here.
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });
        // Same handling as the main text field, for the scrolling result.
        this.resultInput.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (resultInput.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }

        });
    }

    /**
     * Each field gets its own try, so a failure on one still lets the others lose focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            textInput.clearFocus();
        } catch (Exception unused) {
        }
        try {
            countInput.clearFocus();
        } catch (Exception unused) {
        }
        try {
            otherTextInput.clearFocus();
        } catch (Exception unused) {
        }
        try {
            resultInput.clearFocus();
        } catch (Exception unused) {
        }
    }

    /**
     * doInBackground reads the task's copies of the fields set by the generate button and writes
     * resultText. onPostExecute then shows the result on the main thread.
     */
    public class RepeatTextTask extends AsyncTask<Void, Void, String> {
        // Copied from the activity when the task is made, on the main thread, so a later tap on
        // generate cannot change the input of a task that is still running.
        final String inputText = TextRepeaterActivity.this.inputText, otherText = TextRepeaterActivity.this.otherText;
        /**
         * At most 200 here, since a larger count never reaches the task.
         */
        final int repeatCount = TextRepeaterActivity.this.repeatCount;
        final boolean spaceSeparated = TextRepeaterActivity.this.spaceSeparated,
                newlineSeparated = TextRepeaterActivity.this.newlineSeparated, useOtherText = TextRepeaterActivity.this.useOtherText;

        public RepeatTextTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread with the string just stored in resultText, then shows the result
         * area.
         */
        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            resultInput.setText(str);
            resultLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Void... voidArr) {
            String sb;
            String str = "";
            if (useOtherText) {
                if (spaceSeparated && !newlineSeparated) {
                    for (int i = 0; i < repeatCount; i++) {
                        str = str + inputText + " " + otherText;
                    }
                    sb = str;
                } else if (spaceSeparated || !newlineSeparated) {
                    if (spaceSeparated && newlineSeparated) {
                        for (int i = 0; i < repeatCount; i++) {
                            str = str + inputText + " " + otherText + "\n";
                        }
                        sb = str;
                    } else {
                        sb = StringRepeater.repeat(inputText + otherText, repeatCount);
                    }
                } else {
                    for (int i = 0; i < repeatCount; i++) {
                        str = str + inputText + " " + otherText + "\n";
                    }
                    sb = str;
                }
            } else if (spaceSeparated && !newlineSeparated) {
                for (int i = 0; i < repeatCount; i++) {
                    str = str + inputText + " ";
                }
                sb = str;
            } else if (spaceSeparated || !newlineSeparated) {
                if (spaceSeparated && newlineSeparated) {
                    for (int i = 0; i < repeatCount; i++) {
                        str = str + inputText + " \n";
                    }
                    sb = str;
                } else {
                    sb = StringRepeater.repeat(inputText, repeatCount);
                }
            } else {
                for (int i = 0; i < repeatCount; i++) {
                    str = str + inputText + "\n";
                }
                sb = str;
            }
            // Set on the worker thread before onPostExecute runs, so copy and share see the new
            // text once the result is shown.
            resultText = sb;
            return resultText;
        }
    }
}
