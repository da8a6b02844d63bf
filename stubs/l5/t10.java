package l5;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

// Stand-in for the ads SDK's QueryInfo generator (R8 name): generates nothing.
public class t10 {
    public t10(Context context, AdFormat format, h4.j2_2 request) {
    }

    public void b(q4.b_2 callback) {
    }
}
