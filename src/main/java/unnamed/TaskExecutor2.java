/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread shared by
 * the whole process. The one instance lives in a nested holder class, so it is created the first
 * time getInstance is reached, and post is a static shortcut that queues a task on it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {

    /**
     * Never shut down in this class, so its worker stays ready for later tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor2 getInstance() {
        long startTime = System.currentTimeMillis();
        final TaskExecutor2 taskExecutor = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskExecutor;
    }

    public static void post(final Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(final Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Returns without waiting; a task that throws ends only that task, and the executor starts
        // a fresh thread for the next one.
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class SingletonHolder {

        /**
         * Created during class initialization, which the JVM runs once and thread-safely, so no
         * locking is needed.
         */
        private static final TaskExecutor2 instance = new TaskExecutor2();

        private SingletonHolder() {
        }

        public static TaskExecutor2 getInstance() {
            long startTime = System.currentTimeMillis();
            final TaskExecutor2 taskExecutor2 = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return taskExecutor2;
        }
    }
}
