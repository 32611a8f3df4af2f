/*
 * Ad manager built on BaseAdManager whose readiness check walks a chain of loaders. isReady
 * inspects the loader returned by findCachedLoader(true). When that loader cannot serve, it asks
 * findLoader for a replacement, swaps it in with detachLoader and insertLoader, and checks again.
 * With no current loader it defers to parent. Showing is handed to MultiAdController.loadAndShow,
 * and shouldSkipLoad never blocks a load.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends BaseAdManager {

    public ChainedAdLoader(Tile tile, PositionConfigBean config) {
        super(tile, config);
        // Joins adType, the tile description and level, which the super constructor must already
        // have set; the result prefixes the log lines written in isReady.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + tile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // The loader currently in use, looked up with true; null means none is held and the parent
        // branch below decides.
        AdLoader currentLoaderToCheck = findCachedLoader(true);
        if (currentLoaderToCheck != null) {
            // Ready in two cases: the loader is not shown, not expired and not cached; or it has
            // not finished loading and PrioritizedLoader does not judge its cache expired. For
            // example, a loaded, cached, unexpired loader fails the first test (cached) and the
            // second (loaded), so a replacement is sought.
            if ((!currentLoaderToCheck.isShown() && !currentLoaderToCheck.isExpired() && !currentLoaderToCheck.isCached())
                    || (!currentLoaderToCheck.isLoaded() && !PrioritizedLoader.isCacheExpired(currentLoaderToCheck))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // The current loader's cached flag is passed to findLoader as its argument; a null
            // result ends the search with false.
            AdLoader nextLoader = findLoader(currentLoaderToCheck.isCached());
            if (nextLoader != null) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId(), preserveOrder);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old loader is detached before the new one is inserted, then isReady runs
                // again to judge the new state; each swap adds one stack frame.
                detachLoader(currentLoaderToCheck);
                insertLoader(nextLoader);
                boolean result = isReady();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // With no loader of its own the answer comes from parent, which may in turn defer further
        // up; with no parent the result is false.
        if (parent != null) {
            boolean result = parent.isReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int priority) {
        long startTime = System.currentTimeMillis();
        MultiAdController.loadAndShow(this, activity, priority);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039747L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
