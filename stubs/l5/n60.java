package l5;

import java.util.concurrent.Executor;

// Stand-in for the ads SDK's executors (R8 name).
public class n60 {
    public static final Executor b = adconfig.ExecutorHolder.backgroundExecutor;
}
