/*
 * Places the resource and temp files for a cache key in one named subfolder under the external
 * cache directory, or under internal cache when external storage is unavailable. Each lookup
 * creates the folder and schedules a background sweep of it. The sweep deletes every plain file
 * whose name differs from the one just asked for, so a later lookup for another name removes the
 * earlier file.
 */
package unnamed;

import java.io.File;

public class ExternalCacheStore extends BaseFileProvider {

    private final String cacheName;
    public ExternalCacheStore(String cacheName) {
        this.cacheName = cacheName;
    }

    @Override
    public File getResourceFile(CacheKey key) {
        File cacheDir = clearOldFiles(resourceFileName(key.getKey()));
        // The folder must exist before the caller writes the returned file; the boolean result is
        // ignored because mkdirs also returns false when the folder is already there.
        cacheDir.mkdirs();
        return new File(cacheDir, resourceFileName(key.getKey()));
    }

    @Override
    public File getTempFile(CacheKey key) {
        File cacheDir = clearOldFiles(tempFileName(key.getKey()));
        cacheDir.mkdirs();
        return new File(cacheDir, tempFileName(key.getKey()));
    }


    /**
     * The sweep runs later on BackgroundExecutor, not before returning. Subdirectories are left
     * alone, and a null listing (folder missing or unreadable) skips the sweep.
     */
    private File clearOldFiles(String currentFileName) {
        File dir = getCacheSubdir(cacheName);
        // 删除其他文件，仅保留当前传入的文件名
        BackgroundExecutor.getInstance().execute(() -> {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory() && !file.getName().equals(currentFileName)) {
                        file.delete();
                    }
                }
            }
        });
        return dir;
    }

    public static String resourceFileName(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    public static String tempFileName(String key) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
    }

    public static File getCacheSubdir(String subdir) {
        File cacheDir = AppHelper.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppHelper.getApplication().getCacheDir(); // fallback
        }
        // The decoded suffix is joined to the absolute path as text, not added as a child File, so
        // it must carry its own separator to name a subfolder.
        cacheDir = new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return new File(cacheDir, subdir);
    }
}
