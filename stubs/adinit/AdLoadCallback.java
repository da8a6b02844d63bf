package adinit;

// Stand-in for the ads SDK's initialization-complete listener.
public interface AdLoadCallback {
    void onComplete(AdError adError);
}
