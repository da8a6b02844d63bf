package h4;

// Stand-in for the ads SDK's client holder (R8 name).
public class p_2 {
    public static final p_2 f = new p_2();
    public Object b;
}
