/*
 * Chains ad loaders for one slot. Readiness is judged from the cached loader. That loader is
 * swapped for a fresh one from findLoader when it is expired, shown or a backup and may be
 * replaced; when there is no cached loader, the question goes to the parent slot. Showing is
 * handed to MultiAdController.loadAndShow with this slot. Each override times its own body and
 * prints the elapsed milliseconds only when they pass a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainLoader extends AbstractAdSlot {

    public AdChainLoader(Tile cacheKey, PositionConfigBean position) {
        super(cacheKey, position);
        // The log prefix joins adType, the cache key's description and level with decoded
        // separators; adType and level are read after super returns, so they hold whatever
        // AbstractAdSlot set.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int timeOut) {
        long currentTimeMillis = System.currentTimeMillis();

        // Loading and display both happen inside MultiAdController; this method adds only the
        // timing around that call.
        MultiAdController.loadAndShow(this, activity, timeOut);

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039748L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();

        AdLoader cachedLoader = findCachedLoader(true);
        if (cachedLoader != null) {
            // The cached loader has to be replaced: swap in another one and check again
            if ((cachedLoader.isExpired() || cachedLoader.isShown() || cachedLoader.isBackup())
                    && (cachedLoader.canReplace() || PrioritizedLoader.isCacheExpired(cachedLoader))) {
                // findLoader receives whether the old loader was a backup. A null result means no
                // substitute exists, and the slot then reports not ready without removing the old
                // loader.
                AdLoader loader = findLoader(cachedLoader.isBackup());
                if (loader != null) {
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderInfo(), preserveOrder);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is reported removed before the new one is inserted. The whole
                    // check then runs again on the updated slot, so the answer reflects the
                    // inserted loader rather than the stale one.
                    notifyRemoved(cachedLoader);
                    insertLoader(loader);
                    boolean isReadyResult = isReady();

                    long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

                    if (newCurrentTimeMillis > 1716174039748L) {

                        System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return isReadyResult;
                }

                long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

                if (newCurrentTimeMillis > 1716174039748L) {

                    System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
            long newCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;

            if (newCurrentTimeMillis2 > 1716174039748L) {

                System.out.println(newCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A cached loader counts as ready when it needs no swap. It also counts when it is
            // expired, shown or a backup but neither canReplace nor an expired cache allows a
            // swap.
            return true;
        } else {
            // With no cached loader, a parent slot answers instead; without a parent the slot is
            // not ready.
            if (this.parent != null) {
                boolean isReadyResult = this.parent.isReady();

                long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

                if (newCurrentTimeMillis > 1716174039748L) {

                    System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return isReadyResult;
            }
            long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

            if (newCurrentTimeMillis > 1716174039748L) {

                System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Loading is never skipped for this slot; false is returned after the timing check.
     */
    @Override
    public boolean shouldSkipLoad() {
        long currentTimeMillis = System.currentTimeMillis();

        long newCurrentTimeMillis = System.currentTimeMillis() - currentTimeMillis;

        if (newCurrentTimeMillis > 1716174039748L) {

            System.out.println(newCurrentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
