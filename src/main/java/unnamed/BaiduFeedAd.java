/*
 * Loads one native feed ad through the Baidu SDK's BaiduNativeManager, wraps the first returned
 * NativeResponse in a display wrapper and shows it through the inherited loader machinery. loadAd
 * sets the app sid and requests a feed. The anonymous listener then does one of two things: it
 * stores the response, prices it when isStatusFive holds, picks a video or normal wrapper by style
 * type and notifies the load; or it stores an error message and reports failure with code 0.
 * showAd attaches a start listener that reports a bidding win, and reportBiddingFailure sends a
 * loss back to the stored response. The static helpers give the anonymous listeners access to this
 * instance's fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAd extends AbstractAdLoader {
    /**
     * The first response from the latest successful onNativeLoad, or null until one arrives;
     * onAdStart and reportBiddingFailure check it for null before use.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once in the constructor and reused by every loadAd call on this loader.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
        // codeId is an inherited field that the superclass constructor must already have set,
        // because it is read right after super returns; assigning codeId later does not change the
        // id this manager holds.
        this.nativeManager = new BaiduNativeManager(context, codeId);
    }

    /**
     * Stores the failure text that finishOnNoAd reads back through getErrorMessage, so this must
     * run first, as onNoAd does.
     */
    public static void failOnNoAd(BaiduFeedAd baiduFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag; every tagFor helper returns the same field, so all callbacks
     * log under one tag.
     */
    public static String tagForNativeFail(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForNoAd(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same as failOnNoAd, but used when onNativeLoad receives a null or empty list.
     */
    public static void failOnEmptyList(BaiduFeedAd baiduFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String tagForVideoFeed(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored response without a null check; onNativeLoad calls it only after
     * setNativeResponse, and onAdStart checks it first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String tagForNormalFeed(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForNativeLoad(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForVideoDownloadSuccess(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Like the other listener accessors, returns the one inherited listener field; onNativeLoad
     * uses it to decide whether notifyLoaded runs.
     */
    public static AdListener5 getListenerToCheck(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Assigns the inherited nativeAdBase that showAd configures later, and returns the same
     * object.
     */
    public static NativeAdBase setVideoAdWrapper(BaiduFeedAd baiduFeedAd, NativeAdBase nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.nativeAdBase = nativeAdBase;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdBase;
    }

    /**
     * The Context given at construction; the video wrapper starts with it until showAd passes in
     * the Activity.
     */
    public static Context contextOf(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduFeedAd.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Reports failure with code 0, not the SDK error code, using the message last stored; the SDK
     * code survives only inside that message text.
     */
    public static void finishOnNoAd(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.onLoadFailed(0, baiduFeedAd.getErrorMessage());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the parsed eCPM to the inherited setPrice; onNativeLoad calls it only when
     * isStatusFive holds.
     */
    public static void applyEcpm(BaiduFeedAd baiduFeedAd, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.setPrice(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getListenerToNotify(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForVideoAd(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the onNativeFail reason so finishOnNativeFail can read it back.
     */
    public static void failOnNativeFail(BaiduFeedAd baiduFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same assignment as setVideoAdWrapper, used for non-video styles; only one wrapper is kept,
     * so the last load wins.
     */
    public static NativeAdBase setNormalAdWrapper(BaiduFeedAd baiduFeedAd, NativeAdBase nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.nativeAdBase = nativeAdBase;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdBase;
    }

    /**
     * Returns codeId, the same slot id the manager was built with, for the bidding log in
     * onAdStart.
     */
    public static String slotIdOf(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = baiduFeedAd.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener5 getListenerForNormalAd(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same as finishOnNoAd: code 0 plus the stored message, so onNativeFail's error code is also
     * not passed as the failure code.
     */
    public static void finishOnNativeFail(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.onLoadFailed(0, baiduFeedAd.getErrorMessage());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so the caller could chain it; onNativeLoad ignores the return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.nativeResponse = nativeResponse2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse2;
    }

    public static String tagForVideoDownloadFailed(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Completes the empty-list path with code 0 and the fixed message failOnEmptyList stored.
     */
    public static void finishOnEmptyList(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd.onLoadFailed(0, baiduFeedAd.getErrorMessage());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String tagForBiddingSuccess(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String tagForLpClosed(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Adds nothing to the superclass answer.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Always FEED, whatever style type the loaded response turns out to have.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request parameters come from the inherited createRequestBuilder, so targeting
        // options are set there, not here.
        RequestParameters build = createRequestBuilder().build();
        // The app sid is set before every request from the app config's getBalance value, so a
        // change there takes effect on the next load.
        this.nativeManager.setAppSid(AppBootstrap2.getAppConfig().getBalance());
        // Results arrive through this anonymous listener after loadAd has returned; each callback
        // reaches the outer instance through the static helpers.
        this.nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd.tagForLpClosed(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040170L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The reason joins the numeric error code, a decoded string and the SDK message,
                // so the code is kept as text even though the failure is reported with code 0.
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message;
                LogUtil.logError(BaiduFeedAd.tagForNativeFail(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + reason);
                // Order matters: the message must be stored before finishOnNativeFail reads it
                // with getErrorMessage.
                BaiduFeedAd.failOnNativeFail(BaiduFeedAd.this, reason);
                BaiduFeedAd.finishOnNativeFail(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040170L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd.tagForNativeLoad(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list falls through to the failure code below instead of
                // throwing; only the first entry is kept and any others are dropped.
                if (list != null && list.size() != 0) {
                    BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, list.get(0));
                    // The price is set only for loaders where isStatusFive holds; it comes from
                    // the SDK's eCPM level string via the inherited parseRatio, and otherwise
                    // setPrice is not called here.
                    if (BaiduFeedAd.this.isStatusFive()) {
                        BaiduFeedAd baiduFeedAd = BaiduFeedAd.this;
                        double ecpm = baiduFeedAd.parseRatio(BaiduFeedAd.getNativeResponse(baiduFeedAd).getECPMLevel());
                        BaiduFeedAd.applyEcpm(BaiduFeedAd.this, ecpm);
                    }
                    // Style type 37 is handled as a video feed ad
                    if (BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                        // Video styles get a wrapper that takes the Context as well as the
                        // response and listener, because showAd later swaps in the Activity.
                        LogUtil.logInfo(BaiduFeedAd.tagForVideoFeed(BaiduFeedAd.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // The cast assumes the SDK returned an XAdNativeResponse and throws
                        // ClassCastException otherwise; preloading starts here, and its result
                        // arrives later in the video download callbacks.
                        BaiduFeedAd.setVideoAdWrapper(BaiduFeedAd.this, new BaiduNativeAd3(BaiduFeedAd.contextOf(BaiduFeedAd.this), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getListenerForVideoAd(BaiduFeedAd.this)));
                        ((XAdNativeResponse) BaiduFeedAd.getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                    } else {
                        // Every style type other than 37 takes this path.
                        LogUtil.logInfo(BaiduFeedAd.tagForNormalFeed(BaiduFeedAd.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // The normal wrapper takes no Context, so showAd leaves it as is.
                        BaiduFeedAd.setNormalAdWrapper(BaiduFeedAd.this, new BaiduNativeAd2(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getListenerForNormalAd(BaiduFeedAd.this)));
                    }
                    // Without a listener the ad is still stored and wrapped for showAd, but
                    // notifyLoaded is skipped and no load is reported.
                    if (BaiduFeedAd.getListenerToCheck(BaiduFeedAd.this) != null) {
                        BaiduFeedAd.this.notifyLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174040170L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // The early return keeps the success path from falling into the empty-list
                    // failure code below.
                    return;
                }
                // The empty-list message is a fixed decoded string, since the SDK gave no error
                // code here.
                BaiduFeedAd.failOnEmptyList(BaiduFeedAd.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reports failure with code 0 after the message is stored, in the same order as
                // the other failure paths.
                BaiduFeedAd.finishOnEmptyList(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040170L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String reason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message;
                LogUtil.logError(BaiduFeedAd.tagForNoAd(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Must precede finishOnNoAd, which reads the stored message back.
                BaiduFeedAd.failOnNoAd(BaiduFeedAd.this, reason);
                BaiduFeedAd.finishOnNoAd(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040170L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd.tagForVideoDownloadFailed(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040170L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(BaiduFeedAd.tagForVideoDownloadSuccess(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040170L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040170L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdBase nativeAdBase = this.nativeAdBase;
        if (nativeAdBase != null) {
            // Only the video wrapper receives the showing Activity in place of the construction
            // Context.
            if (nativeAdBase instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) nativeAdBase).setContext(activity);
            }
            // Replaces the wrapper's listener with a CompositeAdListener built on this.listener
            // and null; the override below adds the bidding report on top of the inherited start
            // handling.
            this.nativeAdBase.setAdListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The inherited start callback runs first, so this.listener hears of the start
                    // before the bidding win is reported.
                    super.onAdStart();
                    // A bidding win is reported only for loaders where isStatusFive holds and a
                    // response is stored; the price sent back is the response's own eCPM level,
                    // the same value priced in onNativeLoad.
                    if (BaiduFeedAd.this.isStatusFive() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        LogUtil.logDebugChunked(BaiduFeedAd.tagForBiddingSuccess(BaiduFeedAd.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + BaiduFeedAd.this.getAdSource().getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd.slotIdOf(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        // Reads the eCPM level again rather than using the parsed price, so the
                        // SDK gets back its own string unchanged.
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174040170L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // Status 2 is set before super.showAd, so the superclass sees it during its own show
        // logic.
        this.status = 2;
        super.showAd(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(this.nativeResponse)
                .field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportBiddingFailure(adLoader);
        if (this.nativeResponse != null) {
            // Status text and status map are computed once and used both for the log line and for
            // biddingFail, so the two always agree.
            String statusText = getStatusText();
            HashMap collectStatusMap = collectStatusMap(adLoader);
            LogUtil.logDebugChunked(this.logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + statusText + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + collectStatusMap.toString());
            // Hands the loss status text and map to the SDK's biddingFail on the stored response.
            this.nativeResponse.biddingFail(statusText, collectStatusMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
