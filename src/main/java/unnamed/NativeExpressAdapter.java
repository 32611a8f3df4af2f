/*
 * Loads, renders and shows a single banner express ad through the bytedance openadsdk library,
 * including header bidding. getBidRequestToken and onStartLoad build the same AdSlot, so the bid
 * token and the load request share width and markup. The load callback keeps the first ad,
 * attaches listeners and renders it, and only a successful render reports the ad as loaded. showAd
 * then puts the ad view into the slot container, and loadData reads JSON from the loaded ad by
 * reflection. Both depend on nativeAd, which is set only by a successful load and cleared by
 * destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdapter extends BiddingAdLoader {
    /** 展示、点击标记 */
    public boolean showFlag;
    /**
     * Both flags are reset to false whenever the SDK reports a show.
     */
    public boolean clickFlag;


    /**
     * Passed as the accepted express height on every slot; set it before requesting a token or
     * loading.
     */
    public int expressHeight = 0;
    /**
     * The first ad of the last successful load, or null before any load and after destroy.
     */
    private TTNativeExpressAd nativeAd;
    /**
     * Kept so that showAd can bind the same callbacks again before attaching the view.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressAdapter(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem config,
                                AdListener5 adListener, AdSlotState adshowstate, String tag) {
        super(context, adController, config, adListener, adshowstate, tag);
    }

    @Override
    public Object loadData() throws Throwable {
        // Any reflection failure in getMediaExtraInfo3 propagates to the caller as a Throwable.
        return getMediaExtraInfo3();
    }

    @Override
    public String getBidRequestToken() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
    }

    private AdSlot createAdSlot() {
        //获取父容器宽度
        int expressWidth = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int tWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (tWidth > 0) {
                expressWidth = DimensionUtils.roundToInt(tWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // A null or empty adMarkup builds a plain request with no bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);    //设置adMarkup信息用于bidding
        }
        // Lets the base class apply its own settings before the slot is built.
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    public void onStartLoad() {
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Stores the SDK code and message as the error text, then reports the failure with
                // code 0 and that stored text.
                String str = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                setErrorMessage(str);
                onLoadFailed(0, getErrorMessage());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without reporting either success or failure.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept, which matches the ad count of 1 in the slot.
                nativeAd = ads.get(0);
                handleExtras(nativeAd.getMediaExtraInfo());
                nativeAd.setDownloadListener(new AdDownloadListener(NativeExpressAdapter.this));

                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        showFlag = false;
                        clickFlag = false;
                        if (listener != null) {
                            listener.onAdShow();
                        }
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        // A render failure counts as a load failure, so the ad is only ready after
                        // onRenderSuccess.
                        onLoadFailed(0, getErrorMessage());
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (listener != null) {
                            // The loaded result is reported only when a listener is present.
                            NativeExpressAdapter.this.notifyLoaded();
                        }
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                nativeAd.setExpressInteractionListener(interactionListener);
                // Rendering ends in onRenderSuccess or onRenderFail above.
                nativeAd.render();
            }
        });
    }

    /**
     * 通过反射读取广告对象内部保存的JSON数据
     */
    public JSONObject getMediaExtraInfo3() throws Throwable {
        // Walks two nested fields of the ad object, then invokes a method on the inner object and
        // returns its result as the JSON.
        ReflectUtils adninfo = ReflectUtils.reflect(nativeAd);
        Object info = adninfo.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object inner = ReflectUtils.reflect(info).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return ReflectUtils.reflect(inner).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAd == null) {
            return;
        }
        // Skips the view if it already has a parent; Android's addView throws when a child already
        // has one.
        if (nativeAd.getExpressAdView().getParent() == null) {
            //adshowstate为空，则自己不会添加View
            if (slotState == null || slotState.getContainer() == null) {
                return;
            }
            // Binds the download and interaction callbacks again before the view is attached.
            nativeAd.setDownloadListener(new AdDownloadListener(this));
            nativeAd.setExpressInteractionListener(interactionListener);
            nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (nativeAd != null) {
                        // Choosing a dislike option detaches the ad view and reports the ad as
                        // closed.
                        ViewVisibilityUtils.removeFromParent(nativeAd.getExpressAdView());
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            slotState.getContainer().addView(nativeAd.getExpressAdView());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the SDK ad and clears the field so that showAd returns early afterwards.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
