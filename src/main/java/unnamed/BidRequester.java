/*
 * Provides a load strategy that reports a bid value for some loaders. For a non-null loader whose
 * source type is 6 or 4, load passes the loader's eCPM to AdRevenueTracker's emitDecimal. When
 * that call hands back a bid amount, load logs the ad id and the amount and gives the amount's
 * string form to the callback. For any other source type, or for a null loader, the callback is
 * never invoked. setCallback keeps nothing, so only the callback passed to load is used, and
 * getAdType always returns 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BidRequester implements AdLoadStrategy {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void load(AdLoader loader, AdLoadStrategy.AdCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039873L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // getSourceType() is read without a null check, so every non-null loader must supply a
            // source type.
            int sourceType = loader.getSourceType().getType();
            if (sourceType == 6 || sourceType == 4) {
                AdRevenueTracker.getInstance().emitDecimal(loader.getEcpm(), (bidAmount) -> {
                    long callbackStartMillis = System.currentTimeMillis();
                    String adId = loader.getAdId();
                    String tag = LOG_TAG;
                    LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                    LogUtil.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidAmount.toString());
                    // The same toString() text is both logged and passed on, so the callback
                    // receives exactly what was logged.
                    callback.onResult(bidAmount.toString());
                    long callbackElapsed = System.currentTimeMillis() - callbackStartMillis;
                    if (callbackElapsed > 1716174039873L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039873L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void setCallback(AdLoadStrategy.AdCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    @Override public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }

}
