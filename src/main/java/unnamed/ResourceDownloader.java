/*
 * Downloads remote files into a local cache over OkHttp and reports the cached file's absolute
 * path through BidCallback. load serves an existing cached file at once and otherwise starts a
 * download; fetch forces a fresh download, throttled per file name, and delivers no result. Both
 * add the name to the shared pending set before calling downloadFile, and their callbacks remove
 * it when the asynchronous call finishes, so a second request for a name already downloading is
 * dropped. downloadFile writes the response body to storage's cache file and calls back on an
 * OkHttp worker thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 资源文件下载器，封装文件缓存、下载与回调逻辑
 */
public class ResourceDownloader {

    /**
     * 最小处理间隔，毫秒
     */
    public static final int MIN_RETRY_INTERVAL_MS = 5 * 60 * 1000;

    // 存储管理器
    private final AdStrategyManager storage;

    // 下载中的任务，保证并发安全
    private final Set<String> pending;

    // 每个文件最近一次预热下载的时间
    private final Map<String, Long> lastAttempt;

    /**
     * pending is wrapped in a synchronized set because download callbacks remove names from OkHttp
     * threads while load and fetch add them from the caller's thread; lastAttempt is a plain map
     * written only by fetch.
     */
    public ResourceDownloader(AdStrategyManager storage) {
        this.storage = storage;
        this.pending = Collections.synchronizedSet(new HashSet<>());
        this.lastAttempt = new HashMap<>();
    }

    /**
     * Static accessor for the downloader's storage, used by the anonymous OkHttp callback in
     * downloadFile; like the other methods it prints its timing only when elapsed milliseconds
     * exceed a fixed threshold.
     */
    public static AdStrategyManager getStorage(ResourceDownloader downloader) {
        long startTime = System.currentTimeMillis();
        AdStrategyManager result = downloader.storage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039552L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the live pending set itself, so the download callbacks can remove names from it.
     */
    public static Set getPending(ResourceDownloader downloader) {
        long startTime = System.currentTimeMillis();
        Set<String> result = downloader.pending;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039552L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 加载文件，优先判断本地缓存
     *
     * @param fileName 文件唯一标识
     * @param url      文件下载链接
     * @param callback 回调
     */
    public void load(String fileName, String url, BidCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        // A non-null result means the file is already cached, so no network call is made and the
        // callback gets the absolute path synchronously on the caller's thread.
        File file = storage.getExistingFile(fileName);
        if (file != null) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(file.getAbsolutePath());
        } else {
            // If the same name is already downloading, this call returns without ever invoking its
            // callback; only the first caller's callback hears about the result.
            if (pending.contains(fileName)) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039552L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Marked before the download starts so calls arriving while it runs hit the check
            // above.
            pending.add(fileName);
            // The raw BidCallback receives the path as an Object; onSuccess casts it to String and
            // handleSuccess forwards it.
            downloadFile(fileName, url, new BidCallback() {
                @Override
                public void onSuccess(Object data) {
                    long callbackStart = System.currentTimeMillis();
                    handleSuccess((String) data);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039551L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                private void handleSuccess(String data) {
                    long callbackStart = System.currentTimeMillis();
                    // The name leaves pending before the caller is notified, so a load for the
                    // same name issued from within the callback is not dropped.
                    ResourceDownloader.getPending(ResourceDownloader.this).remove(fileName);
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039551L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onFailure(String message) {
                    long callbackStart = System.currentTimeMillis();
                    // Failure also clears the name, so a later load tries the download again.
                    ResourceDownloader.getPending(ResourceDownloader.this).remove(fileName);
                    if (callback != null) {
                        callback.onFailure(message);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039551L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039552L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 预热调用，只下载，不处理结果
     *
     * @param fileName 文件标识
     * @param url      下载链接
     */
    public void fetch(String fileName, String url) {
        long startTime = System.currentTimeMillis();
        // A download already in flight for this name, whether started by load or fetch, makes this
        // call do nothing.
        if (pending.contains(fileName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039552L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Long lastValue = lastAttempt.get(fileName);
        // A name never attempted counts as time 0, so its first fetch always passes the interval
        // check.
        long lastTry = lastValue != null ? lastValue : 0L;
        // Throttle example: an attempt recorded at 1,000,000 ms blocks a fetch at 1,200,000
        // (200,000 < 300,000) and allows one at 1,300,000, where the difference equals the
        // five-minute interval.
        if (System.currentTimeMillis() - lastTry < MIN_RETRY_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039552L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The attempt time is stored before downloading, so a failed download is still throttled
        // for the full interval.
        lastAttempt.put(fileName, System.currentTimeMillis());
        pending.add(fileName);
        // Any existing cached copy is deleted first, so fetch is never satisfied by the cache and
        // always downloads again.
        File file = storage.getExistingFile(fileName);
        if (file != null) {
            storage.deleteFile(file);
        }
        downloadFile(fileName, url, new BidCallback() {
            // Only pending is cleared; fetch delivers no result, so success and failure both end
            // here without further notification.
            private void handleSuccess(String data) {
                long callbackStart = System.currentTimeMillis();
                ResourceDownloader.getPending(ResourceDownloader.this).remove(fileName);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174039551L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFailure(String message) {
                long callbackStart = System.currentTimeMillis();
                ResourceDownloader.getPending(ResourceDownloader.this).remove(fileName);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174039551L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object data) {
                long callbackStart = System.currentTimeMillis();
                handleSuccess((String) data);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174039551L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039552L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 下载文件并通知回调
     *
     * @param fileName 文件标识
     * @param url      下载链接
     * @param callback 回调
     */
    private void downloadFile(String fileName, String url, BidCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        Request request = new Request.Builder()
                .url(url)
                .build();

        // enqueue returns at once and the callbacks below run later on an OkHttp thread, so this
        // method's timing covers only building and queuing the request.
        HttpApi.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long callbackStart = System.currentTimeMillis();
                if (callback != null) {
                    // Connection-level failures pass the exception message straight through,
                    // without the prefix used for HTTP and write failures below.
                    callback.onFailure(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174039551L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long callbackStart = System.currentTimeMillis();
                boolean success = false;
                String errorMessage = null;
                // The destination comes from storage.getCacheFile and is resolved only once a
                // response arrives.
                File file = ResourceDownloader.getStorage(ResourceDownloader.this).getCacheFile(fileName);
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());

                BufferedSink sink = null;
                try {
                    // Non-2xx statuses become an IOException carrying code and message, for
                    // example "404 Not Found", so they reach the same catch as write errors; the
                    // response is closed first because its body will not be read.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(response.code() + " " + response.message());
                    }
                    // Streams the whole body into the file through a buffered Okio sink; success
                    // is set only after the sink has closed without error.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    // Exceptions are recorded instead of rethrown, so the callback still receives
                    // onFailure.
                    e.printStackTrace();
                    errorMessage = e.getMessage();
                } catch (Throwable t) {
                    // Errors and other non-Exception throwables close the sink and propagate out
                    // of onResponse, so in that case no callback is invoked.
                    if (sink != null) {
                        sink.close();
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039551L)
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw t;
                }
                // Closes the sink when writing threw after it was opened; on the success path it
                // was already closed above.
                if (sink != null) {
                    sink.close();
                }

                if (callback != null) {
                    if (success) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        // The failure message is a fixed decoded prefix followed by the recorded
                        // exception message.
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174039551L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039552L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
