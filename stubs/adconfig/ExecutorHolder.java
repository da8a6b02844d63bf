package adconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for the ads SDK's executors.
public class ExecutorHolder {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool();
    public static final Executor secondaryExecutor = backgroundExecutor;
}
