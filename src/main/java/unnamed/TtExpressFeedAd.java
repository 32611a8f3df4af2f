/*
 * Wraps a bidding-capable express draw-feed ad from the ByteDance open ad SDK behind the
 * BiddingAdLoader lifecycle. The bid-token request and the actual load both build their AdSlot
 * through buildAdSlot9, so the token and the load carry the same size, code id and optional bid
 * markup. A load runs onStartLoad, then the SDK callback keeps the first returned ad in expressAd,
 * attaches listeners and renders it. Success reaches the base class only through onRenderSuccess,
 * while SDK errors, an empty result and render failures each end in onLoadFailed with code 0.
 * showAd later puts the rendered view into the slot's container, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtExpressFeedAd extends BiddingAdLoader {
    /**
     * The single SDK ad this loader owns; it is null until onNativeExpressAdLoad receives a
     * non-empty list and null again after destroy, so showAd and destroy check it before use.
     */
    public TTNativeExpressAd expressAd;


    /**
     * Supplies the base class with the media extra JSON read by reflection from the current
     * expressAd; any reflective failure propagates as the declared Throwable.
     */
    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject mediaExtraJson = getMediaExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraJson;
    }


    /**
     * Builds the request slot shared by the bid token and the load. Sizes start as the app
     * screen's and are replaced by the container's only when both of its dimensions are positive.
     * For example, an unmeasured 0x0 container keeps a 1080x2340 screen size, while a measured
     * 1080x600 container yields 1080x600.
     */
    private AdSlot buildAdSlot9() {
        long currentTimeMillis = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        // slotState and its container may each be null, for example when loading before any view
        // exists; the screen size is then used unchanged.
        AdSlotState holder = slotState;
        if (holder != null) {
            ViewGroup container = holder.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // Prefer the container's size once it has been laid out
                if (width > 0 && height > 0) {
                    appScreenWidth = width;
                    appScreenHeight = height;
                }
            }
        }
        // One ad is requested in orientation 1; the express view size passes through
        // DimensionUtils.roundToInt, while the image size gets the raw values.
        AdSlot.Builder orientation = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(DimensionUtils.roundToInt(appScreenWidth), DimensionUtils.roundToInt(appScreenHeight)).setImageAcceptedSize(appScreenWidth, appScreenHeight).setOrientation(1);
        // When bid markup is present the slot carries it, so the SDK serves the ad won in bidding;
        // null or empty markup leaves a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            orientation.withBid(adMarkup);
        }
        // Lets the base class add its own settings before build() freezes the slot.
        configureBuilder(orientation);
        AdSlot build = orientation.build();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * All arguments go straight to BiddingAdLoader, which holds the listener, slot state, code id
     * and markup that the methods below read.
     */
    public TtExpressFeedAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adStatusListener, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adStatusListener, adSlotState, str);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base cleanup runs before the SDK ad is released.
        super.destroy();
        // Nulling the field after destroy keeps showAd from touching a released ad and turns a
        // second destroy call into a no-op here.
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the token a bidding server needs, built from the same slot logic the later load
     * uses; a container resized between the two calls changes the size each one requests.
     */
    @Override
    public String getBidRequestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 9);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot9();
        // The SDK delivers its results later through this listener; onStartLoad itself returns as
        // soon as the request is made.
        createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logError(TtExpressFeedAd.getLogTag(TtExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The code and message are stored before failLoad runs, because failLoad reads
                // them back through getErrorMessage when it reports code 0.
                TtExpressFeedAd.onLoadError(TtExpressFeedAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                TtExpressFeedAd.failLoad(TtExpressFeedAd.this);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1716174040259L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list is treated the same as an empty one; both report no fill through
                // failNoAd, using whatever error message is stored at that moment.
                boolean z = list == null || list.size() == 0;
                if (z) {
                    TtExpressFeedAd.failNoAd(TtExpressFeedAd.this);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1716174040259L) {
                        System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept even if the SDK returns more; the slot asks for one.
                TtExpressFeedAd.this.expressAd = list.get(0);
                TtExpressFeedAd ttExpressFeedAd = TtExpressFeedAd.this;
                // The ad's extra info goes to the base class as soon as the ad arrives, before
                // rendering starts.
                ttExpressFeedAd.handleExtras(ttExpressFeedAd.expressAd.getMediaExtraInfo());
                // The ad may interrupt other video playback, and download events are routed to
                // this loader through AdDownloadListener.
                TtExpressFeedAd.this.expressAd.setCanInterruptVideoPlay(true);
                TtExpressFeedAd.this.expressAd.setDownloadListener(new AdDownloadListener(TtExpressFeedAd.this));
                // The interaction listener is attached before render() is called, so the render
                // success or failure callback has a receiver when it fires.
                TtExpressFeedAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Click and show events are forwarded only when a listener was supplied;
                        // without one they are dropped silently.
                        if (TtExpressFeedAd.getClickListener(TtExpressFeedAd.this) != null) {
                            TtExpressFeedAd.getClickCallback(TtExpressFeedAd.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1716174040259L) {
                            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (TtExpressFeedAd.getShowListener(TtExpressFeedAd.this) != null) {
                            TtExpressFeedAd.getShowCallback(TtExpressFeedAd.this).onAdShowed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1716174040259L) {
                            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String str, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A render failure is logged and turned into a load failure with code 0,
                        // so an ad that was fetched but cannot be drawn counts as failed.
                        LogUtil.logError(TtExpressFeedAd.getRenderLogTag(TtExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        TtExpressFeedAd.failRender(TtExpressFeedAd.this);
                        TtExpressFeedAd.onRenderError(TtExpressFeedAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1716174040259L) {
                            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float f, float f2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Load success is signalled here, after rendering, not when the ad data
                        // arrived; with no listener, notifyLoaded is skipped as well.
                        if (TtExpressFeedAd.getRenderListener(TtExpressFeedAd.this) != null) {
                            TtExpressFeedAd.this.notifyLoaded();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1716174040259L) {
                            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering; the outcome comes back through onRenderSuccess or onRenderFail
                // above.
                TtExpressFeedAd.this.expressAd.render();
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1716174040259L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing until an ad has loaded, or when the slot has no container to show it in.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.expressAd != null) {
            // An Android View can have only one parent, and adding a view that already has one
            // throws, so the express view is attached only when it has none; repeated showAd calls
            // therefore attach it once.
            if (this.expressAd.getExpressAdView().getParent() == null) {
                if (slotState != null) {
                    if (slotState.getContainer() != null) {
                        slotState.getContainer().addView(this.expressAd.getExpressAdView());
                    }
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the media extra JSON out of the SDK ad's internal objects via reflection
    public JSONObject getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads two fields in turn, starting from expressAd, and invokes a method on the result,
        // casting it to JSONObject. The names are resolved at runtime, so SDK internals that
        // differ from them surface here as a Throwable, as does a result that is not a JSONObject.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Reports a load error with code 0 and the stored message. It is static, like the helpers
     * below, and takes the outer instance, which the anonymous callbacks pass in.
     */
    public static void failLoad(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttExpressFeedAd.onLoadFailed(0, ttExpressFeedAd.getErrorMessage());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each listener accessor in this class returns the same listener field; the render, show and
     * click names only mark where they are called.
     */
    public static AdListener5 getRenderListener(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 renderListener = ttExpressFeedAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderListener;
    }

    public static AdListener5 getShowListener(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 showListener = ttExpressFeedAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showListener;
    }

    /**
     * getLogTag and getRenderLogTag both return the same logTag value.
     */
    public static String getLogTag(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ttExpressFeedAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * onLoadError and onRenderError only store the message; the failure itself is reported by the
     * fail methods.
     */
    public static void onLoadError(TtExpressFeedAd ttExpressFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ttExpressFeedAd.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getRenderCallback(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 renderListener = ttExpressFeedAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderListener;
    }

    public static void onRenderError(TtExpressFeedAd ttExpressFeedAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ttExpressFeedAd.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the same report as failLoad and is used when the SDK returns no ads.
     */
    public static void failNoAd(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttExpressFeedAd.onLoadFailed(0, ttExpressFeedAd.getErrorMessage());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderLogTag(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ttExpressFeedAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener5 getShowCallback(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 showListener = ttExpressFeedAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showListener;
    }

    public static AdListener5 getClickCallback(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 clickListener = ttExpressFeedAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickListener;
    }

    /**
     * Makes the same report as failLoad and failNoAd and is used on render failure; it reports the
     * message stored at the moment it is called.
     */
    public static void failRender(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ttExpressFeedAd.onLoadFailed(0, ttExpressFeedAd.getErrorMessage());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read before each click is forwarded; getClickCallback then returns the same object for the
     * actual call.
     */
    public static AdListener5 getClickListener(TtExpressFeedAd ttExpressFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 clickListener = ttExpressFeedAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1716174040260L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickListener;
    }
}
