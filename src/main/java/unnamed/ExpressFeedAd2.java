/*
 * Loads one template-rendered feed ad through the ad SDK, renders it, and later places the
 * rendered view into the slot container. onStartLoad builds an AdSlot sized from the container,
 * requests ads, keeps the first one, attaches an interaction listener and calls render. Only a
 * successful render stores adView and its size and reports the load. showAd then attaches the
 * listeners again, registers a dislike callback and wraps adView in a centered FrameLayout. The
 * ad, listener, view and size fields are shared between these steps, so showAd inserts no view
 * until a render has succeeded, and destroy releases the SDK ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * <b>功能描述：</b>穿山甲广告管理器2<br/>
 */
public class ExpressFeedAd2 extends BiddingAdLoader {

    /**
     * Set by onRenderSuccess and null until rendering succeeds, which makes showAd skip inserting
     * the view.
     */
    private View adView;

    /**
     * Rendered size, rounded up to whole pixels from the SDK's float values; showAd uses it only
     * when both values are positive.
     */
    private int adWidth;
    private int adHeight;

    /**
     * The first ad of the latest load; destroy sets it to null so later calls see no ad.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept in a field so showAd can attach the same listener again before display.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressAdListener;

    public ExpressFeedAd2(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 callback, AdSlotState ActivityHolder, String logTag) {
        super(context, controller, positionConfigItem, callback, ActivityHolder, logTag);
    }

    /**
     * Builds the same slot as a normal load, so the bid token reflects the container width used
     * for the request.
     */
    @Override
    public String getBidRequestToken() {
        //Bidding类型广告，token在此处获取
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 5);
    }

    @Override
    public void onStartLoad() {
        AdSlot adSlot = buildAdSlot5();
        // Errors and empty results both end in onLoadFailed with reason 0, while a successful load
        // reports nothing until rendering finishes.
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                setErrorMessage(errorMsg);
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The combined code and message are stored first, so getErrorMessage returns them
                // in this call.
                onLoadFailed(0, getErrorMessage());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result reuses whatever error message was stored earlier, which may be
                // from a previous failure.
                if (ads == null || ads.isEmpty()) {
                    onLoadFailed(0, getErrorMessage());
                    return;
                }
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The slot asks for a single ad through setAdCount(1), so only the first entry is
                // used.
                expressAd = ads.get(0);
                handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressFeedAd2.this));
                expressAdListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                        setErrorMessage(errorMsg);
                        onLoadFailed(0, getErrorMessage());
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        // Stored for showAd, which gives the ad's frame exactly this size.
                        adWidth = DimensionUtils.ceilToInt(width);
                        adHeight = DimensionUtils.ceilToInt(height);
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The loaded state is reported only when a listener is present.
                        if (listener != null) {
                            ExpressFeedAd2.this.notifyLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(expressAdListener);
                // After this call, the outcome arrives only through onRenderSuccess or
                // onRenderFail.
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (activity == null) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The listeners are set again here, so the ad reports to this loader at show time.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(ExpressFeedAd2.this));
            expressAd.setExpressInteractionListener(expressAdListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        // Choosing a dislike reason removes the ad view from its parent and then
                        // reports the ad as closed.
                        ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }

        // A view that already has a parent is not added a second time, and a missing container
        // skips display without any report.
        if (adView != null && adView.getParent() == null) {
            if (slotState == null || slotState.getContainer() == null) {
                return;
            }
            ViewGroup adContainer = slotState.getContainer();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout frameLayout = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(frameLayout, layoutParams);
            // For example, with adWidth 320 and adHeight 180 the view gets exactly 320 by 180,
            // centered in a full-width wrap-content frame; with either value at 0 it gets the
            // frame's default params.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                adLayoutParams.gravity = Gravity.CENTER;
                frameLayout.addView(adView, adLayoutParams);
            } else {
                frameLayout.addView(adView);
            }
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is destroyed and set to null, so
        // fetchMediaExtraInfo returns null afterwards.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public Object loadData() throws Throwable {
        // Returns the JSON from fetchMediaExtraInfo, or null when no ad is held.
        return fetchMediaExtraInfo();
    }

    /**
     * Reads two private fields of the ad object in sequence and then calls a no-argument method on
     * the second one; the reflection throws if the SDK class lacks these members, and the cast
     * fails if the result is not a JSONObject.
     */
    public JSONObject fetchMediaExtraInfo() throws Throwable {
        if (expressAd == null) return null;
        // 通过反射逐层读取广告对象内部字段，最终调用方法取得 JSONObject
        return (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(expressAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    private AdSlot buildAdSlot5() {
        // The width 320 is kept when there is no container or the container has not been laid out
        // yet and so reports width 0.
        int expectWidth = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup adContainer = slotState.getContainer();
            // For example, a container 1080 wide with 24 padding on each side gives 1032.
            int adContainerWidth = adContainer.getWidth()
                    - adContainer.getPaddingLeft()
                    - adContainer.getPaddingRight();
            if (adContainerWidth > 0) {
                expectWidth = DimensionUtils.roundToInt(adContainerWidth);
            }
        }
        final AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectWidth, 0)//期望模板广告view的size
                .setImageAcceptedSize(640, 320);
        // A non-empty adMarkup makes this a load of a bid result; otherwise the ad is requested by
        // codeId alone.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }
        // configureBuilder runs last, after all the options above, and just before the slot is
        // built.
        configureBuilder(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        return adSlot;
    }
}
