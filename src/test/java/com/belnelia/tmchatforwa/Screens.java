/*
 * Test helpers for the launch run. settle pumps the main looper until visible images have
 * drawables, capture renders the decor view to a PNG under target/screenshots, and visibleTexts
 * walks the view tree for shown text. Both tree walks go depth-first in child order, and capture
 * needs a window that has already been laid out.
 */
package com.belnelia.tmchatforwa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: let background work (Glide) finish, draw the window to a PNG, list visible texts. */
public final class Screens {
  private Screens() {}

  /** Runs the main looper until every ImageView has a drawable or the timeout passes. */
  public static void settle(Activity a, long timeoutMillis) throws InterruptedException {
    // The deadline uses the real clock because image loads finish on real background threads. The
    // do-while always makes at least one pass, even with a timeout of 0.
    long end = System.currentTimeMillis() + timeoutMillis;
    do {
      // Each pass advances the looper's fake clock by 50 ms, then sleeps 20 ms of real time so
      // background threads can post their results.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (allImagesLoaded(a.getWindow().getDecorView())) return;
      Thread.sleep(20);
    } while (System.currentTimeMillis() < end);
  }

  private static boolean allImagesLoaded(View v) {
    // Only an exact AppCompatImageView that is shown and empty blocks settling. Subclasses, other
    // ImageView types and hidden views are ignored, so they may stay empty.
    if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() == null
        && v.getClass() == androidx.appcompat.widget.AppCompatImageView.class) {
      return false;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) if (!allImagesLoaded(g.getChildAt(i))) return false;
    }
    return true;
  }

  /** Draws the activity's decor view into a bitmap and writes target/screenshots/NAME.png. */
  public static File capture(Activity a, String name) throws IOException {
    View root = a.getWindow().getDecorView();
    // createBitmap throws IllegalArgumentException for a zero width or height, so the decor view
    // must have been measured and laid out first.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // basedir is set when run under Maven; otherwise the path is relative to the working
    // directory.
    File dir = new File(System.getProperty("basedir", "."), "target/screenshots");
    if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
    File png = new File(dir, name + ".png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }

  /** The texts a user would see, in layout order. */
  public static List<String> visibleTexts(View v) {
    List<String> out = new ArrayList<>();
    collect(v, out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    // Prunes a view and its whole subtree when it is not shown or has no visible area on screen.
    if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      // An empty text falls back to the hint, so blank input fields report their placeholder.
      CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
      if (s != null && s.length() > 0) out.add(s.toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }
}
