/*
 * Downloads a URL to a file on BackgroundExecutor, with at most one download for each cache key at
 * a time, and reports through the task's callback on that worker thread. start reserves the key
 * and run does the work. If check reports the target present, run goes straight to onSuccess;
 * otherwise it streams to the temp file, moves that onto the target, then notifies the install
 * creator and the callback. The key is released when run ends, whether it succeeded or failed.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：同一个键同时只下载一次；先写临时文件，完成后改名为目标文件
 */
public class DownloadManager2 {
    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    /**
     * Keys of downloads that are queued or running. Each access synchronizes on this set.
     */
    private final Set<String> running = new HashSet<>();
    private final OkHttpClient client = new OkHttpClient();

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public void start(CacheKey key, DownloadTaskBuilder builder) {
        synchronized (running) {
            // A second start for a key already present returns here, and that builder's callback
            // is never called.
            if (!running.add(key.getKey())) {
                return;
            }
        }
        BackgroundExecutor.getInstance().execute(() -> {
            try {
                run(key, builder);
            } finally {
                synchronized (running) {
                    running.remove(key.getKey());
                }
            }
        });
    }

    private void run(CacheKey key, DownloadTaskBuilder builder) {
        DownloadCallback callback = builder.callback;
        File target = builder.cacheProvider.getResourceFile(key);
        // With no check set, the file is downloaded again even when the target exists.
        if (builder.check != null && builder.check.isDownloaded(target)) {
            if (callback != null) {
                callback.onSuccess(target);
            }
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        File temp = builder.cacheProvider.getTempFile(key);
        try {
            download(key.getUrl(), temp, callback, builder, key);
            // The provider may give the same file for temp and target, and then nothing is moved.
            if (!temp.equals(target)) {
                if (target.exists()) {
                    // Any old target is removed first, because File.renameTo can fail when the
                    // destination exists.
                    target.delete();
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("rename failed: " + target);
                }
            }
            // The install creator hears of completion before the callback's onSuccess.
            if (builder.installCreator != null) {
                builder.installCreator.onComplete(Utils.getApp(), key.getKey(), target);
            }
            if (callback != null) {
                callback.onSuccess(target);
            }
        } catch (Exception e) {
            // Any failure, a failed rename included, deletes the partial temp file. An old target
            // that was already deleted stays gone.
            temp.delete();
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    private void download(String url, File temp, DownloadCallback callback, DownloadTaskBuilder builder, CacheKey key) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // Runs the call synchronously on the worker thread, and try-with-resources closes the
        // response on every path.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length. Progress then reports a total
            // of -1 and skips percentages.
            long total = body.contentLength();
            long done = 0;
            File parent = temp.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (callback != null) {
                        // Fires once for each read of up to 8192 bytes.
                        callback.onDownloadProgress(done, total);
                    }
                    if (builder.installCreator != null && total > 0) {
                        // Multiplying in long before dividing and casting avoids int overflow:
                        // 4096 of 16384 bytes gives 409600 / 16384 = 25.
                        builder.installCreator.onProgress(Utils.getApp(), key.getKey(), (int) (done * 100 / total));
                    }
                }
            }
        }
    }
}
