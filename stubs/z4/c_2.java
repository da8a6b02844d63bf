package z4;

// Stand-in for Play services' ConnectionCallbacks (R8 name).
public interface c_2 {
}
