package b5;

import android.os.IInterface;

// Stand-in for Play services' BaseGmsClient (R8 name).
public abstract class a_2 {
    public IInterface v() {
        return null;
    }
}
