package colors;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Colour helper (not a decryptor, whatever the name says): a theme colour lookup and layering one
 * colour over another.
 */
public class StringDecryptor {

    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    // Composites overlay, drawn at overlayAlpha (0..1) of its own alpha, over base.
    public static int layerColor(int base, int overlay, float overlayAlpha) {
        return MaterialColors.layer(base, overlay, overlayAlpha);
    }
}
