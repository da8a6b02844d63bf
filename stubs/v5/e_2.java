package v5;

// Stand-in for Play services' Task (R8 name).
public class e_2<T> {
    public void m(Object result) {
    }
}
