package o5;

import com.google.android.gms.common.Feature;

// Stand-in for Play services' telemetry feature constants (R8 name).
public class d_2 {
    public static final Feature a = new Feature();
    public static final Feature[] b = {a};
}
