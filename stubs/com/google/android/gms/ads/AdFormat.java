package com.google.android.gms.ads;

// Stand-in for the ads SDK's AdFormat enum.
public enum AdFormat {
}
