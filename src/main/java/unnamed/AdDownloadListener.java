/*
 * Receives the ad SDK's app-download callbacks for ads served through an AdLoader. Every callback
 * (idle, active, paused, failed, finished, installed) times its own body. It prints that time only
 * when it exceeds a fixed limit. onInstalled also writes the file name and app name to the error
 * log. The constructor stores nothing, so the callbacks share no state and none depends on another
 * having run first.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdDownloadListener implements TTAppDownloadListener {

    /**
     * The loader argument is accepted but not kept, so no callback can reach the loader that built
     * this listener.
     */
    public AdDownloadListener(AdLoader adLoader) {
    }

    @Override
    public void onIdle() {
        // Each callback reads the clock twice and subtracts. The difference is compared with a
        // fixed limit, and only a larger value is printed, followed by a decoded suffix.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174040251L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The byte counts and names passed in are not read here, so no download progress or
        // percentage is derived from them.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174040251L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174040251L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // A failed download gets the same treatment as the other callbacks: nothing is logged,
        // retried or passed on.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174040251L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174040251L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // The clock is read before the log call, so the measured time includes the logging itself.
        long startTime = System.currentTimeMillis();
        // onInstalled is the only callback that records its arguments. The message is fileName, a
        // decoded separator, then appName, written at error level under a decoded tag.
        LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName);
        long endTime = System.currentTimeMillis();
        long callTime = endTime - startTime;
        StringBuilder sb = new StringBuilder();
        if (callTime > 1716174040251L) {
            sb.append(callTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
    }
}
