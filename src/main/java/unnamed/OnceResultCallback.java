/*
 * Wraps another ResultCallback2 so that only the first onResult call, from any thread, reaches it;
 * every later call is dropped. A null delegate is accepted, and calls are then swallowed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> delegate;
    /**
     * compareAndSet makes the first caller the only winner; the flag is set even when the delegate
     * is null, so no later call is ever forwarded.
     */
    private final AtomicBoolean delivered;

    public OnceResultCallback(ResultCallback2<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        //保证只回调一次
        if (delivered.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(t);
        }
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039878L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
