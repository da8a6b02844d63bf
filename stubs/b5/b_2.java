package b5;

// Stand-in for Play services' ClientSettings (R8 name).
public class b_2 {
}
