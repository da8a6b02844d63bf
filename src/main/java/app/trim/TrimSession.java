/*
 * Flag object shared between the UI thread and TrimRunnable's worker thread.
 */
package app.trim;

/** A running cut; back sets cancelled and the worker stops at its next sample. */
public class TrimSession {
    public volatile boolean cancelled;
}
