/*
 * Controls loading for one ad tile by extending BaseAdManager and using fields inherited from it
 * (context, level, logTag, activeLoader, adListener, loaderManager, log, preserveOrder). It
 * reports itself as always ready, never skipped and accepting no loader through checkLoader.
 * startLoad passes a loader on to the base class only when that loader is already ready. When a
 * loader signals readiness, onLoaderReady notifies the request's listener and hands control to the
 * base class afterwards. If a loader is already active, it first reports completion to
 * loaderManager and then processes the loaded ad.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandler extends BaseAdManager {


    public AdLoadHandler(Tile tile, PositionConfigBean positionConfigBean) {
        super(tile, positionConfigBean);
        // logPrefix is built after super(...) returns, so the inherited context and level are read
        // once the base constructor has run. It joins context, the tile's description and level
        // with decoded separators and starts every log line this handler writes.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + context + StringDecoder.decode(new byte[]{}, new byte[]{}) + tile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        // The result is true whatever happens above; the timing block never changes what is
        // returned.
        return true;
    }

    @Override
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        // Always false, so callers of this handler never skip a load on its account.
        return false;
    }

    @Override
    public void showAd(Activity activity, int state) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public boolean checkLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        // Returns false for every loader, including null, because the argument is never read.
        return false;
    }

    @Override
    public void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A loader that is not ready is logged with the prefix and dropped before super.startLoad.
        // No load begins for it, and the method returns early.
        if (!adLoader.isReady()) {
            LogUtil.logInfo(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long callTime = endTime - startTime;
            StringBuilder sb = new StringBuilder();
            if (callTime > 1716174039747L) {
                sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return;
        }

        super.startLoad(adLoader);
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The entry is written to file with the inherited preserveOrder flag before either branch
        // runs.
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);

        // With no active loader, only the listener is told. With one, a decoded note goes into the
        // log buffer and loaderManager.onLoadComplete gets this loader with false. The listener is
        // then told, and handleLoadedAd runs last.
        if (activeLoader == null) {
            dispatchResult(adListener, adLoader);
        } else {

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderManager.onLoadComplete(adLoader, false);

            dispatchResult(adListener, adLoader);

            handleLoadedAd(adLoader);
        }

        // The base class handles the event only after this handler's own notification, so the
        // listener hears of the load first in both branches.
        super.onLoaderReady(adLoader);
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174039747L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    /** Tells the request's listener that an ad of the chain is loaded. */
    private void dispatchResult(AdListener4 callback, AdLoader adLoader) {
        // A null callback is skipped, so a request without a listener still finishes. The adLoader
        // argument is not used.
        if (callback != null) {
            callback.onAdLoaded();
        }
    }
}
