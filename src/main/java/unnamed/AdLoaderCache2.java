/*
 * Declares a lookup contract, extending AdLoaderProvider, for AdLoader objects keyed by one
 * required string code and up to two optional codes, with operations to check, fetch, peek, store,
 * replace and clear them.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache2 extends AdLoaderProvider {

    String PLACEHOLDER_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    boolean hasLoaderFor(String typeCode, @Nullable String typeCode2, @Nullable String typeCode3);

    AdLoader getLoader(String typeCode, @Nullable String typeCode2, @Nullable String typeCode3, boolean flag);

    void storeLoader(String typeCode, AdLoader loader);

    /**
     * Takes an optional existing loader and two boolean flags; what the flags select is left to
     * each implementation.
     */
    AdLoader loadAd(String typeCode, @Nullable String typeCode2, @Nullable String typeCode3, @Nullable AdLoader loader, boolean flag, boolean flag2);

    AdLoader peekLoader(String typeCode, @Nullable String typeCode2, @Nullable String typeCode3);

    boolean isLoaded(String typeCode, String typeCode2);

    void replaceLoader(String typeCode, AdLoader loader);

    AdLoader[] getLoaders(String typeCode, @Nullable String typeCode2, @Nullable String typeCode3, @Nullable AdLoader loader, boolean flag);

    void clearLoaders(String typeCode);
}
