/*
 * Load strategy of ad type 6 that reports a cached ad's eCPM to the caller. load acts only on a
 * non-null loader whose status equals 5. It reads the loader's cache key and hands its eCPM to
 * AdRevenueTracker.emitDecimal. The lambda given to emitDecimal logs the key and the emitted
 * value, then passes the value's string form to the callback given to load. A null loader, or any
 * status other than 5, ends without calling that callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CacheAdLoader implements AdLoadStrategy {
    private static final String TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * @param callback AdCallback
     */
    @Override
    public void setCallback(AdCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039872L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param callback AdCallback
     */
    @Override
    public void load(AdLoader adLoader, AdCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns at once, and the callback is never called.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039872L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Any status other than 5 falls through to the end, so the caller gets no result for this
        // load.
        if (adLoader.getStatus() == 5) {
            // Read before the lambda is built so the lambda can capture it for its log line.
            String adCacheKey = adLoader.getCacheKey();
            // The callback given to load is called only from inside this lambda. The result
            // therefore reaches the caller only when emitDecimal invokes the lambda, which need
            // not happen before load returns.
            AdRevenueTracker.getInstance().emitDecimal(adLoader.getEcpm(), cacheBestEcpm -> {
                long startTime1 = System.currentTimeMillis();
                LogUtil.logDebugChunked(TAG, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + adCacheKey);
                LogUtil.logDebugChunked(TAG, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + cacheBestEcpm.toString());
                // The caller receives the emitted value as a string, not as a number.
                callback.onResult(cacheBestEcpm.toString());
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1716174039872L) {
                    System.out.println(elapsed1 + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039872L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039872L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // Fixed type code that identifies this strategy.
        return 6;
    }
}
