package adinit;

// Stand-in for the ads SDK's initialization status passed to AdLoadCallback.
public class AdError {
}
