package a4;

// Stand-in for the ads SDK's FullScreenContentCallback (R8 name).
public abstract class j_2 {
}
