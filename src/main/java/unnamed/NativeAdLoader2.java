/*
 * Loads one native ad from the ad SDK as a bidding participant. getBidRequestToken and onStartLoad
 * each build an equivalent AdSlot through buildAdSlot7, which carries the ad markup as a bid when
 * one is present. onStartLoad hands the slot to the SDK, and the anonymous listener reacts. On
 * success it stores the first ad, passes the ad's media extra info to handleExtras, wraps the ad
 * in a TTNativeAdAdapter and notifies that loading finished. On an error or an empty result it
 * releases the loader and records an error message. The static helpers let that listener read and
 * write this loader's fields, and destroy frees the stored SDK ad before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader2 extends BiddingAdLoader {
    /** 加载到的原生广告 */
    private TTNativeAd nativeAd;

    public NativeAdLoader2(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
    }

    /**
     * Asks for one ad of native type 1 with deep-link support and an accepted image size of
     * 600x257. configureBuilder runs after withBid, so base-class settings are applied last. The
     * slot is rebuilt on every call, so the token and the load match only while codeId, adMarkup
     * and configureBuilder stay the same between calls.
     */
    private AdSlot buildAdSlot7() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder adCount = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // With no markup this is a plain load; with markup the slot is tied to that bid response.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            adCount.withBid(this.adMarkup);
        }
        configureBuilder(adCount);
        AdSlot build = adCount.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Returns its argument unchanged so that a call can store the ad and pass it on in one
     * expression.
     */
    public static TTNativeAd setNativeAd(NativeAdLoader2 nativeAdLoader2, TTNativeAd tTNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader2.nativeAd = tTNativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTNativeAd;
    }

    /**
     * Used for an empty load result; reportErrorMessage below does the same for SDK errors, and
     * both only set the error message.
     */
    public static void reportLoadError(NativeAdLoader2 nativeAdLoader2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader2.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getAdCallback and getCallback all return the same listener field.
     */
    public static AdListener5 getListener(NativeAdLoader2 nativeAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = nativeAdLoader2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Used in onError; releaseOnFailure does the same release for an empty ad list.
     */
    public static void invokeRelease(NativeAdLoader2 nativeAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader2.release();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportErrorMessage(NativeAdLoader2 nativeAdLoader2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader2.setErrorMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(NativeAdLoader2 nativeAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd tTNativeAd = nativeAdLoader2.nativeAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTNativeAd;
    }

    /**
     * Stores into the inherited nativeAdBase field, which the success path fills with the adapter,
     * and returns the argument.
     */
    public static NativeAdBase setAdData(NativeAdLoader2 nativeAdLoader2, NativeAdBase nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader2.nativeAdBase = nativeAdData;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    public static void releaseOnFailure(NativeAdLoader2 nativeAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        nativeAdLoader2.release();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getAdCallback(NativeAdLoader2 nativeAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = nativeAdLoader2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getCallback(NativeAdLoader2 nativeAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = nativeAdLoader2.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * The codeId returned here is the tag for the load-success log line.
     */
    public static String getUnitId(NativeAdLoader2 nativeAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = nativeAdLoader2.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.showAd(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SDK ad is destroyed only if a load stored one; the base destroy runs in every case.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd tTNativeAd = this.nativeAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token comes from a freshly built slot, so codeId and any markup must be set before
        // bidding starts.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject readMediaExtraInfo = readMediaExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readMediaExtraInfo;
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot buildAdSlot7 = buildAdSlot7();
        // Results arrive only through this listener, so onStartLoad returns without knowing the
        // outcome.
        createAdNative2().loadNativeAd(buildAdSlot7, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Release comes before the error message is recorded; for code 40001 with message
                // "no fill", the message is "40001", then a decoded string, then "no fill".
                NativeAdLoader2.invokeRelease(NativeAdLoader2.this);
                NativeAdLoader2.reportErrorMessage(NativeAdLoader2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174040263L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list counts as a failure, just like an SDK error.
                if (list == null || list.isEmpty()) {
                    NativeAdLoader2.releaseOnFailure(NativeAdLoader2.this);
                    NativeAdLoader2.reportLoadError(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716174040263L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the single ad the slot asks for.
                NativeAdLoader2.setNativeAd(NativeAdLoader2.this, list.get(0));
                NativeAdLoader2 loader = NativeAdLoader2.this;
                // Must come after setNativeAd, because it reads the ad back through getNativeAd.
                loader.handleExtras(NativeAdLoader2.getNativeAd(loader).getMediaExtraInfo());
                // The adapter gets the SDK ad, the listener and this loader, and becomes the
                // loader's ad data.
                NativeAdLoader2.setAdData(NativeAdLoader2.this, new TTNativeAdAdapter(NativeAdLoader2.getNativeAd(NativeAdLoader2.this), NativeAdLoader2.getAdCallback(NativeAdLoader2.this), NativeAdLoader2.this));
                LogUtil.logInfo(NativeAdLoader2.getUnitId(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener, the ad stays stored but notifyLoaded is never called.
                if (NativeAdLoader2.getListener(NativeAdLoader2.this) != null) {
                    NativeAdLoader2.this.notifyLoaded();
                }
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis6 > 1716174040263L) {
                    System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The two field names and the method name all come from StringDecoder, and the result is cast
     * to JSONObject. A null nativeAd, a missing member or a result of another type makes this
     * method throw.
     */
    public JSONObject readMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reaches into the SDK's internal ad objects by reflection
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040263L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
