package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/** The disk cache of the ad images: a folder with no size limit (Universal-Image-Loader's). */
public class FileCacheLoader extends UnlimitedDiskCache {

    public FileCacheLoader(File cacheDir, File reserveCacheDir, FileNameGenerator nameGenerator) {
        super(cacheDir, reserveCacheDir, nameGenerator);
    }
}
