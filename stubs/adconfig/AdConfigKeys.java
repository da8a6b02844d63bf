package adconfig;

import android.content.Context;

// Stand-in for the ads SDK's config-key registry.
public class AdConfigKeys {
    public static final Object backgroundInitKey = "init_on_background";

    public static void initialize(Context context) {
    }
}
