package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work: results to the main thread once it is idle, requests to the background worker at once.
 */
public final class TaskPoster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskPoster() {
    }

    /** Runs the task on the main thread when its queue is idle. */
    public static void postOnIdle(Runnable task) {
        MAIN.post(() -> Looper.myQueue().addIdleHandler(() -> {
            task.run();
            return false;
        }));
    }

    /** Runs the task on the background worker now. */
    public static void postNow(Runnable task) {
        MainThreadRunner.execute(task);
    }
}
