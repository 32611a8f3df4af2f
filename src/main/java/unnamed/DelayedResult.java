package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits for one result (BaseAdManager's preload waits for the strategy config): hands the first result to its callback,
 * or the fallback value when none came within the given seconds, then runs the finish action (which stops the waiting).
 */
public class DelayedResult<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> callback;
    private final AtomicBoolean done = new AtomicBoolean(false);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout;
    private Runnable finishAction;

    public DelayedResult(ResultCallback2<T> callback, int timeoutSeconds, T fallback) {
        this.callback = callback;
        this.timeout = () -> onResult(fallback);
        handler.postDelayed(timeout, timeoutSeconds * 1000L);
    }

    public void setFinishAction(Runnable finishAction) {
        this.finishAction = finishAction;
    }

    @Override
    public void onResult(T result) {
        if (!done.compareAndSet(false, true)) {
            return;
        }
        handler.removeCallbacks(timeout);
        if (callback != null) {
            callback.onResult(result);
        }
        if (finishAction != null) {
            finishAction.run();
        }
    }
}
