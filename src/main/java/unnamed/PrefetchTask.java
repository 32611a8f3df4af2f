/*
 * Runs as a background job that requests the URL urlResolver gives for key, then reads and
 * discards up to about 3 MB of the response body. enqueue submits the task once, and run clears
 * the queued and cancelRequested flags when it ends. cancel only sets a flag, which run checks
 * before the request and the read loop checks after each chunk. Keys whose request or read threw
 * go into a list shared by all instances, and later tasks with those keys return at once.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 预缓存任务
 */
public class PrefetchTask implements Runnable {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + PrefetchTask.class.getSimpleName();

    public String key;
    public UrlResolver urlResolver;
    public int position;
    private boolean queued;
    /**
     * Cleared by run, so a cancel does not carry over to the next enqueue.
     */
    private boolean cancelRequested;
    private OkHttpClient httpClient;

    /**
     * Shared by every instance and never cleared, so a key that failed once stays skipped while
     * the class is loaded.
     */
    private static final List<String> failedUrls = new ArrayList<>();

    private void download() {
        if (failedUrls.contains(key)) {
            String skipMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key;
            return;
        }
        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;

        // Exceptions from resolving or building the request are not caught here, so the key is not
        // added to failedUrls.
        Request req = new Request.Builder().url(urlResolver.resolve(key)).build();

        Call call = getHttpClient().newCall(req);

        try {
            // Closing the response also closes the body stream, whether the loop ends at end of
            // stream, at break or by exception.
            try (Response response = call.execute()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    InputStream is = responseBody.byteStream();
                    int len;
                    int offset = -1;
                    byte[] buf = new byte[8192];

                    // Read until cancelled or roughly 3 MB have been fetched
                    while ((len = is.read(buf)) != -1) {
                        // offset starts at -1. If every read fills the 8192-byte buffer, 384 reads
                        // leave it at 3,145,727, so the 3,145,728 limit is first reached on read
                        // 385.
                        offset += len;
                        // Reading the flag once makes the branch below report the same reason that
                        // stopped the loop.
                        boolean cancelled = cancelRequested;
                        if (cancelled || offset >= 3 * 1024L * 1024) {
                            if (cancelled) {
                                String stopMessage = StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + position
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + offset
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else {
                                String stopMessage = StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + position
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + offset
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e1) {
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + position + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + e1.getMessage();
                String blockMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + key;
                // A failure in execute or in the body read bars this key for all later tasks.
                failedUrls.add(key);
            }
        } finally {
            String endMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        }
    }

    /**
     * Each instance builds its own client on first use.
     */
    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    /**
     * Submits this task to the provided {@link java.util.concurrent.ExecutorService} unless it is already queued.
     *
     * @param executorService The service that will handle the task.
     */
    public void enqueue(ExecutorService executorService) {
        if (queued) {
            return;
        }
        queued = true;
        executorService.submit(this);
    }

    /**
     * Requests cancellation of the task.
     * <p>
     * Has no effect if the task is not currently queued.
     */
    public void cancel() {
        // A cancel before enqueue does nothing, so a later enqueue still downloads.
        if (queued) {
            cancelRequested = true;
        }
    }

    @Override
    public void run() {
        // A cancel that arrives while the task waits in the executor skips the request entirely.
        if (!cancelRequested) {
            download();
        }
        queued = false;
        cancelRequested = false;
    }
}
