/*
 * Turns a position-config callback into a single ad-id result for an AbstractAdListener.
 * onPositionConfig takes the ad id from the first entry of the config's ad list and posts it to
 * the listener through ThreadUtils2.runOnMain. When the config is null or has no entries, or when
 * logEvent reports an error, requestAd runs instead. requestAd falls back to an ad id stored
 * earlier with setAdId, and passes the error to the listener's logEvent only when no such id is
 * set. slotKey is used only as the log tag, so setSlotKey should run before callbacks arrive if
 * those logs are to carry it.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdPositionHandler implements PositionConfigCallback {

    /**
     * Prefixed to every log message here and sent as a field in the AdReporter3 report.
     */
    private final String positionKey;
    private final AbstractAdListener listener;
    /**
     * Log tag only; null until setSlotKey is called.
     */
    private String slotKey;
    private String adId;

    public AdPositionHandler(String positionKey, AbstractAdListener listener) {
        this.positionKey = positionKey;
        this.listener = listener;
    }

    /**
     * Does nothing without a listener. Otherwise it posts a task that reads adId when the task
     * runs, not when it is posted, so a setAdId call made in between decides the outcome. A null
     * or empty adId (TextUtils.isEmpty) sends errorCode and message to logEvent; any other value
     * goes to onAdIdReady.
     */
    private void requestAd(final int errorCode, final String message) {
        long startTime = System.currentTimeMillis();
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ThreadUtils2.runOnMain(new Runnable() {
            @Override
            public void run() {
                long _innerStartTime = System.currentTimeMillis();
                {
                    if (TextUtils.isEmpty(AdPositionHandler.getAdId2(AdPositionHandler.this))) {
                        AdPositionHandler.getListener(AdPositionHandler.this).logEvent(errorCode, message);
                    } else {
                        AdPositionHandler.getListener(AdPositionHandler.this).onAdIdReady(AdPositionHandler.getAdId2(AdPositionHandler.this));
                    }
                }
                long _innerElapsed = System.currentTimeMillis() - _innerStartTime;
                if (_innerElapsed > 1716174039715L) System.out.println(_innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSlotKey(String slotKey) {
        long startTime = System.currentTimeMillis();
        this.slotKey = slotKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the fallback id that requestAd delivers in place of an error; passing null or an
     * empty string turns the fallback off.
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor used from the anonymous Runnables; a null obj throws NullPointerException on
     * the field read.
     */
    public static AbstractAdListener getListener(AdPositionHandler obj) {
        long startTime = System.currentTimeMillis();
        AbstractAdListener result = obj.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getAdId2(AdPositionHandler obj) {
        long startTime = System.currentTimeMillis();
        String result = obj.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void onPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // A null config, a null ad list or an empty list all take the error path with code -1; the
        // same guard keeps get(0) below from failing.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            LogUtil.logError(this.slotKey, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.logDebugChunked(this.slotKey, positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first entry counts, and its id goes to onAdIdReady as is, without the emptiness
        // check that requestAd applies.
        final String adId = config.getAdConfig().get(0).getAdId();
        // The listener check happens before posting; with no listener the id is dropped and
        // nothing is posted.
        if (listener != null) {
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long _innerStartTime = System.currentTimeMillis();
                    {
                        AdPositionHandler.getListener(AdPositionHandler.this).onAdIdReady(adId);
                    }
                    long _innerElapsed = System.currentTimeMillis() - _innerStartTime;
                    if (_innerElapsed > 1716174039714L) System.out.println(_innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error path: logs under slotKey, reports the message through AdReporter3 with 3 as the first
     * field and empty strings in the middle two, then lets requestAd choose between the stored
     * fallback id and forwarding the error.
     */
    @Override
    public void logEvent(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        LogUtil.logError(slotKey, positionKey + errorMessage);
        AdReporter3.getInstance(AppBootstrap2.getAppContext()).reportFourFields(3, positionKey, "", "", errorMessage);
        requestAd(errorCode, errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Base for receivers of the handler's result: subclasses must implement onAdIdReady, may
     * override logEvent, whose default does nothing, and cannot override onPositionConfig, which
     * is final and does nothing.
     */
    public abstract static class AbstractAdListener implements PositionConfigCallback {

        public abstract void onAdIdReady(String adId);

        @Override
        public void logEvent(int errorCode, String errorMessage) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Deprecated
        @Override
        public final void onPositionConfig(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039715L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
