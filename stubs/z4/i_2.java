package z4;

// Stand-in for Play services' OnConnectionFailedListener (R8 name).
public interface i_2 {
}
