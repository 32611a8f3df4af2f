/*
 * Provides one lazily created, shared thread pool for background work. getInstance returns the
 * single manager, and getExecutor builds a ManagedExecutor sized from the CPU count on first use.
 * That executor creates its ThreadPoolExecutor only on the first execute call, using the shared
 * thread factory. Both lazy steps use double-checked locking on volatile fields, so threads racing
 * on first use get one object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器.
 */
public class ExecutorManager {

    private static volatile ExecutorManager instance;

    /**
     * Shared by every pool this class creates. The counter starts at 1 and is atomic, so thread
     * name suffixes rise without repeats across threads.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long startTime = System.currentTimeMillis();
            Thread result = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1716174040470L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    };

    public static ExecutorManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The unlocked read skips the lock once the instance is set. The second check inside stops
        // two racing threads from both constructing, and volatile makes the published object
        // visible fully built.
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040471L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        ThreadFactory result = threadFactory;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040471L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private volatile ManagedExecutor executor;
    /**
     * A private lock, so code synchronizing on the manager itself cannot block executor creation.
     */
    private final Byte[] lock = new Byte[0];

    private ExecutorManager() {

    }

    public ManagedExecutor getExecutor() {
        long startTime = System.currentTimeMillis();
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int coreCount = DeviceInfo.getCpuCount();
                    // Example: with 4 cores, the pool gets 5 core threads and up to 9 threads in
                    // total, and extra idle threads end after 30000 ms.
                    int maxCount = coreCount * 2 + 1;
                    executor = new ManagedExecutor(coreCount + 1, maxCount, 30 * 1000L);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040471L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }


    public static class ManagedExecutor {

        /**
         * Created on the first execute rather than in the constructor, so an executor that is
         * never used starts no threads.
         */
        private volatile ThreadPoolExecutor pool;

        private int corePoolSize;

        private int maxPoolSize;

        private long keepAliveMillis;

        public ManagedExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * Synchronized so the lazy pool creation and each submission happen under this executor's
         * monitor. Tasks run on pool threads, not on the caller's thread.
         */
        public synchronized void execute(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            if (pool == null) {
                // At most 128 tasks wait in the queue, and threads beyond the core count start
                // only when it is full. Once all max threads are busy and the queue is full, the
                // oldest queued task is dropped without notice to admit the new one.
                pool = new ThreadPoolExecutor(
                        this.corePoolSize,
                        this.maxPoolSize,
                        this.keepAliveMillis,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),
                        ExecutorManager.getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy()
                );
            }
            pool.execute(runnable);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1716174040470L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        public synchronized void remove(Runnable task) {
            long startTime = System.currentTimeMillis();
            // Only a task still waiting in the queue is removed; a running task keeps running.
            // Calls made before the first execute do nothing.
            if (task != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                pool.remove(task);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1716174040470L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
