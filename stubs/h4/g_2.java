package h4;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

// Stand-in for the ads SDK's app-open ad manager builder (R8 name): builds no manager.
public class g_2 {
    public g_2(Object client, Context context, zzq adSize, String adUnitId, l5.cy adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return null;
    }
}
