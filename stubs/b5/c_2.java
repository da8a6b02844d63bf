package b5;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

// Stand-in for Play services' GmsClient (R8 name).
public abstract class c_2 extends a_2 implements Api.Client {
    public c_2(Context context, Looper looper, int serviceId, b_2 settings, z4.c_2 callbacks, z4.i_2 failedListener) {
    }

    public abstract int f();

    public abstract IInterface o(IBinder binder);

    public abstract Feature[] r();

    public abstract Bundle t();

    public abstract String w();

    public abstract String x();

    public abstract boolean y();
}
