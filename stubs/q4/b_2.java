package q4;

// Stand-in for the ads SDK's QueryInfoGenerationCallback (R8 name).
public abstract class b_2 {
}
