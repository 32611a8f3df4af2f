/*
 * DownloadManager2 calls these on its worker thread, and onSuccess may come without onStart when
 * the file is already there.
 */
package unnamed;

import java.io.File;

/**
 * 下载过程回调
 */
public interface DownloadCallback {
    void onStart();

    void onDownloadProgress(long downloadedBytes, long totalBytes);

    void onSuccess(File file);

    void onFailure(Throwable throwable);
}
