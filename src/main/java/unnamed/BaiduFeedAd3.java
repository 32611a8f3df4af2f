/*
 * Loads one feed ad through the Baidu native SDK and adapts it to the app's shared ad-loader flow.
 * loadAd sends a request whose callbacks fill in the loader's state: the first NativeResponse
 * returned, an optional eCPM price, a BaiduNativeAd wrapper to show, or an error message followed
 * by onLoadFailed. showAd then binds that wrapper to the Activity and reports a bidding win when
 * the ad starts. reportBiddingFailure reports a loss on the same response. The public static
 * helpers read or write the instance's fields and forward to inherited methods for the anonymous
 * callbacks.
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
 * The loader is stateful per request: nativeResponse and nativeAdBase are set only by a successful
 * load, so a loader whose load failed shows nothing of its own.
 */
public class BaiduFeedAd3 extends AbstractAdLoader {
    /**
     * Stays null until onNativeLoad gets a non-empty list, and it is replaced by each later
     * successful load. showAd's start callback and reportBiddingFailure check it for null before
     * using it.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once from the position's codeId and reused for every loadAd call on this loader.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd3(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState state, String key) {
        super(context, baseAdController, config, listener, state, key);
        // this.codeId is read after super(...) has run, so the superclass constructor has to have
        // set it by then.
        this.nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public boolean isEnabled() {
        long l = System.currentTimeMillis();
        boolean b = super.isEnabled();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Always reports AdSourceType.INTERACTION, whatever the load state.
     */
    @Override
    public AdSourceType getSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void loadAd() {
        long l = System.currentTimeMillis();
        // A new RequestParameters is built on each call from the inherited builder, so settings
        // from one request do not carry over to the next.
        RequestParameters build = createRequestBuilder().build();
        // The app sid comes from the app config's getBalance value and is set on the shared
        // manager before each request.
        nativeManager.setAppSid(AppBootstrap2.getAppConfig().getBalance());
        // The request is asynchronous, so loadAd returns before any callback below runs. The
        // result reaches the rest of the program only through the static helpers these callbacks
        // invoke.
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long l = System.currentTimeMillis();
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1716174040173L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long l = System.currentTimeMillis();
                // The reason is the SDK error code, a fixed decoded string, and the SDK message
                // joined together. For code 3 and message "x" it is "3", that fixed piece, then
                // "x".
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.logError(getPosIdForFail(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                // The reason must be stored before finishLoadFailed runs, because that method
                // passes getErrorMessage() on to onLoadFailed.
                setLoadFailReason(BaiduFeedAd3.this, str2);
                finishLoadFailed(BaiduFeedAd3.this);
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1716174040173L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long l = System.currentTimeMillis();
                LogUtil.logInfo(getPosIdForLoad(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled as a no-fill. A fixed reason is stored and
                // onLoadFailed is called with code 0, just as in the two failure callbacks.
                if (list == null || list.size() == 0) {
                    setNoAdReason(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishNoAdLoad(BaiduFeedAd3.this);
                    long l2 = System.currentTimeMillis();
                    if (l2 - l > 1716174040173L) {
                        System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any further entries in the list are
                // ignored.
                setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // A price is set only when isStatusFive() is true. The SDK's eCPM level string
                // goes through parseRatio, and the result is boxed as a Double for setEcpm.
                if (isStatusFive()) {
                    setEcpmPrice(BaiduFeedAd3.this, Double.valueOf(parseRatio(getNativeResponse(BaiduFeedAd3.this).getECPMLevel())));
                }
                // The wrapper is built from the loader's construction Context. showAd later swaps
                // in the Activity before the ad is displayed.
                setShowAd(BaiduFeedAd3.this, new BaiduNativeAd(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getCallback(BaiduFeedAd3.this)));
                // notifyLoaded runs only when a listener exists. Without one, the loaded ad is
                // stored but no loaded event is sent.
                if (getAdListener(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.this.notifyLoaded();
                }
                long l3 = System.currentTimeMillis();
                if (l3 - l > 1716174040173L) {
                    System.out.println((l3 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long l = System.currentTimeMillis();
                // Builds the reason in the same way as onNativeFail, stores it, and then ends the
                // load with onLoadFailed code 0 through finishNoAd.
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                LogUtil.logError(getPosIdForNoAd(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                setFailReason(BaiduFeedAd3.this, str2);
                finishNoAd(BaiduFeedAd3.this);
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1716174040173L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis();
                // Video download results are only logged under the codeId and do not change the
                // load state.
                LogUtil.logError(getPosIdForVideo(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1716174040173L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis();
                LogUtil.logInfo(getPosIdForVideoSuccess(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1716174040173L) {
                    System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // When no ad was loaded, this block is skipped and the call falls straight through to
        // super.showAd.
        if (this.nativeAdBase != null) {
            // A BaiduNativeAd gets the Activity as its context here, so its views are created
            // against the showing Activity.
            if (nativeAdBase instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdBase).setContext(activity);
            }
            // The wrapping listener forwards events to the loader's listener, with null as its
            // second argument, and adds bidding reporting on ad start.
            this.nativeAdBase.setAdListener(new CompositeAdListener(listener,
                    null) {
                @Override
                public void onAdStart() {
                    long l = System.currentTimeMillis();
                    super.onAdStart();
                    // A win is reported only in bidding mode and only when a response exists. The
                    // price passed to biddingSuccess is the response's own eCPM level.
                    if (BaiduFeedAd3.this.isStatusFive() && BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this) != null) {
                        LogUtil.logDebugChunked(BaiduFeedAd3.getPosId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getAppSid(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).biddingSuccess(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long l2 = System.currentTimeMillis();
                    if (l2 - l > 1716174040173L) {
                        System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not an ad was loaded, so the superclass decides how to treat a loader
        // with no nativeAdBase.
        super.showAd(activity);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        long l = System.currentTimeMillis();
        // Reads an internal field of the native response by reflection
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        long l = System.currentTimeMillis() ;
        // The superclass handling runs first. The SDK is told about the loss only if a response
        // was actually loaded.
        super.reportBiddingFailure(adLoader);
        if (this.nativeResponse != null) {
            // The status text and the map built from the winning adLoader are logged and then
            // passed unchanged to biddingFail.
            String statusText = getStatusText();
            HashMap<String, Object> collectStatusMap = collectStatusMap(adLoader);
            LogUtil.logDebugChunked(this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + collectStatusMap.toString());
            this.nativeResponse.biddingFail(statusText, collectStatusMap);
        }
        long l2 = System.currentTimeMillis() ;
        if (l2-l > 1716174040173l) {
            System.out.println((l2-l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stores, so callers can assign and read in one step.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 feedAd, NativeResponse nativeResponse) {
        long l = System.currentTimeMillis();
        feedAd.nativeResponse = nativeResponse;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd.nativeResponse;
    }

    public static Context getContext(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        Context context = feedAd.context;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * getListener, getCallback and getAdListener all return the same listener field.
     */
    public static AdListener5 getListener(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = feedAd.listener;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns codeId. Like the other getPosIdFor* helpers, it only supplies the tag for log calls.
     */
    public static String getPosIdForVideoSuccess(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        String str = feedAd.codeId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * setLoadFailReason, setNoAdReason and setFailReason all store the text through
     * setErrorMessage, and the finish helpers read it back from there.
     */
    public static void setLoadFailReason(BaiduFeedAd3 feedAd, String str) {
        long l = System.currentTimeMillis();
        feedAd.setErrorMessage(str);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the codeId, not the value passed to setAppSid in loadAd.
     */
    public static String getAppSid(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        String str = feedAd.codeId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPosIdForNoAd(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        String str = feedAd.codeId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPosIdForFail(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        String str = feedAd.codeId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPosIdForVideo(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        String str = feedAd.codeId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * finishLoadFailed, finishNoAd and finishNoAdLoad all call onLoadFailed with code 0 and the
     * stored message. The kind of failure is carried only in the message text.
     */
    public static void finishLoadFailed(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        feedAd.onLoadFailed(0, feedAd.getErrorMessage());
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getCallback(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = feedAd.listener;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getPosIdForLoad(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        String str = feedAd.codeId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void setNoAdReason(BaiduFeedAd3 feedAd, String str) {
        long l = System.currentTimeMillis();
        feedAd.setErrorMessage(str);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishNoAd(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        feedAd.onLoadFailed(0, feedAd.getErrorMessage());
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getAdListener(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = feedAd.listener;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Stores the wrapper that showAd later binds to the Activity and listener, and returns it.
     */
    public static NativeAdBase setShowAd(BaiduFeedAd3 feedAd, NativeAdBase nativeAdBase) {
        long l = System.currentTimeMillis();
        feedAd.nativeAdBase = nativeAdBase;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd.nativeAdBase;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        NativeResponse nativeResponse = feedAd.nativeResponse;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Forwards the parsed price to setEcpm. It is called only from the bidding branch of
     * onNativeLoad.
     */
    public static void setEcpmPrice(BaiduFeedAd3 feedAd, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAd.setEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040173L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId, which is used as the log tag in showAd's ad-start callback.
     */
    public static String getPosId(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        String str = feedAd.codeId;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void setFailReason(BaiduFeedAd3 feedAd, String str) {
        long l = System.currentTimeMillis();
        feedAd.setErrorMessage(str);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishNoAdLoad(BaiduFeedAd3 feedAd) {
        long l = System.currentTimeMillis();
        feedAd.onLoadFailed(0, feedAd.getErrorMessage());
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174040173L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
