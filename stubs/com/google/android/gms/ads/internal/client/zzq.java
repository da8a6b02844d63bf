package com.google.android.gms.ads.internal.client;

// Stand-in for the ads SDK's AdSizeParcel.
public class zzq {
    public static zzq y() {
        return new zzq();
    }
}
