package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Adapts a splash ad from the com.qq.e SDK to the bidding ad-slot flow inherited from
 * RewardVideoBidAd. onStartLoad builds the SDK ad with a listener and only fetches it. The
 * listener's onADLoaded records price and extras and signals the load, and onNoAD either reports
 * an error or passes the slot to its next source. showAd later places the fetched ad into the slot
 * state's container, which must be attached to a window while the activity is still live.
 * sendBidRequest and requestAd relay loss and win results to the SDK, and loadData returns ad JSON
 * read by reflection from the SDK's internal fields.
 */
public class SplashAdAdapter extends RewardVideoBidAd {

    /**
     * Built anew by each onStartLoad call and null until then. sendBidRequest and requestAd check
     * for null; the show and reflection paths do not.
     */
    private SplashAD splashAd;
    /**
     * Makes onADTick notify the countdown listener at most once; no shown code clears it again.
     */
    private boolean tickFired;
    /**
     * Set in onADLoaded. onNoAD uses it to tell a failure after a successful fetch, which is
     * reported as an error, from a failed fetch, which falls through to the next source.
     */
    private boolean adLoaded;
    private boolean loading;

    public SplashAdAdapter(Context context,
                           BaseAdController baseAdController,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener5 adListener,
                           AdSlotState adSlotState,
                           String str) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, str);
    }

    /**
     * Shows only when the slot state and its container exist, the container is attached to a
     * window, and the activity is non-null and not finishing. Otherwise nothing is shown, error
     * code -500 is dispatched, and an error message is stored.
     */
    private void showAdIfReady(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The null checks come first, so getContainer() is never called on a null slot state.
        boolean z = (slotState == null || slotState.getContainer() == null) ? false : true;
        boolean z2 = (activity == null || activity.isFinishing()) ? false : true;
        // Short-circuit order matters: isAttachedToWindow() runs only after z has confirmed the
        // container exists.
        boolean z3 = z && slotState.getContainer().isAttachedToWindow() && z2;
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + z3);
        if (z3) {
            // The ad goes into the container supplied by the slot state, not into the activity
            // itself.
            this.splashAd.showAd(slotState.getContainer());
        } else {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal fields down to the ad's JSON data.
    public JSONObject getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from the grandparent class of the SplashAD object, because the first field is
        // declared there rather than on SplashAD itself. Each later step reads a named field from
        // the object found by the step before.
        Object fieldValue = ReflectionUtils.getFieldValue(this.splashAd, this.splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null value at any step makes the next getClass() call throw. Because the method
        // declares Throwable, that failure and any reflective failure pass up to loadData's
        // caller.
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the fifth object and then cast. A value
        // that is not a JSONObject throws ClassCastException.
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue5, fieldValue5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = getAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void sendBidRequest(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            splashAd.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039436L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039436L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039436L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long currentTimeMillis = System.currentTimeMillis();
                // Price and extras are stored before notifyLoaded, so they are already in place
                // when load listeners run.
                applyPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                applyExtras(splashAd.getExtraInfo());
                // notifyLoaded runs only when a listener is set. Without one, the load is recorded
                // in adLoaded but nobody is told.
                if (listener != null) {
                    SplashAdAdapter.this.notifyLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039436L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039436L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long remainTime) {
                long currentTimeMillis = System.currentTimeMillis();
                // Notifies once when less than 900 ms of the countdown remain.
                if (remainTime <= 900 && listener != null && !tickFired) {
                    LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + remainTime);
                    listener.onCountdownEnding();
                    // With ticks of 1500, 950 and 880 ms, only the 880 tick notifies. Every later
                    // tick is skipped because the flag is now true.
                    tickFired = true;
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039436L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null AdError falls back to code 500 and an empty message, so the logging and
                // error paths below never dereference null.
                int errorCode = adError != null ? adError.getErrorCode() : 500;
                String errorMsg = adError != null ? adError.getErrorMsg() : "";
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loading = false;
                // A failure that arrives after a successful load is surfaced to listeners through
                // dispatchError, with no fallback.
                if (adLoaded) {
                    dispatchError(errorCode, errorMsg);
                    setErrorMessage(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // A failed fetch is tracked, its message stored, and the slot handed on
                    // through loadNext instead of dispatching an error.
                    sendTrackingRequest("", 0, 3);
                    setErrorMessage(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    loadNext();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039436L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A null or empty adPositionId selects the constructor without it. Both constructors pass
        // 5000 as the SDK's fetch delay.
        if (TextUtils.isEmpty(adPositionId)) {
            splashAd = new SplashAD(context, codeId, splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, codeId, splashADListener, 5000, adPositionId);
        }
        // Fetches without displaying anything; display happens later through showAd, which calls
        // showAdIfReady.
        splashAd.fetchAdOnly();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, without checking adLoaded or the container.
     */
    public boolean isReadyToShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAdIfReady(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039437L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
