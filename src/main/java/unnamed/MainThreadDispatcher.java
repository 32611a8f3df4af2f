package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work to the main thread.
 */
public final class MainThreadDispatcher {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadDispatcher() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Runs the task on the main thread: at once when already there, unless {@code alwaysPost}. */
    public static void dispatch(Runnable task, boolean alwaysPost) {
        if (!alwaysPost && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void execute(Runnable task) {
        dispatch(task, false);
    }

    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
