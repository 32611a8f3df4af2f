/*
 * Turns an ad cache monitor on or off according to configuration events posted on the default
 * EventBus. register2 must run before any event can reach onGlobalConfig2Event, and unregister2
 * stops further delivery. Each delivered AdHolder whose config carries a recycle status of 1 makes
 * sure one monitor exists and is running. Any other status stops and releases the current monitor,
 * clears the field and writes a debug log.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheController {
    /**
     * At most one monitor at a time; null means monitoring is off. Only the main-thread handler
     * reads or writes it.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregister2() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039882L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public void register2() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039882L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivered on the main thread. If the holder has no ad, or the ad has no frequency config,
     * the monitor is left exactly as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdHolder adHolder) {
        long startTime = System.currentTimeMillis();
        final AdConfig8 ad = adHolder.getAd();
        if (ad != null && ad.adReqFreqConfig != null) {
            if (ad.adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                // Repeated status-1 events are harmless: once a monitor exists, later events do
                // not create or start another.
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.start();
                }
            } else {
                // Stop comes before release. Clearing the field is also fine when no monitor was
                // running.
                if (cacheMonitor != null) {
                    cacheMonitor.stop();
                    cacheMonitor.release();
                }
                cacheMonitor = null;
                LogUtil.logDebugChunked(StringDecoder.decode(
                        new byte[]{}, new byte[]{}),
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039882L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
