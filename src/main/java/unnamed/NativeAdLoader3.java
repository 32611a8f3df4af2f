/*
 * Loads one native ad through the bytedance open ad SDK for a bidding slot and reports the outcome
 * through the base loader's callbacks. onStartLoad builds an AdSlot from the inherited codeId and
 * adMarkup and asks the SDK for native ads. Its listener then takes one of two paths. On error or
 * an empty result it releases the loader and reports a failure. On success it keeps the first ad,
 * passes the ad's media extra info to handleExtras, wraps the ad in a TTNativeAdAdapter stored as
 * nativeAdBase, and calls notifyLoaded when a listener exists. The static helpers let the
 * anonymous listener reach fields and calls through the enclosing instance. loadData reads JSON
 * out of the stored ad by reflection, so it needs a successful load first.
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

/**
 * 穿山甲原生广告加载器
 *
 */
@Deprecated
public class NativeAdLoader3 extends BiddingAdLoader {
    /**
     * Set only by a successful onNativeAdLoad. It stays null after an error or an empty result,
     * and getMediaExtraInfo5 and destroy both read it.
     */
    private TTNativeAd nativeAd;

    public NativeAdLoader3(Context context, BaseAdController sourceAdapter, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 listener, AdSlotState state, String requestId) {
        super(context, sourceAdapter, positionConfig, listener, state, requestId);
    }

    /**
     * Stores the ad on the given loader and returns the same ad, so a caller can assign it and use
     * it in one expression.
     */
    public static TTNativeAd setNativeAd(NativeAdLoader3 loader, TTNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Both failure paths report code 0 to the base class. On the SDK error path, the SDK's own
     * code survives only inside the message text that the caller builds.
     */
    public static void notifyFailure(NativeAdLoader3 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(0, message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCallback, getListener and getAdListener all return the same inherited listener field. The
     * success path uses getCallback for its null check and getAdListener when it builds the
     * adapter.
     */
    public static AdListener5 getCallback(NativeAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = loader.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * releaseLoader and releaseEmpty both call release. Each failure path calls one of them before
     * it reports the failure, so listeners hear of the failure only after the loader is released.
     */
    public static void releaseLoader(NativeAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyError(NativeAdLoader3 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(0, message);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until a load has succeeded.
     */
    public static TTNativeAd getNativeAd(NativeAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd nativeAd = loader.nativeAd;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static void releaseEmpty(NativeAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited nativeAdBase field and returns the argument, so it can be used inline.
     */
    public static NativeAdBase setAdWrapper(NativeAdLoader3 loader, NativeAdBase adWrapper) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdBase = adWrapper;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    /**
     * Used both for the real load and for the bidding token, so both see the same slot settings.
     * It asks for one ad, allows deep links, and fixes the accepted image size at 600 by 257.
     */
    private AdSlot buildAdSlot10() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        // With a non-empty adMarkup, the slot carries the bid response. Without it, the slot is
        // requested by code id alone.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // configureBuilder runs after the settings above, so any setting it repeats replaces the
        // value set here.
        configureBuilder(builder);

        AdSlot result = builder.build();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener5 getListener(NativeAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = loader.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Despite its name, this returns the inherited codeId, which the success log uses as its tag.
     */
    public static String getRequestId(NativeAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String requestId = loader.codeId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static AdListener5 getAdListener(NativeAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = loader.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        // The outcome arrives only through this listener, and onStartLoad itself reports nothing.
        // A new slot is built each time this method runs.
        createAdNative2().loadNativeAd(buildAdSlot10(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The loader is released before the failure is reported. The message is the SDK
                // code, then a separator, then the SDK text.
                releaseLoader(NativeAdLoader3.this);
                notifyError(NativeAdLoader3.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716174040268L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as a failure: the loader is released and a fixed
                // message is reported, the same way as in onError.
                if (null == ads || ads.isEmpty()) {
                    releaseEmpty(NativeAdLoader3.this);
                    notifyFailure(NativeAdLoader3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1716174040268L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, even if the SDK returns more; the slot asks for one.
                setNativeAd(NativeAdLoader3.this, ads.get(0));
                // handleExtras runs as soon as the ad is stored, which is before the adapter is
                // built and before listeners are told.
                handleExtras(getNativeAd(NativeAdLoader3.this).getMediaExtraInfo());
                setAdWrapper(NativeAdLoader3.this, new TTNativeAdAdapter(getNativeAd(NativeAdLoader3.this), getAdListener(NativeAdLoader3.this), NativeAdLoader3.this));
                LogUtil.logInfo(getRequestId(NativeAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener, the ad is still stored and wrapped, but notifyLoaded is
                // skipped.
                if (null != getCallback(NativeAdLoader3.this)) {
                    NativeAdLoader3.this.notifyLoaded();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1716174040268L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.showAd(activity);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any exception from the reflective lookup passes to the caller, including the case where
        // no ad has been loaded yet.
        JSONObject result = getMediaExtraInfo5();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过反射从原生广告对象的内部字段中取出 JSON 数据
     */
    public JSONObject getMediaExtraInfo5() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of nativeAd, then a field of that object, then calls a no-argument method
        // on the inner object and casts its result to JSONObject. A missing field or method, or a
        // result of another type, ends in an exception.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // Builds a new slot for each call, so the token uses the current codeId and adMarkup. The
        // other two arguments are fixed values passed straight to the SDK.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), false, 2);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check lets destroy run after a failed load, or with no load at all, without
        // error. The SDK ad is freed before the base class cleans up.
        if (null != nativeAd) {
            nativeAd.destroy();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040269L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
