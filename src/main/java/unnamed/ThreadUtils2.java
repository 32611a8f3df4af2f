/*
 * Static helpers that schedule Runnables on the main thread, on one lazily started background
 * HandlerThread, or through TaskExecutor.executeAsync. Handlers are created on first use. The
 * background one is made by double-checked locking in initBackgroundHandler. The main one is made
 * either by the synchronized initMainHandler or by the inline double-checked block in postToMain,
 * both on the class lock. Each public entry point ignores a null runnable, and the remove methods
 * do nothing until the matching handler exists.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Bound to the main Looper; created by whichever of initMainHandler and postToMain runs first.
     */
    private static Handler mainHandler;
    /**
     * Stays null until the first postBackgroundDelayed, so removeBackgroundCallbacks before that
     * call has no effect.
     */
    private static Handler backgroundHandler;
    /**
     * Started once in initBackgroundHandler; no method here quits its Looper.
     */
    private static HandlerThread handlerThread;

    public ThreadUtils2() {
    }


    /**
     * Creates the background thread on first use, then queues the runnable on it after
     * delayMillis. A delay of 0 still queues rather than running inline.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        if (runnable == null) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
            long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
            long threshold = 1716174040470L; // 设置耗时阈值
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must come before postDelayed because backgroundHandler is null until the first call.
        initBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delayMillis);


        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    private static void initBackgroundHandler() {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        // Double-checked: the outer test skips the lock once the handler exists, and the inner
        // test stops two racing callers from each starting a HandlerThread.
        if (backgroundHandler == null) {
            synchronized(ThreadUtils2.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // HandlerThread.getLooper returns null for a thread that is not alive and
                    // otherwise waits until its Looper is ready, so start must come first.
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Static synchronized, so it holds the same class lock as the block in postToMain, and at most
     * one main Handler is created.
     */
    private static synchronized void initMainHandler() {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Always queues on the main Looper, even when called from the main thread, unlike postToMain
     * with alwaysPost false.
     */
    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        if (runnable == null) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
            long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
            long threshold = 1716174040470L; // 设置耗时阈值
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initMainHandler();
        // A delay of 0 still posts, so the runnable runs after the caller's current work rather
        // than inline.
        mainHandler.postDelayed(runnable, delayMillis);

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Removes only pending posts of this exact Runnable instance; runnables already running are
     * not affected.
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
            long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
            long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
            long threshold = 1716174040470L; // 设置耗时阈值
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Before mainHandler exists nothing can be queued on it, so the call returns without effect.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
            long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
            long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
            long threshold = 1716174040470L; // 设置耗时阈值
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Passes alwaysPost true, so the runnable is always queued on the main thread and never runs
     * inline, even for a main-thread caller.
     */
    public static void runOnMain(Runnable runnable) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        postToMain(runnable, true);

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Example: on the main thread with alwaysPost false, the runnable runs before this returns.
     * With alwaysPost true, or from any other thread, it is posted and runs later on the main
     * thread.
     */
    public static void postToMain(Runnable runnable, boolean alwaysPost) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时間（毫秒）
        if (runnable == null) {
            long endTime = System.currentTimeMillis(); // 獲取方法執行結束的時間（毫秒）
            long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
            long threshold = 1716174040470L; // 設置耗時閾值
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The same lazy creation as initMainHandler, done inline with double-checked locking on
        // the class lock.
        if (mainHandler == null) {
            synchronized(ThreadUtils2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        // A thread with no Looper gets null from myLooper, which never equals the main Looper, so
        // such callers always post.
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;



    }

    /** Runs the task off the main thread: at once when already on a worker (unless alwaysPost), else through execute. */
    public static void postToAsyncThread(Runnable runnable, boolean alwaysPost) {
        if (runnable == null) {
            return;
        }
        // Any Looper other than the main one, such as a HandlerThread's, counts as off the main
        // thread here.
        if (Looper.myLooper() != Looper.getMainLooper() && !alwaysPost) {
            runnable.run();
        } else {
            execute(runnable);
        }
    }

    /**
     * Passes any non-null runnable to TaskExecutor.executeAsync, whatever thread the caller is on.
     */
    public static void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        if (runnable == null) {
            long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
            long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
            long threshold = 1716174040470L; // 设置耗时阈值
            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.executeAsync(runnable);

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174040470L; // 设置耗时阈值
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }
}
