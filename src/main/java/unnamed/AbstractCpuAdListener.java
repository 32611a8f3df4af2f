/*
 * Gives every callback of the Baidu native CPU ad listener a ready body, so a subclass overrides
 * only the events it needs and inherits the rest. The error and loaded callbacks do no work of
 * their own, while the dislike and video-download callbacks each write one entry through AdLogger.
 * Nothing is stored between calls, so the callbacks may arrive in any order and any number of
 * times.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

public abstract class AbstractCpuAdListener implements NativeCPUManager.CPUAdListener {
    /**
     * The message and code are dropped here, so a subclass that must react to load failures has to
     * override this method.
     */
    @Override
    public void onAdError(String message, int code) {
        long safeBegin = System.currentTimeMillis();
        long safeEnd = System.currentTimeMillis();
        long safeThreshold = 1716174046464L;
        if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The loaded list is never read here, so a subclass that shows ads must override this method
     * to receive them.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        long safeBegin = System.currentTimeMillis();
        long safeEnd = System.currentTimeMillis();
        long safeThreshold = 1716174046464L;
        if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Only the reason text is appended to the log entry; the position of the dismissed item is not
     * recorded.
     */
    @Override
    public void onDisLikeAdClick(int position, String reason) {
        long safeBegin = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        long safeEnd = System.currentTimeMillis();
        long safeThreshold = 1716174046464L;
        if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Both video-download callbacks log an entry with no detail about which video was involved or
     * why a download failed.
     */
    @Override
    public void onVideoDownloadFailed() {
        long safeBegin = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long safeEnd = System.currentTimeMillis();
        long safeThreshold = 1716174046464L;
        if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long safeBegin = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long safeEnd = System.currentTimeMillis();
        long safeThreshold = 1716174046464L;
        if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
