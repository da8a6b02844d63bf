package l5;

import android.content.Context;

// Stand-in for the ads SDK's flag registry (R8 name).
public class ro {
    public static final Object B8 = "app_open_background_load";

    public static void c(Context context) {
    }
}
