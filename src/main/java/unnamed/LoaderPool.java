package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A pool of loaders kept by ad position, with the calls the request cache answers (AdLoaderCache). */
public interface LoaderPool extends AdLoaderProvider {
    AdLoader getLoader(String slotId, boolean autoPlay);

    AdLoader requestLoader(String slotId, @Nullable AdLoader loader, boolean testMode, boolean autoPlay);

    void removeLoader(String adPositionId);


    void putLoader(String positionId, AdLoader loader);


    void registerLoader(String adPositionId, final AdLoader adLoader);

    boolean hasLoader(String positionId);

    AdLoader fetchLoader(String adPositionId);

    int countLoaders(String slotId, boolean includeFailed);

    AdLoader[] getLoaders(String slotId, @Nullable AdLoader loader, boolean testMode);
}
