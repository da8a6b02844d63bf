/*
 * Holds one cut's inputs and wiring. The caller sets the times, listener and executor before
 * TrimRunnable runs, and TrimRunnable fills in session itself.
 */
package app.trim;

import java.util.concurrent.ExecutorService;

/** One part to cut: startMs to endMs of srcPath, written to outPath by a TrimRunnable. */
public class TrimTask {

    /** Called on the worker thread. */
    public interface Listener {
        void onProgress(float percent);

        void onDone();

        void onFailed(Exception e);
    }

    public final String srcPath;
    public final String outPath;
    /**
     * In milliseconds; TrimRunnable multiplies by 1000 to get microseconds.
     */
    public int startMs;
    public int endMs;
    public Listener listener;
    public TrimSession session;
    public ExecutorService executor;

    public TrimTask(String srcPath, String outPath) {
        this.srcPath = srcPath;
        this.outPath = outPath;
    }
}
