/*
 * Posts each download event to the main looper, so the wrapped callback runs on the main thread in
 * the order the events were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 把下载线程上的回调转到主线程交给 H5 桥接的回调
 */
public class DownloadListenerWrapper implements DownloadCallback {
    private final DownloadCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadListenerWrapper(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        // The wrapped callback must be non-null; this method reference reads it at once on the
        // calling thread.
        mainHandler.post(callback::onStart);
    }

    @Override
    public void onDownloadProgress(long downloadedBytes, long totalBytes) {
        // The arguments are captured when posted, so each progress step keeps its own values even
        // if the main thread falls behind.
        mainHandler.post(() -> callback.onDownloadProgress(downloadedBytes, totalBytes));
    }

    @Override
    public void onSuccess(File file) {
        mainHandler.post(() -> callback.onSuccess(file));
    }

    @Override
    public void onFailure(Throwable throwable) {
        mainHandler.post(() -> callback.onFailure(throwable));
    }
}
