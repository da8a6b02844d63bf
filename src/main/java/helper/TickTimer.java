package helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main looper that can be paused and resumed: onTick every interval, onFinish
 * when the remaining time runs out.
 */
public abstract class TickTimer {

    private final long millisInFuture;
    private final long countdownInterval;
    private final boolean runAtStart;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private long pausedRemaining;
    private boolean paused;
    private boolean cancelled;

    public TickTimer(long millisInFuture, long countdownInterval, boolean runAtStart) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
        this.runAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Starts the countdown, paused unless runAtStart was given. */
    public final TickTimer create() {
        cancelled = false;
        pausedRemaining = millisInFuture;
        paused = true;
        if (runAtStart) {
            resume();
        }
        return this;
    }

    public final void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    public final void pause() {
        if (!paused && !cancelled) {
            pausedRemaining = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
            paused = true;
            handler.removeCallbacks(tick);
        }
    }

    public final void resume() {
        if (paused && !cancelled) {
            paused = false;
            stopTimeInFuture = SystemClock.elapsedRealtime() + pausedRemaining;
            handler.post(tick);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (paused || cancelled) {
                return;
            }
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                cancelled = true;
                onFinish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(left, countdownInterval));
        }
    };
}
