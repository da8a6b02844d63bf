package l5;

// Stand-in for the ads SDK's settable future (R8 name).
public class h70 {
    public void a(Object result) {
    }

    public void c(Throwable error) {
    }
}
