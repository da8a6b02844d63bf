/*
 * Robolectric tests for the text tools, each starting an activity, typing into its fields,
 * clicking its views and then checking view text, field errors, the clipboard, the latest toast
 * and the intents the activity started. The helpers carry the shared steps: start builds an
 * activity through setup, click drains the main looper so any work the click posted has run before
 * the asserts, and clip and shared read back what a copy or share button produced. The @Before
 * hook makes AsyncTask work finish inside the call that starts it, so no test needs to wait for a
 * result.
 */
package com.belnelia.tmchatforwa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belnelia.tmchatforwa.activity.EmptyMessageActivity;
import com.belnelia.tmchatforwa.activity.FancyTextActivity;
import com.belnelia.tmchatforwa.activity.FancyTextPreviewActivity;
import com.belnelia.tmchatforwa.activity.GbTextToolActivity;
import com.belnelia.tmchatforwa.activity.QuotesActivity;
import com.belnelia.tmchatforwa.activity.ShowSelectedQuotes;
import com.belnelia.tmchatforwa.activity.TextDecorationActivity;
import com.belnelia.tmchatforwa.activity.TextRepeaterActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Text tools: the hub, text repeater, fancy text, text decoration, quotes. */
@RunWith(AppTestRunner.class)
public class TextTest {

  @Before
  public void runTasksInline() {
    // Running each task on the calling thread makes background results ready as soon as the
    // triggering click returns.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  private static <T extends Activity> T start(Class<T> cls, Intent intent) {
    // setup() drives the activity through create, start and resume, so its views exist and
    // listeners are set when the test begins.
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  private static void click(View v) {
    v.performClick();
    // Without idling, work that the click posts to the main looper would still be queued when the
    // asserts run.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * There is no idle here; the decoration test relies on the output updating from setText alone.
   */
  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static String clip() {
    ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    // Only the first item of the current primary clip is read, so each call sees only the most
    // recent copy.
    return cm.getPrimaryClip().getItemAt(0).getText().toString();
  }

  /** The text handed to the share chooser the activity started last. */
  private static String shared(Activity a) {
    // getNextStartedActivity removes the intent it returns, so every call consumes exactly one
    // started activity.
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    return send.getStringExtra(Intent.EXTRA_TEXT);
  }

  private static View row(Activity a, int recyclerId, int position) {
    // Idling first lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition only
    // finds rows that have been laid out.
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView rv = a.findViewById(recyclerId);
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void hubCardsOpenTheirTools() {
    GbTextToolActivity hub = start(GbTextToolActivity.class, null);
    // The two arrays are parallel: clicking cards[i] must start tools[i].
    int[] cards = {R.id.cardView3, R.id.cardView4, R.id.cardView5, R.id.cardView6};
    Class<?>[] tools = {TextRepeaterActivity.class, FancyTextActivity.class,
        TextDecorationActivity.class, EmptyMessageActivity.class};
    for (int i = 0; i < cards.length; i++) {
      click(hub.findViewById(cards[i]));
      assertEquals(tools[i].getName(),
          shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void repeaterRepeatsWithItsOptionsThenCopiesAndShares() {
    TextRepeaterActivity a = start(TextRepeaterActivity.class, null);
    // The surrounding spaces are trimmed: " hi " repeated 3 times gives "hihihi".
    type(a, R.id.edtText, " hi ");
    type(a, R.id.edtCount, "3");
    click(a.findViewById(R.id.constraintLayout23));
    assertEquals("hihihi", text(a, R.id.edtResult));
    assertEquals(View.VISIBLE, a.findViewById(R.id.constraintLayout_result).getVisibility());

    // Every click on constraintLayout23 rebuilds the result from the current options, so each
    // expected string reflects all the radio clicks made so far.
    click(a.findViewById(R.id.radio2));
    click(a.findViewById(R.id.constraintLayout23));
    assertEquals("hi\nhi\nhi\n", text(a, R.id.edtResult));

    click(a.findViewById(R.id.radio1));
    click(a.findViewById(R.id.radio3));
    // radio3 shows the extra-text field, and its text is joined to the main text with a space,
    // giving "hi yo" per repeat.
    assertEquals(View.VISIBLE, a.findViewById(R.id.constraintLayout21).getVisibility());
    type(a, R.id.edtOtherText, "yo");
    click(a.findViewById(R.id.constraintLayout23));
    assertEquals("hi yo\nhi yo\nhi yo\n", text(a, R.id.edtResult));

    click(a.findViewById(R.id.radio2));
    click(a.findViewById(R.id.constraintLayout23));
    assertEquals("hi yohi yohi yo", text(a, R.id.edtResult));

    click(a.findViewById(R.id.btnCopy));
    assertEquals("hi yohi yohi yo", clip());
    assertEquals("Copied Clipboard", ShadowToast.getTextOfLatestToast());
    click(a.findViewById(R.id.btnShare));
    assertEquals("hi yohi yohi yo", shared(a));
  }

  @Test
  public void repeaterChecksTextAndCount() {
    TextRepeaterActivity a = start(TextRepeaterActivity.class, null);
    EditText textField = a.findViewById(R.id.edtText);
    EditText countField = a.findViewById(R.id.edtCount);
    // Text made only of spaces counts as empty and gets the same error as no text.
    type(a, R.id.edtText, "   ");
    type(a, R.id.edtCount, "2");
    click(a.findViewById(R.id.constraintLayout23));
    assertEquals("Enter Text", textField.getError().toString());

    type(a, R.id.edtText, "hi");
    type(a, R.id.edtCount, "");
    click(a.findViewById(R.id.constraintLayout23));
    assertEquals("Enter count", countField.getError().toString());

    // An 11-digit count, larger than an int can hold, still produces the limit error, and the
    // result area stays hidden.
    type(a, R.id.edtCount, "99999999999");
    click(a.findViewById(R.id.constraintLayout23));
    assertEquals("Max Limit 200", countField.getError().toString());
    assertEquals(View.GONE, a.findViewById(R.id.constraintLayout_result).getVisibility());
  }

  @Test
  public void fancyTextShowsStylesThenPreviewCopiesAndShares() {
    FancyTextActivity a = start(FancyTextActivity.class, null);
    RecyclerView list = a.findViewById(R.id.recyclerView_font);
    // The style list already has its 3 rows before any text has been generated.
    assertEquals(3, list.getAdapter().getItemCount());
    type(a, R.id.editText_Name, "Hi 7");
    click(a.findViewById(R.id.button_generate));
    // The expected strings for rows 0 and 2 are "Hi 7" rewritten in each row's style, with the
    // space kept unchanged.
    View bold = row(a, R.id.recyclerView_font, 0);
    assertEquals("\uD835\uDC07\uD835\uDC22 \uD835\uDFD5",
        ((TextView) bold.findViewById(R.id.textView_text)).getText().toString());
    assertEquals("\uFF28\uFF49 \uFF17", ((TextView) row(a, R.id.recyclerView_font, 2)
        .findViewById(R.id.textView_text)).getText().toString());

    click(bold);
    Intent open = shadowOf(a).getNextStartedActivity();
    assertEquals(FancyTextPreviewActivity.class.getName(), open.getComponent().getClassName());
    // Starting the preview with the captured intent carries the styled text across, as it would in
    // the app.
    FancyTextPreviewActivity p = start(FancyTextPreviewActivity.class, open);
    assertEquals("\uD835\uDC07\uD835\uDC22 \uD835\uDFD5", text(p, R.id.textView_preview));
    click(p.findViewById(R.id.button_copy_text));
    assertEquals("\uD835\uDC07\uD835\uDC22 \uD835\uDFD5", clip());
    click(p.findViewById(R.id.button_share_text));
    assertEquals("\uD835\uDC07\uD835\uDC22 \uD835\uDFD5", shared(p));
  }

  @Test
  public void fancyTextRejectsBlankText() {
    FancyTextActivity a = start(FancyTextActivity.class, null);
    type(a, R.id.editText_Name, "  ");
    click(a.findViewById(R.id.button_generate));
    assertEquals("Enter Text", ((EditText) a.findViewById(R.id.editText_Name)).getError().toString());
  }

  @Test
  public void decorationWrapsTypedTextThenCopiesAndShares() {
    TextDecorationActivity a = start(TextDecorationActivity.class, null);
    // Before any typing the output shows the default decorations around empty text.
    assertEquals("\u2605\u5F61\u5F61\u2605", text(a, R.id.tv_output_text_decor));
    type(a, R.id.et_textDecor, " hi ");
    assertEquals("\u2605\u5F61hi\u5F61\u2605", text(a, R.id.tv_output_text_decor));
    // Choosing left icon 2, switching to the right list, then choosing right icon 2 replaces both
    // default decorations at once.
    click(row(a, R.id.rv_leftIcons, 2));
    click(a.findViewById(R.id.tv_right));
    click(row(a, R.id.rv_RightIcons, 2));
    assertEquals("\u3010hi\u3011", text(a, R.id.tv_output_text_decor));

    click(a.findViewById(R.id.imgCopy));
    assertEquals("\u3010hi\u3011", clip());
    click(a.findViewById(R.id.imgShare));
    assertEquals("\u3010hi\u3011", shared(a));
  }

  @Test
  public void quotesCategoryOpensItsQuotesThenCopiesAndShares() {
    QuotesActivity a = start(QuotesActivity.class, null);
    // Category row 4 is titled LOVE; clicking it passes that category to the quotes screen.
    View love = row(a, R.id.rvQuotes, 4);
    assertEquals("LOVE", ((TextView) love.findViewById(R.id.txtTitle)).getText().toString());
    click(love);
    Intent open = shadowOf(a).getNextStartedActivity();
    assertEquals(ShowSelectedQuotes.class.getName(), open.getComponent().getClassName());

    ShowSelectedQuotes q = start(ShowSelectedQuotes.class, open);
    assertEquals("LOVE", text(q, R.id.txtHeading));
    // The LOVE category holds 18 quotes, and each row carries its own copy and share buttons for
    // its quote.
    assertEquals(18, ((RecyclerView) q.findViewById(R.id.rvQuotes)).getAdapter().getItemCount());
    View second = row(q, R.id.rvQuotes, 1);
    assertEquals("1 year, 365 opportunities to love you.",
        ((TextView) second.findViewById(R.id.txtQuote)).getText().toString());
    click(second.findViewById(R.id.imgCopy));
    assertEquals("1 year, 365 opportunities to love you.", clip());
    click(second.findViewById(R.id.imgShare));
    assertEquals("1 year, 365 opportunities to love you.", shared(q));
  }
}
