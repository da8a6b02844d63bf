package a4;

// Stand-in for the ads SDK's AdLoadCallback (R8 name).
public abstract class c_2<T> {
}
