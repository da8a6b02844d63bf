package h4;

import android.content.Context;

// Stand-in for the ads SDK's request-parcel factory (R8 name).
public class s3_2 {
    public static final s3_2 a = new s3_2();

    public Object a(Context context, j2_2 request) {
        return null;
    }
}
