package z4;

import com.google.android.gms.common.Feature;

// Stand-in for Play services' TaskApiCall and its Builder (R8 names).
public class k_2 {
    public static class a_2 {
        public j_2 a;
        public boolean b;
        public Feature[] c;

        public k_2 a() {
            return new k_2();
        }
    }
}
