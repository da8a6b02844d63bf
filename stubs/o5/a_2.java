package o5;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

// Stand-in for Play services' base binder proxy (R8 name).
public class a_2 implements IInterface {
    public final IBinder n;

    public a_2(IBinder binder) {
        this.n = binder;
    }

    public Parcel a() {
        return Parcel.obtain();
    }

    @Override
    public IBinder asBinder() {
        return n;
    }
}
