/*
 * Delivers BidCallback results through ThreadUtils2.runOnMain and skips null callbacks, so callers
 * need no null check of their own. notifySuccess wraps onSuccess in a Runnable, and notifyFail
 * wraps onFail in the same way. Each one captures the callback and the payload as final locals, so
 * the posted Runnable can still use them after the method has returned.
 */
package unnamed;

/**
 * BidCallback 接口安全调用辅助类
 */
public class CallbackNotifier {

    /**
     * The type parameter ties the result type to the callback's own parameter, so a mismatched
     * result fails at compile time.
     */
    public static <T> void notifySuccess(final BidCallback<T> callback, final T result) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716174040444L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the raw BidCallback type, so a callback of any parameterization is accepted. The
     * message is passed to onFail as given, even when it is null.
     */
    public static void notifyFail(final BidCallback callback, final String message) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onFail(message);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716174040445L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
