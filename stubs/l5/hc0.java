package l5;

// Stand-in for the ads SDK's web-view load listener (R8 name).
public interface hc0 {
    void g(boolean loaded);
}
