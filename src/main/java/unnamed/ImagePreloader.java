/*
 * Prefetches image URLs into a FileStore and tracks each task by URL together with the list
 * position it was requested for. Every task is handed one single-thread executor. preload skips
 * URLs that already count as cached and queues new tasks unless prefetching is paused.
 * cancelBehindPosition pauses and cancels tasks on one side of a position, and resumeTasks
 * unpauses and requeues uncached tasks on the other side. isCached is the shared test: a final
 * file of at least 1 KB, or a temp file of at least 3 MB.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 预加载器，按列表位置管理预加载任务
 */
public class ImagePreloader {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ImagePreloader instance;
    
    private final LinkedHashMap<String, PrefetchTask> tasks = new LinkedHashMap<>();
    private final FileStore fileStore;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + ImagePreloader.class.getSimpleName();
    
    // 定义最小文件大小阈值（3MB = 3 * 1024 * 1024）
    public static final int MIN_FILE_BYTES = 1024 * 1024 * 3;

    /**
     * False between cancelBehindPosition and resumeTasks; preload calls made meanwhile only record
     * their task, which a later resumeTasks queues if it lies on the requeued side.
     */
    private boolean active = true;
    
    /**
     * Only the first getInstance call's context is used, and its application context is kept so no
     * activity is held.
     */
    private ImagePreloader(Context context) {
        fileStore = FileStoreFactory.create(context);
    }
    
    public static ImagePreloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImagePreloader.class) {
                if (instance == null) {
                    instance = new ImagePreloader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    
    /**
     * 预加载图片（异步）
     */
    public void preload(String url, int position) {
        if (isCached(url)) {
            return;
        }

        PrefetchTask prefetchTask = new PrefetchTask();
        prefetchTask.key = url;
        prefetchTask.position = position;
        prefetchTask.urlResolver = fileStore;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        // A second preload for the same URL replaces the earlier map entry without cancelling the
        // earlier task.
        tasks.put(url, prefetchTask);
        if (active) {
            prefetchTask.enqueue(executor);
        }
    }

    /**
     * With up true, tasks at or after the position are cancelled, e.g. position 5 cancels 5, 6, 7.
     * With up false, tasks at or before it are cancelled. Cancelled tasks stay in the map.
     */
    public void cancelBehindPosition(int position, boolean up) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + up;
        active = false;
        for (Map.Entry<String, PrefetchTask> task : tasks.entrySet()) {
            PrefetchTask task1 = task.getValue();
            if (up) {
                if (task1.position >= position) {
                    task1.cancel();
                }
            } else {
                if (task1.position <= position) {
                    task1.cancel();
                }
            }
        }
    }

    /**
     * With up true, only positions strictly below are requeued, e.g. position 5 requeues uncached
     * 0 to 4. With up false, only positions strictly above are requeued.
     */
    public void resumeTasks(int position, boolean up) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + up;
        active = true;
        for (Map.Entry<String, PrefetchTask> task : tasks.entrySet()) {
            PrefetchTask task1 = task.getValue();
            if (up) {
                if (task1.position < position && !isCached(task1.key)) {
                    task1.enqueue(executor);
                }
            } else {
                if (task1.position > position && !isCached(task1.key)) {
                    task1.enqueue(executor);
                }
            }
        }
    }
    
    /**
     * 取消指定URL的预加载
     * 注意：取消只是调用 task.cancel()，
     * 不直接 删除缓存文件
     */
    public void cancel(String url) {
        // Unlike the position-based cancel, this also drops the task from the map, so resumeTasks
        // will not requeue it.
        PrefetchTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }
    
    /**
     * 检查图片是否已缓存（小于1KB的缓存文件会被删除）
     * @return true-缓存文件>=1KB，或临时文件>=3M；否则false
     */
    private boolean isCached(String url) {
        // A final file under 1 KB is deleted here, so this check also changes the cache.
        File cachedFile = fileStore.getFile(url);
        if (cachedFile != null && cachedFile.exists()) {
            long fileSize = cachedFile.length();
            if (fileSize >= 1024L) {
                return true;
            } else {
                // 文件小于1KB，删除小文件
                cachedFile.delete();
                return false;
            }
        }

        // A partial temp file counts once it reaches 3 × 1024 × 1024 = 3,145,728 bytes.
        File tempFile = fileStore.getTempFile(url);
        if (tempFile.exists()) {
            long tempFileSize = tempFile.length();
            return tempFileSize >= MIN_FILE_BYTES;
        }

        return false;
    }
    
    /**
     * 取消该URL的预加载任务并返回缓存文件路径
     */
    public String getFilePath(String url) {
        // 取消预加载任务
        PrefetchTask task = tasks.get(url);
        if (task != null) {
            task.cancel();
        }
        // Either branch returns the same path; the isCached call still deletes an undersized
        // cached file before the path is returned.
        if (isCached(url)) {
            return fileStore.getPath(url);
        } else {
            return fileStore.getPath(url);
        }
    }
    
    /**
     * 取消所有预加载任务
     */
    public void cancelAll() {
        // Removing through the iterator avoids a ConcurrentModificationException while clearing
        // the map.
        Iterator<Map.Entry<String, PrefetchTask>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            PrefetchTask task = iterator.next().getValue();
            task.cancel();
            iterator.remove();
        }
    }
}
