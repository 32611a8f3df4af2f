/*
 * A process-wide cached thread pool reached through a holder-class singleton. getInstance and
 * executeAsync go through SingletonHolder, whose INSTANCE is built when that class is first
 * initialized. execute hands each task to the pool, which starts threads as needed and reuses idle
 * ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    /**
     * A cached pool has no thread limit and reclaims threads that stay idle for sixty seconds.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Private, so SingletonHolder's INSTANCE is the only TaskExecutor.
     */
    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * Shortcut for submitting to the shared instance.
     */
    public static void executeAsync(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        // The task runs on a pool thread, so anything it throws surfaces on that thread rather
        // than in the caller.
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The JVM initializes this class once, on its first use, under its class-initialization lock,
     * so INSTANCE is created exactly once and only when first requested.
     */
    public static class SingletonHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
        private SingletonHolder() {
        }
        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }
    }
}
