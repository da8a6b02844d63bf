/*
 * Static drawable helpers with no shared state: they centre one drawable scaled to fit inside
 * another, tint through DrawableCompat, add the checked state to a state array, set or clear a
 * plain color tint, and build a PorterDuff filter from a tint list.
 */
package app.drawables;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

public final class DrawableUtils {

    /**
     * If one drawable is null, returns the other. Otherwise returns a two-layer drawable with the
     * foreground at layer 1, sized to fit the background's intrinsic size and centred.
     */
    public static Drawable layerFit(Drawable background, Drawable foreground) {
        if (background == null) {
            return foreground;
        }
        if (foreground == null) {
            return background;
        }

        LayerDrawable drawable = new LayerDrawable(new Drawable[]{background, foreground});

        int fgWidth, fgHeight;

        // An intrinsic size of -1 means the foreground has none, so it takes the background's full
        // size.
        if (foreground.getIntrinsicWidth() == -1 || foreground.getIntrinsicHeight() == -1) {
            fgWidth = background.getIntrinsicWidth();
            fgHeight = background.getIntrinsicHeight();
        } else if (foreground.getIntrinsicWidth() > background.getIntrinsicWidth()
                || foreground.getIntrinsicHeight() > background.getIntrinsicHeight()) {
            // Keeps the foreground's aspect ratio. For example, a 200x200 foreground on a 100x50
            // background has ratio 1.0, which is below the background's 2.0, so height is the
            // limit and the foreground becomes 50x50.
            float ratio = ((float) foreground.getIntrinsicWidth()) / foreground.getIntrinsicHeight();
            if (ratio >= ((float) background.getIntrinsicWidth()) / background.getIntrinsicHeight()) {
                // Width is the biggest where we can fit into background drawable
                fgWidth = background.getIntrinsicWidth();
                fgHeight =  (int) (((float) background.getIntrinsicWidth()) / ratio);
            } else {
                // Height is the biggest where we can fit into background drawable
                fgWidth = (int)  (ratio * background.getIntrinsicHeight());
                fgHeight =  background.getIntrinsicHeight();
            }
        } else {
            fgWidth = foreground.getIntrinsicWidth();
            fgHeight =  foreground.getIntrinsicHeight();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable.setLayerSize(1, fgWidth, fgHeight);
            drawable.setLayerGravity(1, Gravity.CENTER);
        } else {
            // Below API 23 the layer size cannot be set, so equal insets centre the layer instead:
            // for 50x50 on 100x50, dx is 25 and dy is 0.
            int dx = (background.getIntrinsicWidth() - fgWidth) / 2;
            int dy = (background.getIntrinsicHeight() - fgHeight) / 2;
            drawable.setLayerInset(1, dx, dy, dx, dy);
        }
        return drawable;
    }

    public static Drawable tint(Drawable drawable, ColorStateList colors, PorterDuff.Mode mode) {
        return applyTint(drawable, colors, mode, false);
    }

    /**
     * With colors given, wraps and mutates the drawable so the tint does not spread to drawables
     * sharing its state, then sets the tint list and, if present, the mode. Without colors it
     * returns the drawable as given, calling mutate only when apply is true; tint passes false.
     */
    public static Drawable applyTint(Drawable drawable, ColorStateList colors, PorterDuff.Mode mode, boolean apply) {
        if (drawable == null) {
            return null;
        }

        if (colors != null) {
            drawable = DrawableCompat.wrap(drawable);
            drawable = drawable.mutate();
            DrawableCompat.setTintList(drawable, colors);
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        } else if (apply) {
            drawable.mutate();
        }

        return drawable;
    }

    /**
     * Stops at the first state_checked or 0 entry. A checked entry returns the same array; a 0 is
     * replaced in a copy, so {A, 0} becomes {A, checked}; with neither, a copy one longer is
     * returned, so {A} becomes {A, checked}.
     */
    public static int[] withCheckedState(int[] state) {
        for (int i = 0; i < state.length; i++) {
            if (state[i] == android.R.attr.state_checked) {
                // Already has checked state.
                return state;
            }
            if (state[i] == 0) {
                int[] newState = state.clone();
                newState[i] = android.R.attr.state_checked;
                return newState;
            }
        }

        int[] newState = Arrays.copyOf(state, state.length + 1);
        newState[state.length] = android.R.attr.state_checked;
        return newState;
    }

    public static void applyColorFilter(Drawable drawable, int color) {
        // A color of 0 means no color and clears the tint. API 21 exactly uses a SRC_IN color
        // filter, and other versions use DrawableCompat tinting.
        boolean hasColor = (color != 0);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (hasColor) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (hasColor) {
                DrawableCompat.setTint(drawable, color);
            } else {
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }

    public static PorterDuffColorFilter createColorFilter(Drawable drawable, ColorStateList tintColors, PorterDuff.Mode tintMode) {
        if (tintColors != null && tintMode != null) {
            // Picks the color that matches the drawable's current state, or 0 if none matches;
            // null is returned unless both colors and mode are given.
            final int tint = tintColors.getColorForState(drawable.getState(), 0);
            return new PorterDuffColorFilter(tint, tintMode);
        }
        return null;
    }
}
