package o5;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Play services' parcel helper (R8 name).
public class c_2 {
    public static void b(Parcel parcel, Parcelable value) {
    }
}
