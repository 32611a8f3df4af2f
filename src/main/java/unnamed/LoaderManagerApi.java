package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A pool of loaders kept by key, with the calls the strategy and default stores answer (AdLoaderManager). */
public interface LoaderManagerApi extends AdLoaderProvider {
    /** Whether a loaded ad of the slot waits in the pool (AdLoaderPool). */
    boolean hasAnyAvailable(String slotId);

    void removeByKey(String str);

    boolean hasCache(String str);

    void putLoader(String str, AdLoader adLoader);

    AdLoader buildLoader(String str, boolean z);



    AdLoader[] loadAll(String slotKey, @Nullable AdLoader type, boolean testMode);

    void addLoader2(String key, AdLoader loaders);

    AdLoader loadDefault(String slotKey);

    AdLoader loadWith(String loaderKey, @Nullable AdLoader loader, boolean testMode, boolean autoPlay);
}
