package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Abstract base class for ad controllers.
 */
public abstract class BaseAdController {

    private volatile boolean paused;
    public boolean enabled = true;

    public interface Callback2 {
        /**
         * Called when the ad loading result is determined.
         *
         * @param success true if loading succeeded
         * @param msg optional status or error message
         */
        void onResult(boolean success, String msg);
    }

    /**
     * Logs a message for this ad source.
     */
    public void reportStatus(boolean success) {
        long t0 = System.currentTimeMillis();
        LogUtil.warn(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called when the host activity is attached.
     */
    public void onActivityAttached(Activity activity) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks whether the ad controller is currently paused.
     */
    public boolean isPaused() {
        long t0 = System.currentTimeMillis();
        boolean result = paused;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns {@code null} by default.
     */
    public String getTag() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Called for external source events.
     */
    public void onSourceEvent(String event) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the current display name of the ad source.
     */
    /** The network as the logs name it (its source name). */
    public String getSourceType() {
        return getSourceName();
    }

    public String getName() {
        return getSourceName();
    }

    public String getSourceLabel() {
        long t0 = System.currentTimeMillis();
        String result = getSourceName();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Checks if an ad can be shown for the given rank.
     */
    @Deprecated
    public boolean canShowAd(int rank) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Returns the ad priority.
     */
    public int getPriority() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Checks whether this ad controller is currently loading.
     */
    public boolean isLoading() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public abstract void doLoad(Context context, AdRequestConfig config);

    public abstract String getSourceName();

    /**
     * Pauses the ad controller.
     */
    public void pause() {
        long t0 = System.currentTimeMillis();
        paused = true;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Resumes the ad controller.
     */
    public void resume() {
        long t0 = System.currentTimeMillis();
        paused = false;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks if an ad is available for the given rank.
     */
    @Deprecated
    public boolean isAvailable(int rank) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Loads an ad, then reports to the callback, if one is given, whether it is loaded (paused: its sdk is up).
     */
    public void loadAd(Context context, AdRequestConfig config, Callback2 callback) {
        long t0 = System.currentTimeMillis();
        doLoad(context, config);
        if (callback != null) {
            callback.onResult(isPaused(), null);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039819L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
