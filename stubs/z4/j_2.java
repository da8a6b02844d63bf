package z4;

import android.os.RemoteException;

// Stand-in for Play services' RemoteCall (R8 name).
public interface j_2 {
    void b(Object client, Object source) throws RemoteException;
}
