/*
 * Requests one native feed ad from the Baidu SDK for this loader's placement, wraps the result in
 * a displayer and reports its bid outcome back to the SDK. loadAd builds request parameters and
 * starts an asynchronous request; the anonymous listener then stores the first returned response,
 * may set a price from its ECPM level, picks a video or image displayer by style type and notifies
 * the loaded callback. Failure, no-fill and empty results store a message first and then call
 * onLoadFailed with code 0, which reads that message back. The stored response is shared state:
 * showAd, loadData and reportBiddingFailure read it, so they only act on a response after a
 * successful load. The static helpers near the end read or write instance fields on behalf of the
 * listener code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Loader for one feed slot. It relies on the inherited fields codeId, listener, context,
 * nativeAdBase and slotState, which the helper methods read and write.
 */
public class BaiduFeedAdLoader2 extends AbstractAdLoader {
    /**
     * First ad from the most recent successful load. It is null until onNativeLoad stores one, and
     * each later successful load replaces it.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and reused by every loadAd call, so all requests from this instance
     * go to the same placement.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader2(Context mContext, BaseAdController adController, PositionConfigBean.PositionConfigItem configItem,
                              AdListener5 adCallback, AdSlotState slotState, String slotId) {
        super(mContext, adController, configItem, adCallback, slotState, slotId);
        // The inherited codeId, already filled in by the superclass constructor, becomes the
        // placement for every feed request this manager makes.
        this.nativeManager = new BaiduNativeManager(mContext, codeId);
    }

    /**
     * Returns exactly what the superclass decides. Nothing Baidu-specific is added here.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * The answer is always FEED, whatever the loaded response turns out to be.
     */
    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns as soon as the request is issued. The outcome arrives later through one of the
     * listener callbacks below.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder params = createRequestBuilder();
        // A width of 0 means no explicit width is set, so the builder keeps whatever default
        // createRequestBuilder gave it.
        int width = 0;

        // A null slot state, a null container, or a container not yet laid out all leave width at
        // 0. An Android view reports a width of 0 before layout.
        if (slotState != null) {
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        // Example: a container 1080 pixels wide sends setWidth(1080). A width of 0 skips the call.
        if (width > 0) {
            params.setWidth(width);
        }

        // The app sid is read from the config on every load, so a changed config value takes
        // effect on the next request.
        nativeManager.setAppSid(AppBootstrap2.getAppConfig().getBalance());

        // The listener is an inner class. It reaches back into this loader through the static
        // helpers, passing BaiduFeedAdLoader2.this each time.
        nativeManager.loadFeedAd(params.build(), new BaiduNativeManager.FeedAdListener() {
            // Only logs. The loader's state and the load result are left unchanged.
            @Override
            public void onLpClosed() {
                long methodStart = System.currentTimeMillis();
                LogUtil.logInfo(getSlotIdForBidFail(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodTime = System.currentTimeMillis() - methodStart;
                if (methodTime > 1716174040178L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's error code is folded into the message text only. The failure itself is
            // reported upward with code 0.
            @Override
            public void onNativeFail(int errorCode, String message) {
                long methodStart = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(getSlotIdForLog(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // This must run before handleLoadFailure, which reads the message back through
                // getErrorMessage. Swapping the two would report a stale or absent message.
                recordFailReason(BaiduFeedAdLoader2.this, errorMessage);
                handleLoadFailure(BaiduFeedAdLoader2.this);
                long methodTime = System.currentTimeMillis() - methodStart;
                if (methodTime > 1716174040178L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path. The checks below decide whether this counts as a load or as a failure.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long methodStart = System.currentTimeMillis();
                LogUtil.logInfo(getSlotIdForLoadSuccess(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list is treated as a failure. It uses the same record-then-fail
                // order as onNativeFail.
                if (list == null || list.size() == 0) {
                    recordEmptyLoadReason(BaiduFeedAdLoader2.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleEmptyLoad(BaiduFeedAdLoader2.this);
                    long methodTime = System.currentTimeMillis() - methodStart;
                    if (methodTime > 1716174040178L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here keeps list.get(0) below from running on an empty list.
                    return;
                }

                // Only the first response is kept. Any further entries in the list are dropped.
                setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));

                // The price is set only when isStatusFive is true. Otherwise the price is left
                // unchanged by this load.
                if (isStatusFive()) {
                    // The SDK gives the ECPM level as text. parseRatio turns it into a double,
                    // which is boxed when passed to applyEcpm, so the value passed is never null
                    // here.
                    double ecpmLevel = parseRatio(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    applyEcpm(BaiduFeedAdLoader2.this, ecpmLevel);
                }

                // Style type 37 is a video feed ad
                if (getNativeResponse(BaiduFeedAdLoader2.this).getStyleType() == 37) {
                    // The video displayer is built with the loader's stored context. showAd later
                    // replaces this with the showing Activity.
                    LogUtil.logInfo(getSlotIdForVideo(BaiduFeedAdLoader2.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setDisplayer(BaiduFeedAdLoader2.this, new BaiduNativeAd3(getContext(BaiduFeedAdLoader2.this), getNativeResponse(BaiduFeedAdLoader2.this), getCallbackForVideo(BaiduFeedAdLoader2.this)));
                    // The cast assumes the SDK's response object is an XAdNativeResponse. Any
                    // other NativeResponse implementation would throw ClassCastException here.
                    XAdNativeResponse dataAd = (XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader2.this);
                    // Starts downloading the video material. Its result only reaches the two
                    // onVideoDownload callbacks, which just log, so the load is reported without
                    // waiting for the download.
                    dataAd.preloadVideoMaterial();
                } else {
                    LogUtil.logInfo(getSlotIdForImage(BaiduFeedAdLoader2.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every style type other than 37 gets the image displayer. It uses the same
                    // listener as the video branch.
                    setImageDisplayer(BaiduFeedAdLoader2.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAdLoader2.this), getCallbackForImage(BaiduFeedAdLoader2.this)));
                }

                // With no listener the displayer is still stored, but no loaded notification is
                // sent.
                if (getAdCallback(BaiduFeedAdLoader2.this) != null) {
                    BaiduFeedAdLoader2.this.notifyLoaded();
                }

                long methodTime = System.currentTimeMillis() - methodStart;
                if (methodTime > 1716174040178L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled the same way as onNativeFail: the message is built from the code and text,
            // stored, and then onLoadFailed(0, message) is called. The store must come first.
            @Override
            public void onNoAd(int errorCode, String message) {
                long methodStart = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(getSlotIdForNoAd(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                recordNoAdReason(BaiduFeedAdLoader2.this, errorMessage);
                handleNoAd(BaiduFeedAdLoader2.this);
                long methodTime = System.currentTimeMillis() - methodStart;
                if (methodTime > 1716174040178L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A failed video preload does not undo a load that was already reported.
            @Override
            public void onVideoDownloadFailed() {
                long methodStart = System.currentTimeMillis();
                LogUtil.logInfo(getSlotIdForVideoFail(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodTime = System.currentTimeMillis() - methodStart;
                if (methodTime > 1716174040178L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. Showing does not depend on this callback having fired.
            @Override
            public void onVideoDownloadSuccess() {
                long methodStart = System.currentTimeMillis();
                LogUtil.logInfo(getSlotIdForVideoSuccess(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodTime = System.currentTimeMillis() - methodStart;
                if (methodTime > 1716174040178L) {
                    System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wires a bid-success report onto the displayer's start event, then hands the actual showing
     * to the superclass.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If nothing was loaded, no listener is wired, but super.showAd still runs.
        if (nativeAdBase != null) {
            // Only the video displayer takes a context. Switching it to the showing Activity
            // replaces the context it was given at load time.
            if (nativeAdBase instanceof BaiduNativeAd3) {
                BaiduNativeAd3 baiduNativeAd2 = (BaiduNativeAd3) nativeAdBase;
                baiduNativeAd2.setContext(activity);
            }
            // The composite wraps the loader's listener. Overriding onAdStart and calling super
            // first keeps the start event reaching that listener.
            nativeAdBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdStart() {
                    long methodStart = System.currentTimeMillis();
                    super.onAdStart();
                    // Bid success is reported only when isStatusFive holds and a response exists.
                    // Otherwise the start event is just forwarded.
                    if (isStatusFive()) {
                        if (getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                            LogUtil.logDebugChunked(getSlotIdForWin(BaiduFeedAdLoader2.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            getAdSource().getSourceName() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            getPlacementId(BaiduFeedAdLoader2.this) +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel()
                            );
                            // Reports the win using the response's own ECPM level as the price,
                            // the same value logged just above.
                            getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        }
                    }
                    long methodTime = System.currentTimeMillis() - methodStart;
                    if (methodTime > 1716174040178L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs after the listener is replaced, so the displayer already carries the new listener
        // when the superclass shows it.
        super.showAd(activity);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of the stored response by reflection rather than through the SDK's public
     * methods. Any reflection failure propagates to the caller.
     */
    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The superclass handling runs first. The SDK is told of the loss only when this loader
     * actually holds a response.
     */
    @Override
    public void reportBiddingFailure(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFailure(loser);
        if (nativeResponse != null) {
            // The status text and status map are both derived for this loss, then logged and
            // passed unchanged to biddingFail.
            String statusText = getStatusText();
            HashMap<String, Object> statusMap = collectStatusMap(loser);
            LogUtil.logDebugChunked(codeId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getAdSource().getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            codeId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            statusText +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            statusMap.toString()
            );
            nativeResponse.biddingFail(statusText, statusMap);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the no-fill message that handleNoAd reads back. The two must be called in that order.
     */
    public static void recordNoAdReason(BaiduFeedAdLoader2 instance, String msg) {
        long startTime = System.currentTimeMillis();
        instance.setErrorMessage(msg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The getSlotIdFor* helpers and getPlacementId all return codeId. The different names only
     * separate the log call sites.
     */
    public static String getSlotIdForLog(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Used as the log tag when the SDK reports no fill.
     */
    public static String getSlotIdForNoAd(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Stores the message for an empty result list. handleEmptyLoad reads it back right after.
     */
    public static void recordEmptyLoadReason(BaiduFeedAdLoader2 instance, String msg) {
        long startTime = System.currentTimeMillis();
        instance.setErrorMessage(msg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the video branch in onNativeLoad.
     */
    public static String getSlotIdForVideo(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Returns null before any successful load. showAd and reportBiddingFailure check for that, but
     * the onNativeLoad callers run right after setNativeResponse.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = instance.nativeResponse;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Log tag for the image branch in onNativeLoad.
     */
    public static String getSlotIdForImage(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Log tag for the start of onNativeLoad, written before the list is checked.
     */
    public static String getSlotIdForLoadSuccess(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Log tag for a finished video preload.
     */
    public static String getSlotIdForVideoSuccess(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Returns the same listener as the getCallbackFor* helpers. onNativeLoad uses it only to test
     * for null.
     */
    public static AdListener5 getAdCallback(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Writes the displayer that showAd later reads. It returns its argument unchanged.
     */
    public static NativeAdBase setDisplayer(BaiduFeedAdLoader2 instance, NativeAdBase displayer) {
        long startTime = System.currentTimeMillis();
        instance.nativeAdBase = displayer;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayer;
    }

    /**
     * Returns the loader's stored context. The video displayer is created with this context at
     * load time.
     */
    public static Context getContext(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        Context context = instance.context;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Always reports code 0, with whatever message was last stored through setErrorMessage.
     */
    public static void handleNoAd(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(0, instance.getErrorMessage());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the loader's price from the parsed ECPM level. It is only called when isStatusFive
     * holds.
     */
    public static void applyEcpm(BaiduFeedAdLoader2 instance, Double value) {
        long startTime = System.currentTimeMillis();
        instance.setPrice(value);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getCallbackForLoaded(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Listener handed to the video displayer.
     */
    public static AdListener5 getCallbackForVideo(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Stores the SDK failure message that handleLoadFailure reports next.
     */
    public static void recordFailReason(BaiduFeedAdLoader2 instance, String msg) {
        long startTime = System.currentTimeMillis();
        instance.setErrorMessage(msg);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the same nativeAdBase field as setDisplayer, so whichever branch ran last decides
     * what showAd sees.
     */
    public static NativeAdBase setImageDisplayer(BaiduFeedAdLoader2 instance, NativeAdBase displayer) {
        long startTime = System.currentTimeMillis();
        instance.nativeAdBase = displayer;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayer;
    }

    /**
     * Placement id included in the bid-win log line.
     */
    public static String getPlacementId(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String id = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Listener handed to the image displayer. It is the same object as the one for video.
     */
    public static AdListener5 getCallbackForImage(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Reports the SDK failure upward with code 0 and the message stored just before.
     */
    public static void handleLoadFailure(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(0, instance.getErrorMessage());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier response. It returns the new one unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 instance, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        instance.nativeResponse = response;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Log tag for a failed video preload.
     */
    public static String getSlotIdForVideoFail(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Reports an empty result list as a load failure, with code 0 and the stored message.
     */
    public static void handleEmptyLoad(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(0, instance.getErrorMessage());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for the bid-win report in showAd.
     */
    public static String getSlotIdForWin(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Log tag used by onLpClosed.
     */
    public static String getSlotIdForBidFail(BaiduFeedAdLoader2 instance) {
        long startTime = System.currentTimeMillis();
        String slot = instance.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040179L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
}
