/*
 * Builds file locations inside an app cache subdirectory, with the external cache preferred and
 * the internal cache used when external storage gives none. Both overrides build the same child
 * path from a decoded prefix plus the request key and create the subdirectory first. The temp-file
 * variant also passes the subdirectory path to FileUtils2.deleteFile before recreating it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends BaseFileProvider {

    
	/**
	 * Only builds a path and creates nothing on disk, so callers must run mkdirs before using it.
	 */
	private File getCacheDir() {
        Context appContext = AppHelper.getContext();
        File cacheDir = appContext.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used then.
        if (cacheDir == null) {
            cacheDir = appContext.getCacheDir();
        }
        return new File(cacheDir,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public File getResourceFile(CacheKey requestKey) {
        File cacheDir = getCacheDir();
        
        
        // Creates the subdirectory if it is missing; the boolean result is ignored, so a failed
        // creation shows up only when the returned file is written.
        cacheDir.mkdirs();
        return new File(cacheDir,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestKey.getKey());
    }

    @Override
    public File getTempFile(CacheKey requestKey) {
        File cacheDir = getCacheDir();
        // Deletes by path before mkdirs, so the temp file is placed in a directory recreated on
        // this call.
        FileUtils2.deleteFile(getCacheDir().getAbsolutePath());
        
        
        cacheDir.mkdirs();
        return new File(cacheDir,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestKey.getKey());
    }

}
