package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The pool of splash loaders kept by splash position (AdLoaderPool.newSplashStore; AdTaskFactory's splash task). */
public interface SplashLoaderStore extends AdLoaderProvider {
    /** Takes the loader out of the position's entries once its task has run, as the other pools' putLoader do. */
    void saveLoader(String positionId, AdLoader loader);
}
