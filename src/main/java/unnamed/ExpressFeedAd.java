/*
 * Loads and shows one interstitial-style express ad through the SDK, as a bidding ad loader.
 * onStartLoad builds an ad slot and requests the ad. It keeps the first result in expressAd, wires
 * the download and interaction listeners, and renders it. Only a successful render reports the
 * load, while errors, empty results and render failures hand over to loadNext. showAd then
 * displays the stored ad, destroy releases it, and getBidRequestToken builds the same slot to get
 * a bidding token, with adStyle, fixed at construction, deciding the requested view height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressFeedAd extends BiddingAdLoader {

    private TTNativeExpressAd expressAd;
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Style code from the position config, read by computeAcceptedHeight each time a slot is
     * built.
     */
    private int adStyle;

    public ExpressFeedAd(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState adSlotState, String adTag) {
        super(context, adController, positionConfigItem, listener, adSlotState, adTag);
        adStyle = positionConfigItem.getAdStyle();
    }

    // Reads the extra JSON held in a private field of the SDK ad object.
    public JSONObject getMediaExtraInfo2() throws Throwable {
        // Needs a loaded ad, since expressAd is read directly; any reflection failure propagates
        // to the caller as a Throwable.
        Field mExtraInfoField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mExtraInfoField.setAccessible(true);
        Object mExtraObject = mExtraInfoField.get(expressAd);
        // The method is looked up on the runtime class of the field value, so it must be declared
        // on that exact class; an inherited method would not be found.
        Method getMediaExtraMethod = mExtraObject.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object extra = getMediaExtraMethod.invoke(mExtraObject);
        return (JSONObject) extra;
    }

    @Override
    public Object loadData() throws Throwable {
        // Returns the extra JSON read from the already loaded ad rather than requesting anything
        // new.
        return getMediaExtraInfo2();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling after destroy makes later showAd calls do nothing and keeps a second destroy
        // from calling the SDK again.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidRequestToken() {
        // Builds the same slot as a real load, so the token reflects the same size, markup and
        // builder settings as the later request.
        AdSlot adSlot = buildAdSlot4();
        TTAdManager adManager = TTAdSdk.getAdManager();
        return adManager.getBiddingToken(adSlot, true, 2);
    }

    @Override
    public void onStartLoad() {
        AdSlot adSlot = buildAdSlot4();
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A success callback that carries no ads is treated like an error and moves on to
                // the next loader.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }

                // Only the first ad is kept, which matches the setAdCount(1) request in the slot.
                ExpressFeedAd.this.expressAd = ads.get(0);
                ExpressFeedAd.this.handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressFeedAd.this));
                // Kept in a field so showAd can attach the same listener again right before
                // showing.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The load is reported only after rendering succeeds, and only while a
                        // listener exists; a render failure moves on via loadNext instead.
                        if (listener != null) {
                            ExpressFeedAd.this.notifyLoaded();
                        }
                    }
                    @Override
                    public void onAdDismiss() {
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (expressAd != null && activity != null) {
            // Listeners are set again just before showing; without a stored ad or an activity,
            // nothing is shown.
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    private AdSlot buildAdSlot4() {
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, computeAcceptedHeight(350))
                .setImageAcceptedSize(640, 320);
        // When bid markup is present, it is attached to the slot so the load serves that bid;
        // otherwise the code ID alone selects the ad.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings, so any setter it calls on the builder overrides them.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    // Height for the given width by the aspect ratio of the ad style; 0 for other styles.
    private int computeAcceptedHeight(int width) {
        // For width 350, style 52 gives 350, style 53 gives 350/2*3 = 525, and style 54 gives
        // 350/3*2 = 116*2 = 232, because integer division truncates before multiplying.
        if (adStyle == 52) {
            return width;
        } else if (adStyle == 53) {
            return width / 2 * 3;
        } else if (adStyle == 54) {
            return width / 3 * 2;
        }
        return 0;
    }
}
