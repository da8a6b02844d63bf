package h4;

// Stand-in for the ads SDK's client settings holder (R8 name): every setting is off.
public class r_2 {
    public static final r_2 d = new r_2();
    public final Settings c = new Settings();

    public static class Settings {
        public Object a(Object key) {
            return Boolean.FALSE;
        }
    }
}
