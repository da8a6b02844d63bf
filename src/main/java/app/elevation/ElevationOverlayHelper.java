/*
 * Tints a color toward a theme overlay color by an amount derived from an elevation. The
 * constructor reads the enable flag, the overlay, accent and surface colors from the theme, and
 * the display density, all once. applyElevationOverlay then uses these values on every call. It
 * changes a color only when its opaque form equals the theme surface color, and it puts the
 * original alpha back afterwards.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.belnelia.tmchatforwa.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayHelper
{
    /**
     * Math.round gives 5, which is used as the alpha (out of 255) of the faint accent layer.
     */
    public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005D);

    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float density;

    /**
     * A missing color attribute resolves to 0, and an accent of 0 later switches the accent layer
     * off.
     */
    public ElevationOverlayHelper(Context paramContext) {
        this.enabled = MaterialAttributes.resolveBoolean(paramContext, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(paramContext, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(paramContext, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(paramContext, R.attr.colorSurface, 0);
        this.density = paramContext.getResources().getDisplayMetrics().density;
    }

    public int applyElevationOverlay(int paramInt, float paramFloat)
    {
        int k = paramInt;
        if (this.enabled) {
            int i = paramInt;
            if (ColorUtils.setAlphaComponent(paramInt, 255) == this.surfaceColor) {
                // Overlay strength grows with the logarithm of the elevation, capped at 1
                if (!(this.density <= 0.0F) && !(paramFloat <= 0.0F))
                    paramFloat = Math.min(((float) Math.log1p(paramFloat / this.density) * 4.5F + 2.0F) / 100.0F, 1.0F);
                else
                    paramFloat = 0.0F;
                // Zero or negative density or elevation gives a strength of 0. Example: with
                // density 2 and elevation 8, log1p(4) ≈ 1.609, times 4.5 plus 2 ≈ 9.24, so the
                // overlay covers about 9.24% of the color. The alpha is saved here because the
                // layering works on the opaque color.
                int j = Color.alpha(paramInt);
                i = MaterialColors.layer(ColorUtils.setAlphaComponent(paramInt, 255), this.overlayColor, paramFloat);
                k = i;
                if (paramFloat > 0.0F) {
                    if (this.accentColor != 0) {
                        k = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ELEVATION_SCALE), i);
                    }
                }
                i = ColorUtils.setAlphaComponent(k, j);
            }
            k = i;
        }
        return k;
    }
}
