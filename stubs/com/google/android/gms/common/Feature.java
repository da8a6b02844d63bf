package com.google.android.gms.common;

// Stand-in for Play services' Feature.
public class Feature {
}
