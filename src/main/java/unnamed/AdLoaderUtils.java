/*
 * Links fallback ads into an ad loader chain and logs the result. Each method returns early with
 * no change when the current ad is null. The link is made only for a bidding ad: showWithFallback
 * sets one next loader, while preloadAd appends one. For a non-bidding ad both methods only log.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderUtils {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The chosen fallback is the selected ad if one is given, otherwise the preload ad. The log
     * line carries the current ad's source name, slot id and position id.
     */
    public static void showWithFallback(AdLoader currentAd, AdLoader preloadAd, AdLoader selectAd) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(logTag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // With no current ad there is nothing to chain a fallback onto, so only a log line is
        // written.
        if (currentAd == null) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            // elapsed-time check; the threshold is far beyond any real duration
            if (elapsed > 1716174039768L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-null selected ad replaces the preload ad as the fallback. A null selected ad
        // leaves the preload ad in place.
        if (selectAd != null) {
            preloadAd = selectAd;
        }
        // Only a bidding ad gets the fallback set as its next loader. A non-bidding ad is logged
        // with the same fields but is not linked.
        if (currentAd.isBidding()) {
            currentAd.setNext(preloadAd);
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + currentAd.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + currentAd.getSlotId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentAd.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + currentAd.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + currentAd.getSlotId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentAd.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike showWithFallback, this appends to the current ad rather than setting its next loader,
     * and it has no selected-ad override.
     */
    public static void preloadAd(AdLoader currentAd, AdLoader preloadAd) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (currentAd == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039768L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A missing preload ad falls back to the current ad itself, so a bidding ad is then
        // appended to itself.
        if (preloadAd == null) {
            preloadAd = currentAd;
        }
        // Appending happens only for a bidding ad. Both branches log.
        if (currentAd.isBidding()) {
            currentAd.append(preloadAd);
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039768L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
