/*
 * Loads one native ad through the KsAdSDK load manager for a bidding slot and leaves showing it to
 * the base class. onStartLoad hands requestNativeAd to runWhenReady. The SDK listener then either
 * stores the first returned ad in nativeAd, wraps it in KuaishouNativeAd as nativeAdBase and calls
 * notifyLoaded, or reports the failure through onLoadFailed. loadData reads a field of the stored
 * ad by reflection and returns it as AdInfo, so it needs a load to have succeeded first.
 * isBiddingEnabled returns true unconditionally.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader extends KuaiShouBiddingAd {
    /** 加载到的原生广告 */
    private KsNativeAd nativeAd;

    public NativeAdLoader(Context context,
                          BaseAdController baseAdController,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener5 adListener,
                          AdSlotState adSlotState,
                          String fromTag
    ) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, fromTag);
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        // The request goes through runWhenReady instead of being issued directly, so the base
        // class controls when it actually runs; any result reaches this loader only through the
        // listener in requestNativeAd.
        runWhenReady(this::requestNativeAd);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174040362L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174040362L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning true here makes this loader take part in bidding.
        return true;
    }

    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field adInfo;
        // getDeclaredField searches only the runtime class of nativeAd, not its superclasses; a
        // missing field throws NoSuchFieldException, which leaves loadData through its throws
        // Throwable clause.
        adInfo = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //权限处理
        adInfo.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo.
        AdInfo result = (AdInfo) adInfo.get(nativeAd);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174040362L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void requestNativeAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(buildKsScene().build(), new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int errCode, String errMsg) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The error code and message are joined by a decoded separator into one failure
                // text, with 0 as the first argument.
                onLoadFailed(0, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                long time = System.currentTimeMillis() - startTime;
                if (time > 1716174040362L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                long startTime = System.currentTimeMillis();
                // Only the first ad is used; a null list, an empty list or a null first element
                // all take the failure branch.
                if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
                    //加载成功
                    nativeAd = adList.get(0);
                    reportExtra(nativeAd.getMediaExtraInfo());
                    nativeAdBase = new KuaishouNativeAd(nativeAd, listener);
                    // With a null listener, nativeAd and nativeAdBase are still set, but no load
                    // notice is sent.
                    if (listener != null)
                        NativeAdLoader.this.notifyLoaded();
                } else {
                    onLoadFailed(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long time = System.currentTimeMillis() - startTime;
                if (time > 1716174040362L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174040362L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display is left entirely to the base class implementation.
        super.showAd(activity);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1716174040362L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
