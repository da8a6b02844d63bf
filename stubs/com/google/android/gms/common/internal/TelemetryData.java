package com.google.android.gms.common.internal;

import android.os.Parcelable;

// Stand-in for Play services' TelemetryData.
public abstract class TelemetryData implements Parcelable {
}
