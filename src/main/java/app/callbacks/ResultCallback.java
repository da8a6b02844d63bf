/*
 * Implemented by the navigators and view actions, none of which reads result.
 */
package app.callbacks;

/**
 * Called when a step that may show an ad is over, so the next screen can open.
 */
public interface ResultCallback {
    void onResult(String result);
}
