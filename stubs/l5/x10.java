package l5;

import android.content.Context;

// Stand-in for the ads SDK's crash reporter (R8 name): reports nothing.
public class x10 {
    public static x10 b(Context context) {
        return new x10();
    }

    public void a(Throwable error, String where) {
    }
}
