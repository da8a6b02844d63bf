package b5;

// Stand-in for Play services' Preconditions (R8 name): checks nothing.
public class h_2 {
    public static Object f(Object value, String message) {
        return value;
    }

    public static void c(String message) {
    }
}
