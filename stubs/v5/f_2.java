package v5;

// Stand-in for Play services' TaskCompletionSource (R8 name).
public class f_2 {
    public e_2 a;
}
