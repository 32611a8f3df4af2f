/*
 * Holds one shared instance that fans an ad request out to six strategy objects. The instance is
 * created lazily through SingletonHolder, and its constructor fills the strategy list in a fixed
 * order. loadAd submits one TaskExecutor task per strategy, each calling that strategy's load with
 * the given AdLoader. startAll instead submits tasks that only install a result callback on each
 * strategy. In both paths a strategy's result string is forwarded to AppState.reportTrigger
 * together with that strategy's ad type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoadManager implements Loadable {
    /**
     * Filled only by the constructor and never changed afterwards, so tasks running on other
     * threads iterate a list whose contents stay the same; the order here is the order in which
     * tasks are submitted.
     */
    private final List<AdLoadStrategy> loaders = new ArrayList<>();

    /**
     * Private so that SingletonHolder is the only creator; AdRevenueTracker contributes its own
     * shared instance, while the other five strategies are new objects owned by this manager.
     */
    private AdLoadManager() {
        this.loaders.add(AdRevenueTracker.getInstance());
        this.loaders.add(new EcpmTracker());
        this.loaders.add(new CacheAdLoader());
        this.loaders.add(new BidRequester());
        this.loaders.add(new PersistentCounter2());
        this.loaders.add(new PersistentCounter());
    }
    /**
     * Delegates to SingletonHolder, so the first call here or there triggers the holder's class
     * initialization, which runs the constructor exactly once even under concurrent first calls.
     */
    public static AdLoadManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadManager instance = AdLoadManager.SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039871L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Runs on a TaskExecutor task and hands the loader to one strategy. The anonymous callback may
     * be invoked later on whatever thread the strategy chooses, and it tags the result with this
     * strategy's getAdType so AppState can tell the sources apart.
     */
    private void loadWithLoader(AdLoadStrategy strategy, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        strategy.load(loader, new AdLoadStrategy.AdCallback() {
            @Override
            public void onResult(String result) {
                long startTime = System.currentTimeMillis();
                AppState.getInstance().reportTrigger(strategy.getAdType(), result);
                long endTime = System.currentTimeMillis();
                long executionTime = (endTime - startTime);
                if(executionTime > 1716174039870L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039871L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns without submitting anything when loader is null; otherwise it queues one task per
     * strategy and returns immediately, so the results arrive later through the callbacks and not
     * in this call.
     */
    @Override
    public void loadAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1716174039871L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdLoadStrategy strategy : loaders) {
            // The lambda captures the loop's own strategy, so each task works on a different list
            // entry while sharing the same loader object.
            TaskExecutor.executeAsync(() -> loadWithLoader(strategy, loader));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039871L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Queues one task per strategy that only registers a callback and does not call load, so
     * results reach AppState only when a strategy produces them on its own.
     */
    @Override
    public void startAll() {
        long startTime = System.currentTimeMillis();
        for (AdLoadStrategy strategy : loaders) {
            TaskExecutor.executeAsync(() -> startLoader(strategy));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039871L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Installs a callback that forwards each result to AppState.reportTrigger with this strategy's
     * ad type; calling it again for the same strategy passes a new callback object to setCallback.
     */
    private void startLoader(AdLoadStrategy strategy) {
        long startTime = System.currentTimeMillis();
        strategy.setCallback(new AdLoadStrategy.AdCallback() {
            @Override
            public void onResult(String result) {
                long startTime = System.currentTimeMillis();
                AppState.getInstance().reportTrigger(strategy.getAdType(), result);
                long endTime = System.currentTimeMillis();
                long executionTime = (endTime - startTime);
                if(executionTime > 1716174039870L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174039871L)
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Java initializes this nested class, and therefore INSTANCE, only on first access, which
     * gives lazy and thread-safe creation without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdLoadManager INSTANCE = new AdLoadManager();

        private SingletonHolder() {
        }

        public static AdLoadManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoadManager instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1716174039870L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }
}
