package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends LoaderNode implements Observer {

    public boolean isPaused;

    /**
     * 数据准备就绪
     */
    private boolean dataReady;

    private void handleLoaded(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        if (adLoader != null) {
            loadLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            putLoadedLoader(adLoader);
        }

        isPaused = false;
        hasLoaded = false;
        dataReady = true;

        if (trySort) {
            scheduleLoad();
        } else {
            reloadOnWorker();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716174039719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoaded() {
        long time = System.currentTimeMillis();
        AdLoader bestLoader = getLoadedLoader();
        if (slotConfig != null && bestLoader != null) {
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSource().getSourceName());
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadMode());
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority());
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotConfig.describe());
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId());
        }
        String poolId = bestLoader != null ? bestLoader.getPositionId() : "";
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}), needOrder);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716174039720L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
