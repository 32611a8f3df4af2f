/*
 * Fetches a device identifier through the cn.shuzilm.core Main library and reports the result to a
 * Callback2, with a three-second cutoff. start arms a timeout on the main looper and sets up Main.
 * After 200 ms, a background task asks for the generic id, and also for the HMS id when
 * DeviceInfo.isManufacturerEqual() holds. Each Listener stores its answer in cachedId or pendingId
 * and calls notifyResult, which runs dispatchResult: once every requested id has arrived, it picks
 * one, cancels the timeout and reports it. If the timeout fires first, onTimeout reports
 * TIMEOUT_CODE and clears callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdLoader {

    /**
     * Status passed to onFailure when the chosen id is rejected by isInvalidId.
     */
    public static final int ERROR_CODE = -1;
    /**
     * Status passed to onFailure when nothing is dispatched within TIMEOUT_MILLIS.
     */
    public static final int TIMEOUT_CODE = 500;
    public static final int POST_DELAY_MILLIS = 200;

    /**
     * Marker that dispatchResult compares cachedId and pendingId against; a field still equal to
     * it counts as not yet delivered.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Counted from the start of start, so the 200 ms post delay is part of this budget.
     */
    private static final long TIMEOUT_MILLIS = 3000L;

    /**
     * Answer of the HMS request; dispatchResult waits for it only while hmsRequested is true.
     */
    private String pendingId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Answer of the generic request; dispatchResult returns early until this one differs from the
     * marker.
     */
    private String cachedId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * handler and timeoutRunnable are set in start and cleared by dispatchResult once the timeout
     * is cancelled.
     */
    private Handler handler;
    /**
     * Tells dispatchResult whether pendingId must also arrive before it may finish.
     */
    private boolean hmsRequested = false;
    /**
     * Nulled by onTimeout; dispatchResult checks for null, so after a timeout it logs but reports
     * nothing.
     */
    private Callback2 callback;
    private Runnable timeoutRunnable;

    public OpenIdLoader(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Each call replaces handler and timeoutRunnable, so dispatchResult can cancel only the most
     * recent timeout.
     */
    public void start(Context context, String appId) {
        long startTime = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> onTimeout();
        // Armed before Main.init, so time spent there and in the background delay counts toward
        // the 3000 ms.
        handler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS);

        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        ThreadUtils2.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long innerStartTime = System.currentTimeMillis();
                cachedId = StringDecoder.decode(new byte[]{}, new byte[]{});
                pendingId = StringDecoder.decode(new byte[]{}, new byte[]{});

                // Set before either request goes out, because a generic answer arriving first
                // reads this flag to decide whether to wait for the HMS one.
                if (DeviceInfo.isManufacturerEqual()) {
                    hmsRequested = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String code) {
                            long callbackStartTime = System.currentTimeMillis();
                            // Stored before notifyResult so dispatchResult sees it; if cachedId is
                            // still the marker, that dispatch returns early and the generic
                            // callback finishes later.
                            pendingId = code;
                            notifyResult(OpenIdLoader.this);
                            long callbackExecutionTime = System.currentTimeMillis() - callbackStartTime;
                            if (callbackExecutionTime > 1716174039890L) {
                                System.out.println(callbackExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    hmsRequested = false;
                }

                // Requested in every case, since dispatchResult cannot finish without this answer.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String code) {
                        long callbackStartTime = System.currentTimeMillis();
                        // If hmsRequested is true and pendingId is still the marker, this dispatch
                        // returns early and the HMS callback completes it.
                        cachedId = code;
                        notifyResult(OpenIdLoader.this);
                        long callbackExecutionTime = System.currentTimeMillis() - callbackStartTime;
                        if (callbackExecutionTime > 1716174039890L) {
                            System.out.println(callbackExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long innerExecutionTime = System.currentTimeMillis() - innerStartTime;
                if (innerExecutionTime > 1716174039891L) {
                    System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, POST_DELAY_MILLIS);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039891L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main looper after TIMEOUT_MILLIS unless dispatchResult removed it first.
     */
    private void onTimeout() {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716174039891L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onFailure(TIMEOUT_CODE);
        LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing callback keeps a later dispatchResult from reporting success or failure after
        // the timeout was already reported.
        callback = null;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039891L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point both Listener callbacks use to run dispatchResult on the given instance.
     */
    public static void notifyResult(OpenIdLoader oaidHelper) {
        long startTime = System.currentTimeMillis();
        oaidHelper.dispatchResult();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039891L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Two guards decide whether enough has arrived: cachedId must be delivered, and pendingId too
     * when hmsRequested is set.
     */
    private void dispatchResult() {
        long startTime = System.currentTimeMillis();
        if (PLACEHOLDER_ID.equals(cachedId)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716174039891L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hmsRequested && PLACEHOLDER_ID.equals(pendingId)) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1716174039891L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Prefer the HMS id; fall back to the generic id when it is missing or invalid
        String finalId = PLACEHOLDER_ID.equals(pendingId) ? cachedId : (isInvalidId(pendingId) ? cachedId : pendingId);
        // The timeout is cancelled before either outcome is reported; the null check lets a
        // repeated dispatch skip this step.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            handler = null;
        }
        // Example: with hmsRequested false, pendingId is still the marker, so finalId is cachedId;
        // if that is empty or one of the rejected strings, the caller gets ERROR_CODE.
        if (isInvalidId(finalId)) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) {
                callback.onFailure(ERROR_CODE);
            }
        } else {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) {
                callback.onSuccess(finalId);
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039891L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onSuccess receives an id that passed isInvalidId; onFailure receives ERROR_CODE or
     * TIMEOUT_CODE.
     */
    public interface Callback2 {

        void onSuccess(@NonNull String oaid);

        void onFailure(int status);
    }

    /**
     * Static writer for pendingId; it stores the value and returns it unchanged, as do the two
     * writers below.
     */
    public static String setPendingId(OpenIdLoader oaidHelper, String oaid) {
        long startTime = System.currentTimeMillis();
        oaidHelper.pendingId = oaid;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039891L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    public static String setCachedId(OpenIdLoader oaidHelper, String oaid) {
        long startTime = System.currentTimeMillis();
        oaidHelper.cachedId = oaid;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039891L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    public static boolean setHmsRequested(OpenIdLoader oaidHelper, boolean requested) {
        long startTime = System.currentTimeMillis();
        oaidHelper.hmsRequested = requested;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039891L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requested;
    }

    /**
     * True for null or empty text, or for an exact match with any of three fixed strings.
     */
    private boolean isInvalidId(String oaid) {
        long startTime = System.currentTimeMillis();
        boolean isInvalid = TextUtils.isEmpty(oaid)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(oaid);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716174039891L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isInvalid;
    }

}
