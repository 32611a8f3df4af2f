package unnamed;

/**
 * Runs work on the main thread or the background worker of {@link MainThreadRunner}, now or after a delay.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void runOnMain(Runnable task) {
        MainThreadRunner.runOnMainThread(task);
    }

    public static void postMainDelayed(Runnable task, long delayMillis) {
        MainThreadRunner.postDelayed(task, delayMillis);
    }

    public static void execute(Runnable task) {
        MainThreadRunner.execute(task);
    }

    /** Runs the task on the background worker after the delay. */
    public static void postBackgroundDelayed(Runnable task, long delayMillis) {
        MainThreadRunner.postDelayed(() -> MainThreadRunner.execute(task), delayMillis);
    }
}
