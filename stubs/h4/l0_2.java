package h4;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzw;

// Stand-in for the ads SDK's IAdManager binder interface (R8 name).
public interface l0_2 {
    void L0(l5.gk listener) throws RemoteException;

    void B3(Object request) throws RemoteException;

    void I1(zzw orientation) throws RemoteException;
}
