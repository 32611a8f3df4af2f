/*
 * Picks one of four AdTask implementations for an AdLoader, and each one runs the same
 * record-and-store sequence. createTask tests the loader's reward, splash and interstitial flags
 * in that order, and any loader matching none of them gets DefaultAdTask. Each task's execute
 * reads a key from its AdRequestController, using a different getter per task type. It logs the
 * loader's name and error message under the placement, fetches a store from AdLoaderPool, sends an
 * error event and puts the loader into that store under the key. setCategory2 is called with the
 * store's slot description both before the report and after the store call.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告任务工厂
 */
public class AdTaskFactory {

    /**
     * Builds a task bound to source and slotId without running it; the caller invokes execute
     * later with a strategy and a loader. The loader passed here only selects the class and is not
     * kept by the task.
     */
    public static AdTask createTask(@NonNull AdLoader loader, AdRequestController source, String slotId) {
        long startTime = System.currentTimeMillis();
        AdTask task;
        // The flags are tested in this order, so a loader reporting both reward and splash becomes
        // a RewardAdTask.
        if (loader.isRewardLoader()) {
            task = new RewardAdTask(source, slotId);
        } else if (loader.isSplashLoader()) {
            task = new SplashAdTask(source, slotId);
        } else if (loader.isInterstitialLoader()) {
            task = new InterstitialAdTask(source, slotId);
        } else {
            task = new DefaultAdTask(source, slotId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039813L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Keys the loader by the controller's splash position id and keeps it in the splash store.
     */
    public static final class SplashAdTask implements AdTask {

        private final String mPlacement;

        private final AdRequestController mSource;

        public SplashAdTask(AdRequestController source, String placement) {
            mSource = source;
            mPlacement = placement;
        }

        @Override
        public void execute(AdPositionStrategy strategy, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            // Read on every execute rather than captured at construction, so it reflects the
            // controller's current value.
            String positionId = mSource.getSplashPositionId();
            LogUtil.logInfo(mPlacement,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getErrorMessage()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            // Fetched from AdLoaderPool on each execute, not held in a field.
            SplashLoaderStore store = AdLoaderPool.newSplashStore();
            strategy.setCategory2(store.describeSlot(positionId));
            // The error event uses code 3 and the loader's own error message, and it is sent
            // before the loader enters the store.
            ReportHelper2.sendErrorEvent(strategy, positionId, 3, loader.getErrorMessage());
            store.saveLoader(positionId, loader);
            strategy.setCategory2(store.describeSlot(positionId));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fallback task for loaders with none of the three flags; its key is the controller's getText
     * value and it stores through LoaderManagerApi.putLoader.
     */
    public static final class DefaultAdTask implements AdTask {

        private final String mPlacement;

        private final AdRequestController mSource;

        public DefaultAdTask(AdRequestController source, String placement) {
            mSource = source;
            mPlacement = placement;
        }

        @Override
        public void execute(AdPositionStrategy strategy, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String positionAlias = mSource.getText();
            LogUtil.logInfo(mPlacement,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getErrorMessage()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionAlias);
            LoaderManagerApi loaderManager = AdLoaderPool.newDefaultStore();
            strategy.setCategory2(loaderManager.describeSlot(positionAlias));
            ReportHelper2.sendErrorEvent(strategy, positionAlias, 3, loader.getErrorMessage());
            loaderManager.putLoader(positionAlias, loader);
            strategy.setCategory2(loaderManager.describeSlot(positionAlias));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys the loader by the controller's getStateCode value and stores it through
     * AdLoaderStore.cacheLoader from AdLoaderPool.defaultFactory.
     */
    public static final class InterstitialAdTask implements AdTask {

        private final AdRequestController mSource;

        private final String mPlacement;

        /**
         * Assigning the two fields in the opposite order from the other tasks has no effect, as
         * both are final and independent.
         */
        public InterstitialAdTask(AdRequestController source, String placement) {
            mPlacement = placement;
            mSource = source;
        }

        @Override
        public void execute(AdPositionStrategy strategy, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            final String text = mSource.getStateCode();
            LogUtil.logInfo(mPlacement,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getErrorMessage()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
            AdLoaderStore store = AdLoaderPool.defaultFactory();
            strategy.setCategory2(store.describeSlot(text));
            ReportHelper2.sendErrorEvent(strategy, text, 3, loader.getErrorMessage());
            store.cacheLoader(text, loader);
            strategy.setCategory2(store.describeSlot(text));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039812L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys the loader by the String returned from the controller's getRetryCount and stores it in
     * the LoaderPool from newLoaderCache.
     */
    public static final class RewardAdTask implements AdTask {

        private final String mPlacement;

        private final AdRequestController mSource;

        public RewardAdTask(AdRequestController source, String placement) {
            mPlacement = placement;
            mSource = source;
        }

        @Override
        public void execute(AdPositionStrategy strategy, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            final String text = mSource.getRetryCount();
            LogUtil.logInfo(mPlacement,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getErrorMessage()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
            LoaderPool pool = AdLoaderPool.newLoaderCache();
            strategy.setCategory2(pool.describeSlot(text));
            ReportHelper2.sendErrorEvent(strategy, text, 3, loader.getErrorMessage());
            pool.putLoader(text, loader);
            strategy.setCategory2(pool.describeSlot(text));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039812L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
