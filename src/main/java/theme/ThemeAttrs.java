package theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeAttrs {

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
