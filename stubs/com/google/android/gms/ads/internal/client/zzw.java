package com.google.android.gms.ads.internal.client;

// Stand-in for the ads SDK's app-open orientation parcel.
public class zzw {
    public zzw(int orientation) {
    }
}
