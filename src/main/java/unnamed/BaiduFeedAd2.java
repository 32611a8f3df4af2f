/*
 * Loads one native feed ad from the Baidu SDK for the slot in codeId, wraps it for display, and
 * reports bidding results back to the SDK. loadAd starts an asynchronous request, and the
 * FeedAdListener callbacks then set shared state: nativeResponse holds the first returned ad and
 * nativeAdBase holds its BaiduNativeAd wrapper. On any failure the message is stored first and
 * then onLoadFailed reads it back. showAd must follow a successful load to wire the
 * bidding-success report, and reportBiddingFailure and loadData also act only on the stored
 * response. The static helpers are small accessors the callbacks use to read and write this
 * instance's fields.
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
 * Keeps one loaded ad at a time; each successful load replaces the stored response and its
 * wrapper.
 */
public class BaiduFeedAd2 extends AbstractAdLoader {
    /**
     * Built once per instance and reused by every loadAd call, so all loads go to the same slot.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Null until the first non-empty onNativeLoad. It is read by loadData, the show-time start
     * callback and reportBiddingFailure, and nothing in this class resets it to null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, BaseAdController platform,
                       PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState slotState, String appId) {
        super(context, platform, positionConfigItem, listener, slotState, appId);
        // Reads the inherited codeId, so the super constructor must have set it before this line.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    /**
     * Returns codeId, used as the log tag in onLpClosed. The other slot getters below return the
     * same codeId and differ only in which callback calls them.
     */
    public static String getSlotId(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Stores the message only. handleLoadFailure reads it back through getErrorMessage, so this
     * call must run first.
     */
    public static void recordLoadFailure(BaiduFeedAd2 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId as the log tag for a failed video download.
     */
    public static String getSlotIdForVideo(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Stores the no-fill message that handleNoAdFailure then reports.
     */
    public static void recordNoAdFailure(BaiduFeedAd2 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the listener handed to the BaiduNativeAd wrapper when it is built.
     */
    public static AdListener5 getListenerForLoad(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the parsed ECPM as this loader's price. The primitive double from the caller is
     * autoboxed to Double here.
     */
    public static void reportEcpm(BaiduFeedAd2 ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setPrice(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId as the log tag for a successful native load.
     */
    public static String getNativeResponseSlotId(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Supplies the listener that receives onAdClosed. It reads the same field as
     * getListenerForCloseCheck.
     */
    public static AdListener5 getListenerForClose(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Always reports code 0, whatever code the SDK gave. The SDK code survives only inside the
     * stored message text.
     */
    public static void handleNativeFailure(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(0, ad.getErrorMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only for the null check that guards notifyLoaded.
     */
    public static AdListener5 getListenerForLoaded(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForLoadedCallback(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerForCloseCheck(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the construction-time context. The wrapper is built with it, and showAd later swaps
     * in the Activity.
     */
    public static Context getContext(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getSlotIdForNoAd(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Same reporting path as handleNativeFailure: code 0 plus the message stored just before.
     */
    public static void handleLoadFailure(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(0, ad.getErrorMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotIdForNative(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Replaces the stored response and returns its argument. The caller ignores the return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void recordNativeFailure(BaiduFeedAd2 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotIdForVideoSuccess(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Writes the inherited nativeAdBase field, which showAd later checks and rewires.
     */
    public static NativeAdBase<?> setAdController(BaiduFeedAd2 ad, NativeAdBase<?> controller) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdBase = controller;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    public static String getSlotIdForBidding(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String slotId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Reports the no-fill case with code 0 and the stored error message.
     */
    public static void handleNoAdFailure(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(0, ad.getErrorMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null before any successful load, which is why the show-time callback checks it
     * before use.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns codeId, not the constructor's appId. Its value goes into the bidding-success log
     * line.
     */
    public static String getAppId(BaiduFeedAd2 ad) {
        long startTime = System.currentTimeMillis();
        String appId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Passes the superclass result through unchanged.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Always reports this loader as a FEED source.
     */
    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters are rebuilt from createRequestBuilder on each load, so nothing
        // carries over from earlier requests.
        RequestParameters parameters = createRequestBuilder().build();
        // The app sid comes from the global app config's getBalance on every load, so that config
        // must be ready before loadAd runs.
        String alliance = AppBootstrap2.getAppConfig().getBalance();
        nativeManager.setAppSid(alliance);
        // The load is asynchronous. loadAd returns right away, and the result arrives only through
        // one of the callbacks below.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getNativeResponseSlotId(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill: the error is stored, failure is raised,
                // and the early return leaves any earlier nativeResponse and wrapper in place.
                if (list == null || list.size() == 0) {
                    recordNoAdFailure(BaiduFeedAd2.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleNoAdFailure(BaiduFeedAd2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040171L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used. For example, a list of three ads keeps index 0
                // and drops the other two.
                setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // A price is set only when isStatusFive() holds. The ECPM level string is passed
                // through parseRatio and the result becomes the price.
                if (BaiduFeedAd2.this.isStatusFive()) {
                    double ecpm = parseRatio(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd2.this, ecpm);
                }
                // The wrapper gets the construction context and the current listener. Both can be
                // replaced later in showAd.
                setAdController(BaiduFeedAd2.this, new BaiduNativeAd(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getListenerForLoad(BaiduFeedAd2.this)));
                // 给外围发请求, 广告已返回
                if (getListenerForLoaded(BaiduFeedAd2.this) != null) {
                    // Without a listener the ad is still stored and wrapped, but nobody is told it
                    // loaded.
                    BaiduFeedAd2.this.notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040171L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The message is the SDK code as decimal text, then a decoded text, then msg. For
                // example, code 102 puts "102" at the front.
                String finalMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.logError(getSlotIdForNative(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalMessage);
                // The store must come before the handle call, because onLoadFailed takes its
                // message from getErrorMessage.
                recordNativeFailure(BaiduFeedAd2.this, finalMessage);
                handleNativeFailure(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040171L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getSlotIdForVideoSuccess(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040171L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(getSlotIdForVideo(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040171L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(getSlotId(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Checks and calls through two getters, but both read the same listener field.
                if (getListenerForCloseCheck(BaiduFeedAd2.this) != null) {
                    getListenerForClose(BaiduFeedAd2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040171L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long startTime = System.currentTimeMillis();
                String finalMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtil.logError(getSlotIdForNoAd(BaiduFeedAd2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalMessage);
                recordLoadFailure(BaiduFeedAd2.this, finalMessage);
                handleLoadFailure(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040171L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded wrapper the listener wiring is skipped, but status and super.showAd
        // still run.
        if (nativeAdBase != null) {
            // Only a BaiduNativeAd takes the Activity as its context. Other NativeAdBase types
            // keep the one they had.
            if (nativeAdBase instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdBase).setContext(activity);
            }
            // The ad listener is replaced on every show. It wraps this loader's listener, with
            // null as the second argument.
            nativeAdBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdStart() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped listener hears about the start before the bidding report is
                    // sent.
                    super.onAdStart();
                    // 广告展示后发送竞胜的price
                    if (BaiduFeedAd2.this.isStatusFive() && getNativeResponse(BaiduFeedAd2.this) != null) {
                        String log = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd2.this.getSlotState().getAdSource()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAppId(BaiduFeedAd2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getNativeResponse(BaiduFeedAd2.this).getECPMLevel();
                        LogUtil.logDebugChunked(getSlotIdForBidding(BaiduFeedAd2.this), log);
                        // Sends the same ECPM level that was logged just above as the win price.
                        getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040171L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // Status 2 is set before super.showAd, so the superclass sees it during the show.
        status = 2;
        super.showAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object data = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void reportBiddingFailure(AdLoader mLoader) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFailure(mLoader);
        if (nativeResponse != null) {
            // The reason text and the parameter map both come from the superclass, and the map is
            // built from the winning loader passed in.
            String reason = getStatusText();
            HashMap params = collectStatusMap(mLoader);
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString();
            // Logged in chunks under codeId before the SDK call, so the entry exists even if
            // biddingFail throws.
            LogUtil.logDebugChunked(codeId, log);
            // The raw HashMap goes to the SDK as built, with no copy made here.
            nativeResponse.biddingFail(reason, params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
