/*
 * Builds Volley RequestQueues with a disk cache under the app cache directory and keeps two lazily
 * created shared queues. The default queue delivers results through SERIAL_EXECUTOR, which runs
 * tasks one at a time on THREAD_POOL_EXECUTOR. The low-thread queue uses Volley's standard
 * delivery. Both getters are synchronized, so the first caller's Context creates each queue and
 * later Contexts are ignored.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * RequestQueueManager 管理类，用于线程池和 RequestQueue
 */
public class RequestQueueManager {
    private RequestQueueManager() {
    }


    /**
     * 创建 RequestQueue
     *
     * @return RequestQueue
     */
    public static RequestQueue createRequestQueue(Context context, int threadPoolSize) {


        final long startTime = System.currentTimeMillis();

        // 缓存目录
        final String cachePath = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The cache lives in a subdirectory of context.getCacheDir(), so the system may clear it
        // when storage is low.
        final File cacheDir = new File(context.getCacheDir(), cachePath);

        BasicNetwork basicNetwork = new BasicNetwork((HttpStack) new DefaultHttpStack());

        // threadPoolSize sets the number of network dispatcher threads. Routing delivery through
        // SERIAL_EXECUTOR means response callbacks run in submission order on pool threads, not on
        // the main thread.
        RequestQueue requestQueue = new RequestQueue(
                new DiskBasedCache(cacheDir),
                basicNetwork,
                threadPoolSize,
                new ExecutorDelivery(SERIAL_EXECUTOR));

        // Without start() the dispatchers never run and added requests would wait forever.
        requestQueue.start();

        final long tampStamp = System.currentTimeMillis() - startTime;
        if (tampStamp > 1716174040446L) {
            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    private static RequestQueue createLowThreadQueue(Context context) {
        final long startTime = System.currentTimeMillis();

        BasicNetwork basicNetwork = new BasicNetwork(new DefaultHttpStack());

        // 缓存目录
        final String cachePath = StringDecoder.decode(new byte[]{}, new byte[]{});

        final File cacheDir = new File(context.getCacheDir(), cachePath);

        // Uses Volley's three-argument constructor, so responses are delivered on the main looper.
        // The dispatcher count is clamped to 4–6 from MAX_POOL_SIZE: 1 CPU gives 3, raised to 4; 2
        // CPUs give 5; 3 or more CPUs give 7 or more, capped to 6.
        RequestQueue requestQueue = new RequestQueue(
                new DiskBasedCache(cacheDir),
                basicNetwork,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4)));

        requestQueue.start();
        final long tampStamp = System.currentTimeMillis() - startTime;
        if (tampStamp > 1716174040446L) {
            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    /**
     * 获取共享的 RequestQueue（4 到 6 个线程）
     */
    public static synchronized RequestQueue getLowThreadQueue(Context context) {
        final long startTime = System.currentTimeMillis();
        // Created once and reused; this is safe only because the method is synchronized.
        if (lowThreadQueue == null) {
            lowThreadQueue = createLowThreadQueue(context);
        }
        final RequestQueue RequestQueue = lowThreadQueue;
        final long tampStamp = System.currentTimeMillis() - startTime;
        if (tampStamp > 1716174040446L) {
            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return RequestQueue;
    }

    /**
     * 获取默认线程数的 RequestQueue
     */
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        final long startTime = System.currentTimeMillis();
        if (defaultQueue == null) {
            // defaultThreads is read only on this first creation, so changing it afterwards does
            // not affect an existing queue.
            defaultQueue = createRequestQueue(context, defaultThreads);
        }
        final RequestQueue queue = defaultQueue;
        final long tampStamp = System.currentTimeMillis() - startTime;
        if (tampStamp > 1716174040446L) {
            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }


    private static final int DEFAULT_PRIORITY = 1;

    private static RequestQueue lowThreadQueue;
    private static RequestQueue defaultQueue;


    /**
     * Evaluated once at class initialization. On 4 CPUs the pool has a core of 5 threads and a
     * maximum of 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    // 核心线程数为 CPU 数 + 1
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    /**
     * Numbers threads from 1 with a decoded prefix. AtomicInteger keeps numbers unique when the
     * pool creates threads concurrently.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            final long startTime = System.currentTimeMillis();
            final Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            final long tampStamp = System.currentTimeMillis() - startTime;
            if (tampStamp > 1716174040445L) {
                System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };


    /**
     * With a bounded queue of 128, threads beyond the core count are added only once the queue is
     * full. When the queue and all MAX_POOL_SIZE threads are busy, execute rejects the task with
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);
    // 线程池核心对象
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * Non-core threads that stay idle for one second are released.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1L,
            TimeUnit.SECONDS,
            WORK_QUEUE,
            THREAD_FACTORY
    );

    // 默认线程池个数
    private static int defaultThreads = 3;

    /**
     * Serializes tasks on top of the shared pool: at most one wrapped task runs at a time, in
     * submission order. A null activeTask means the executor is idle.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable activeTask;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            final long startTime = System.currentTimeMillis();

            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    final long startTime = System.currentTimeMillis();

                    try {
                        command.run();
                    } finally {
                        // This runs in finally, so a command that throws still hands off to the
                        // next one. Without it the queue would stall permanently.
                        scheduleNext();
                        final long tampStamp = System.currentTimeMillis() - startTime;
                        if (tampStamp > 1716174040446L) {
                            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Only starts work when idle. Otherwise the running task's finally schedules it, which
            // keeps the one-at-a-time order.
            if (activeTask == null) {
                scheduleNext();
            }
            final long tampStamp = System.currentTimeMillis() - startTime;
            if (tampStamp > 1716174040446L) {
                System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Synchronized on the same instance as execute, so polling and setting activeTask cannot
         * interleave with a new submission. When tasks is empty, activeTask becomes null.
         */
        public synchronized void scheduleNext() {
            final long startTime = System.currentTimeMillis();
            if ((activeTask = tasks.poll()) != null) {
                getThreadPoolExecutor().execute(activeTask);
            }
            final long tampStamp = System.currentTimeMillis() - startTime;
            if (tampStamp > 1716174040446L) {
                System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Executor getThreadPoolExecutor() {
        final long startTime = System.currentTimeMillis();
        final Executor executor = THREAD_POOL_EXECUTOR;
        final long tampStamp = System.currentTimeMillis() - startTime;
        if (tampStamp > 1716174040446L) {
            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    /**
     * Passes a toggle of a named file in cacheDir to ThreadUtils2.execute. The outer timing
     * measures only the hand-off, not the file work.
     */
    private static void touchFile(final File cacheDir) {
        final long startTime = System.currentTimeMillis();

        ThreadUtils2.execute(() -> {
            final long taskStartTime = System.currentTimeMillis();

            // 文件存在则删除，否则创建
            File paramFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (paramFile.exists()) {
                // The boolean result of delete() is ignored, so a failed delete goes unnoticed.
                paramFile.delete();
            } else {
                try {
                    // Creation failures are only printed. The caller gets no signal.
                    paramFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            final long tampStamp = System.currentTimeMillis() - taskStartTime;
            if (tampStamp > 1716174040446L) {
                System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long tampStamp = System.currentTimeMillis() - startTime;
        if (tampStamp > 1716174040446L) {
            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
