package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the main thread (now, posted, or delayed; cancellable) and on a shared
 * background worker.
 */
public final class MainThreadRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private MainThreadRunner() {
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // main thread: posted

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runInUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void postOnMainThreadDelay(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    // main thread: at once when already on it

    public static void runOnMainThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runInUiThread(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnMain(Runnable task) {
        runOnMainThread(task);
    }

    // cancelling a posted task

    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void cancelDelayed(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void remove(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    // background worker

    public static void run(Runnable task) {
        WORKER.execute(task);
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    /** Runs the task on the worker; when {@code newTask} is false and the caller is a worker already, runs it at once. */
    public static void runInBackground(Runnable task, boolean newTask) {
        if (!newTask && !isMainThread()) {
            task.run();
        } else {
            WORKER.execute(task);
        }
    }

    public static void postWithFlag(Runnable task, boolean newTask) {
        runInBackground(task, newTask);
    }
}
