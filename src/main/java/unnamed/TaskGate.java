package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * Lets one load of an ad position run at a time (AdSlotController): a task for a position runs at once when no load
 * of it is under way and waits otherwise; releasing the position runs the next waiting task. It also keeps whether a
 * reward video is on screen.
 */
public final class TaskGate {
    private static final TaskGate INSTANCE = new TaskGate();

    private final Map<String, Queue<Runnable>> waiting = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private TaskGate() {
    }

    public static TaskGate getInstance() {
        return INSTANCE;
    }

    /** Runs the task now if the position is free (and holds it), or when it is released. */
    public void runWhenKeyReady(String key, Runnable task) {
        synchronized (waiting) {
            Queue<Runnable> queue = waiting.get(key);
            if (queue != null) {
                queue.add(task);
                return;
            }
            waiting.put(key, new ArrayDeque<>());
        }
        task.run();
    }

    /** Frees the position on the main thread; the next waiting task of it runs then. */
    public void releaseKeyAsync(String key) {
        mainHandler.post(() -> {
            Runnable next;
            synchronized (waiting) {
                Queue<Runnable> queue = waiting.get(key);
                next = queue != null ? queue.poll() : null;
                if (next == null) {
                    waiting.remove(key);
                }
            }
            if (next != null) {
                next.run();
            }
        });
    }

    /** Whether a reward video is on screen. */
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
