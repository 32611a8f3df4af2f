/*
 * Loads one Baidu native feed ad through a BaiduNativeManager, wraps the first returned
 * NativeResponse in a BaiduNativeAd, and reports each outcome through the inherited
 * AbstractAdLoader callbacks. loadAd starts the request, and its anonymous FeedAdListener stores
 * the response. When isStatusFive holds, that listener also sets an eCPM from the response's
 * level, then builds nativeAdBase and calls notifyLoaded. On failure it records an error message
 * and calls onLoadFailed. showAd, meant for after a successful load, binds the Activity and
 * reports a bidding win when the ad starts, while reportBiddingFailure reports a loss on the same
 * stored response. The static helpers let the inner listener classes read and write this loader's
 * fields and protected members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader: getSourceType reports FEED, and the ad shown is the BaiduNativeAd built from
 * the first response of a successful load.
 */
public class BaiduFeedAd4 extends AbstractAdLoader {
    /**
     * First response from the most recent successful onNativeLoad; null until then, and
     * reportBiddingFailure skips its Baidu report while it stays null.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and reused by every loadAd call, so the code id it is bound to
     * cannot change after construction.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * The arguments go to the superclass first, so codeId and context are already set when the
     * manager is built on the next line.
     */
    public BaiduFeedAd4(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState slotState, String tag) {
        super(context, adController, item, listener, slotState, tag);
        // Binds the manager to this loader's codeId, the same id the static accessors below return
        // as a log tag.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    /**
     * getCodeId, getSlotId, getPlacementId, getAppSid, getSlotKey, getRequestTag and getVideoTag
     * all return ad.codeId unchanged; they differ only in which callback uses them, mostly as the
     * tag for LogUtil calls.
     */
    public static String getCodeId(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * recordNoAd, recordNoFill and recordFailure each only call setErrorMessage; the handler
     * called right after them reads that message back through getErrorMessage, so the two calls
     * must stay in this order.
     */
    public static void recordNoAd(BaiduFeedAd4 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getSlotId(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static void recordNoFill(BaiduFeedAd4 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * getAdListener, getLoadCallback and getCallback all return the same listener field;
     * onNativeLoad passes it into BaiduNativeAd and also checks it for null before notifying.
     */
    public static AdListener5 getAdListener(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static String getPlacementId(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse value = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * handleLoadFailure, handleNoAd and handleLoadEmpty all pass code 0 to onLoadFailed along with
     * the stored error message, so the SDK's numeric error code survives only inside the message
     * text.
     */
    public static void handleLoadFailure(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(0, ad.getErrorMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getAppSid(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static AdListener5 getLoadCallback(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static String getSlotKey(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static void handleNoAd(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(0, ad.getErrorMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getRequestTag(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static Context getContext(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        Context value = ad.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static void recordFailure(BaiduFeedAd4 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getVideoTag(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static AdListener5 getCallback(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the response it stores so a caller could chain the call; onNativeLoad ignores the
     * return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 ad, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return response;
    }

    public static void handleLoadEmpty(BaiduFeedAd4 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(0, ad.getErrorMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets the inherited nativeAdBase that showAd later reads; passing null here would make showAd
     * skip its listener setup.
     */
    public static NativeAdBase setAdContent(BaiduFeedAd4 ad, NativeAdBase content) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdBase = content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return content;
    }

    /**
     * Stores the eCPM through the inherited setEcpm; onNativeLoad calls it only when isStatusFive
     * holds.
     */
    public static void setEcpmPrice(BaiduFeedAd4 ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Adds nothing to the inherited result; enabling rules live in the superclass.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    /**
     * Fixed to FEED regardless of configuration or load state.
     */
    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    /**
     * Asynchronous: the call returns right after the request is handed to the manager, and results
     * arrive later through the listener below.
     */
    @Override
    public void loadAd() {
        RequestParameters parameters;
        long startTime = System.currentTimeMillis();
        // Request parameters come from the inherited createRequestBuilder, so any targeting
        // options are set there, not here.
        parameters = createRequestBuilder().build();
        // The app sid is read from the global app configuration on every load, not cached, so a
        // configuration change applies to the next request.
        nativeManager.setAppSid(AppBootstrap2.getAppConfig().getBalance());
        // A new listener is created per request and captures this loader, so a late callback from
        // an earlier request still writes into the same fields.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040174L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogUtil.logError(BaiduFeedAd4.getRequestTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Must come before handleLoadFailure, which reads the message back through
                // getErrorMessage.
                BaiduFeedAd4.recordFailure(BaiduFeedAd4.this, message);
                BaiduFeedAd4.handleLoadFailure(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040174L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd4.getPlacementId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (responses != null && responses.size() != 0) {
                    // Only the first response is kept; any further responses in the list are
                    // dropped.
                    BaiduFeedAd4.setNativeResponse(BaiduFeedAd4.this, responses.get(0));
                    // The eCPM comes from the response's ECPM level string run through the
                    // inherited parseRatio; without this flag no price is set from Baidu.
                    if (BaiduFeedAd4.this.isStatusFive()) {
                        BaiduFeedAd4 ad = BaiduFeedAd4.this;
                        double ecpm = ad.parseRatio(BaiduFeedAd4.getNativeResponse(ad).getECPMLevel());
                        BaiduFeedAd4.setEcpmPrice(BaiduFeedAd4.this, ecpm);
                    }

                    // nativeAdBase is rebuilt on each successful load from the context, the stored
                    // response and the listener, replacing any earlier wrapper.
                    BaiduFeedAd4.setAdContent(BaiduFeedAd4.this, new BaiduNativeAd(BaiduFeedAd4.getContext(BaiduFeedAd4.this), BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this), BaiduFeedAd4.getAdListener(BaiduFeedAd4.this)));
                    // notifyLoaded is skipped when no listener is attached, though nativeAdBase
                    // has already been set and can still be shown.
                    if (BaiduFeedAd4.getCallback(BaiduFeedAd4.this) != null) {
                        BaiduFeedAd4.this.notifyLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040174L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // The empty-list case stores its own message and then fails the load with code
                    // 0, the same way the SDK failure callbacks do.
                    BaiduFeedAd4.recordNoFill(BaiduFeedAd4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd4.handleLoadEmpty(BaiduFeedAd4.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040174L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                String message = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                LogUtil.logError(BaiduFeedAd4.getSlotKey(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                BaiduFeedAd4.recordNoAd(BaiduFeedAd4.this, message);
                BaiduFeedAd4.handleNoAd(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040174L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(BaiduFeedAd4.getSlotId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040174L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd4.getVideoTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040174L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Read into a local for the null and type checks, while the following line still calls
        // setAdListener on the field itself.
        NativeAdBase content = nativeAdBase;
        if (content != null) {
            // BaiduNativeAd was built with the loader's context, so it is switched to the showing
            // Activity before display.
            if (content instanceof BaiduNativeAd) {
                ((BaiduNativeAd) content).setContext(activity);
            }

            // Wraps the loader's listener, so the inherited callbacks still run and onAdStart
            // gains a Baidu bidding report.
            nativeAdBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdStart() {
                    long startTime = System.currentTimeMillis();
                    // Forwards to the wrapped listener first, so normal start handling happens
                    // before the bidding report.
                    super.onAdStart();
                    // The win is reported only when the flag used for eCPM at load time holds and
                    // a response exists.
                    if (BaiduFeedAd4.this.isStatusFive() && BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this) != null) {
                        LogUtil.logDebugChunked(BaiduFeedAd4.getCodeId(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.getAppSid(BaiduFeedAd4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        // Reports a Baidu bidding win at the response's own ECPM level, the value
                        // it was priced from at load time.
                        BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).biddingSuccess(BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040174L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        // Runs on both paths, whether or not a listener was attached above.
        super.showAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads an internal field of the Baidu response by reflection
        Object data = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

    @Override
    public void reportBiddingFailure(AdLoader bidder) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFailure(bidder);
        if (nativeResponse != null) {
            // The status text and the map built from the winning bidder are what Baidu's
            // biddingFail receives, and they are also logged with the slot listener and codeId.
            String statusText = getStatusText();
            HashMap statusMap = collectStatusMap(bidder);
            LogUtil.logDebugChunked(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMap.toString());
            // A loss is reported only for a response from a successful load; with none stored,
            // Baidu receives no call.
            nativeResponse.biddingFail(statusText, statusMap);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040174L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
