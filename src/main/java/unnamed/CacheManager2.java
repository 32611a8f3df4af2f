/*
 * Measures, formats and clears the app's cache. getCacheSize walks a directory under the app cache
 * dir with directorySize and turns the byte count into text with formatSize, while clearAllCache
 * deletes the path built by the same expression through deleteFile. The Glide helpers clear
 * Glide's disk cache off the main thread and its memory cache only on the main thread. The class
 * keeps no state, so its methods can be called in any order.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager2 {

    /**
     * 获取目录文件大小
     */
    private long directorySize(File dir) throws Exception {

        // Sums file lengths recursively, with each subdirectory's total coming from the recursive
        // call. A null listFiles result adds nothing, so a missing directory gives 0; for example
        // a 100-byte file plus a subdirectory holding a 50-byte file gives 150.
        long dirSize = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        dirSize += directorySize(file);
                    } else {
                        dirSize += file.length();
                    }
                }
            }
        } catch (Exception e) {
            // After an exception the partial sum gathered so far is returned.
            e.printStackTrace();
        }

        return dirSize;
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath       文件路径
     * @param deleteThisPath 是否删除当前路径本身；其下的文件和文件夹总会被删除
     */
    private boolean deleteFile(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            // Depth first: each child is deleted with deleteThisPath true before this directory is
            // checked, so a directory is only removed once it is empty.
            if (file.isDirectory()) {// 处理目录
                File[] files = file.listFiles();
                for (File file1 : files) {
                    File files1 = file1;
                    deleteFile(files1.getAbsolutePath(), true);
                }
            }
            if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {// 目录
                    // A directory that still holds entries, because a child could not be deleted,
                    // is kept, and true is still returned.
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the walk gives false; entries deleted before it stay deleted.
            return false;
        }
    }

    /**
     * 格式化单位
     */
    private static String formatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit whose value is below 1024. For
        // example 1536 bytes gives kiloByte 1.5 and megaByte under 1, so the result is 1.50
        // followed by the second decoded suffix.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1 KB the raw double is printed without rounding, for example 512.0 followed by
            // the suffix.
            return size + StringDecoder.decode(new byte[] {},
                    new byte[]{});
        }

        double megaByte = (kiloByte) / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form rather than
            // the exact binary value, so HALF_UP rounds as expected: 1.005 becomes 1.01 rather
            // than 1.00.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {},
                    new byte[]{});
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {},
                    new byte[]{});
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[] {},
                    new byte[]{});
        }

        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[] {}, new byte[]{});
    }

    /**
     * 获取缓存目录大小
     */
    public String getCacheSize(Application app) {
        // This initial decoded value is returned unchanged if measuring fails.
        String cacheSize = StringDecoder.decode(new byte[] {},
                new byte[]{});
        try {
        // 获取内部缓存
        File directCache = new File(app.getCacheDir() + StringDecoder.decode(new byte[] {},
                new byte[]{})
                + StringDecoder.decode(new byte[] {}, new byte[]{}));
        cacheSize = formatSize(directorySize(directCache));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cacheSize;
    }

    /**
     * 清理磁盘缓存
     */
    public boolean clearDiskCache2(Application app) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so there it moves to a new
            // thread. In that case true only means the thread was started, not that clearing
            // finished.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(app).clearDiskCache();
                    }
                }).start();

            } else {
                Glide.get(app).clearDiskCache();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清理内存缓存，仅在主线程执行
     */
    public boolean clearMemoryCache(Application app) {
        boolean flag = false;
        try {
            // Glide's clearMemory must run on the main thread; on any other thread nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(app).clearMemory();
                flag = true;
            } else {
                flag = false;
                return flag;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }


    /**
     * 清理缓存
     */
    public boolean clearAllCache(Application app) {
        // 获取内部缓存
        return deleteFile(app.getCacheDir() + StringDecoder.decode(new byte[] {},
                new byte[]{}) +
                StringDecoder.decode(new byte[] {}, new byte[]{}), true);
    }
}
