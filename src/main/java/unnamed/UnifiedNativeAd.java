/*
 * Loads one native unified ad through the com.qq.e SDK and adapts it to the slot's bidding,
 * showing and lifecycle calls. onStartLoad builds a listener whose success callback stores the
 * first returned ad data, applies its eCPM and extras, wraps it in a GdtNativeAd container and
 * marks the slot loaded; its failure callback finishes loading and reports the SDK error. The
 * stored nativeAd is then shared by the bid notifications, resume, destroy and the reflective
 * extras lookup, which do nothing or throw until a load has succeeded. Static accessors let the
 * anonymous listener read and write this object's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class UnifiedNativeAd extends RewardVideoBidAd {

    /**
     * Set only by setNativeAd from the load callback; stays null after an empty or failed load.
     */
    private NativeUnifiedADData nativeAd;


    public UnifiedNativeAd(Context context, BaseAdController adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener3, AdSlotState adSlotState, String str) {
        super(context, adConfig, positionConfigItem, adListener3, adSlotState, str);
    }

    @Override
    public Object loadData() throws Throwable {
        // Depends on fetchExtraJson, so it throws unless a load has already stored nativeAd.
        JSONObject jsonObject = fetchExtraJson();
        return jsonObject;
    }

    @Override
    public void sendBidRequest(String priceKey, int price) {
        // Before a successful load there is no ad data, so nothing is logged or sent.
        if (nativeAd != null) {
            Logger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Reports the given price and key to the SDK as a loss notification.
            nativeAd.sendLossNotification(price, 1, priceKey);
        }
    }

    @Override
    public void requestAd() {
        // The ad data also serves as the SDK's IBidding handle, which carries the win notification
        // for winPrice.
        IBidding nativeAdData = nativeAd;
        if (nativeAdData != null) {
            nativeAdData.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onStartLoad() {
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list ends loading without setting loaded or notifying the
                // listener.
                if (list == null || list.isEmpty()) {
                    handleEmptyResult(UnifiedNativeAd.this);
                    return;
                }
                // Only the first ad is kept even if the SDK returns more.
                setNativeAd(UnifiedNativeAd.this, list.get(0));
                applyPrice(getNativeAd(UnifiedNativeAd.this).getECPM(), getNativeAd(UnifiedNativeAd.this).getECPMLevel());
                applyExtras(getNativeAd(UnifiedNativeAd.this).getExtraInfo());
                VideoOption videoOption = null;
                // Both flags read soundMode: 0 leaves videoOption null, 1 gives muted auto-play
                // and detail pages, and any other value, such as 2, gives unmuted ones.
                if (getAutoPlayFlag(UnifiedNativeAd.this) != 0) {
                    boolean z = true;
                    if (getMuteFlag(UnifiedNativeAd.this) != 1) {
                        z = false;
                    }
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }
                // The container gets the slot id as its token and codeId as its position id, next
                // to the source name and listener.
                setContainer(UnifiedNativeAd.this, new GdtNativeAd(getNativeAd(UnifiedNativeAd.this), videoOption, getAdToken(UnifiedNativeAd.this), getAdSource().getSourceName(), getPosId(UnifiedNativeAd.this), getAdListener(UnifiedNativeAd.this)));
                // Loaded is set before notifying, so a listener that checks state in its callback
                // sees the ad as ready.
                setLoaded(UnifiedNativeAd.this, true);
                if (getListener(UnifiedNativeAd.this) != null) {
                    UnifiedNativeAd.this.notifyLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Logs the error, then finishes loading before reporting code and message through
                // onLoadFailed with a zero first argument.
                sendTrackingRequest("", 0, 3);
                Logger.logError(getLogTag(UnifiedNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                performAdFailure(UnifiedNativeAd.this);
                reportFailure(UnifiedNativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // TextUtils.isEmpty also covers null, so an absent adPositionId picks the three-argument
        // constructor.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(adPositionId) ? new NativeUnifiedAD(context, codeId, adUnifiedListener) : new NativeUnifiedAD(context, codeId, adUnifiedListener, adPositionId);
        // Asks the SDK for a single ad.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public boolean isAvailable() {
        // Returns true whatever the load state, as does isReady.
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The container set in onADLoaded gets a composite listener wrapping the slot listener
        // before the base class shows the ad.
        NativeAdBase nativeAdBase = this.nativeAdBase;
        if (nativeAdBase != null) {
            nativeAdBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdStart() {
                    super.onAdStart();
                }
            });
        }
        super.showAd(activity);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad data if one was loaded.
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
    }

    /**
     * Follows a chain of three fields by reflection, the last looked up on the superclass of the
     * second object; a null nativeAd or a null field along the way throws.
     */
    public JSONObject fetchExtraJson() throws Throwable {
        Object fieldValue = ReflectionUtils.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeUnifiedADData nativeUnifiedADData = nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
    }

    /**
     * Static accessors give the anonymous load listener access to fields; getAdListener,
     * getListener and getListenerRef all return the same listener.
     */
    public static NativeUnifiedADData getNativeAd(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.nativeAd;
    }

    public static NativeAdBase setContainer(UnifiedNativeAd unifiedNativeAd, NativeAdBase nativeAdBase) {
        unifiedNativeAd.nativeAdBase = nativeAdBase;
        return nativeAdBase;
    }

    public static void handleEmptyResult(UnifiedNativeAd unifiedNativeAd) {
        unifiedNativeAd.finishLoad();
    }

    public static void performAdFailure(UnifiedNativeAd unifiedNativeAd) {
        unifiedNativeAd.finishLoad();
    }

    /**
     * The slot id, not a separate token field, is passed on as the container's token.
     */
    public static String getAdToken(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.getSlotId();
    }

    public static AdListener5 getAdListener(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.listener;
    }

    public static AdListener5 getListener(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.listener;
    }

    /**
     * Same field as getMuteFlag, so auto-play and mute are decided by one soundMode value.
     */
    public static int getAutoPlayFlag(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.soundMode;
    }

    public static NativeUnifiedADData setNativeAd(UnifiedNativeAd unifiedNativeAd, NativeUnifiedADData nativeUnifiedADData) {
        unifiedNativeAd.nativeAd = nativeUnifiedADData;
        return nativeUnifiedADData;
    }

    public static int getMuteFlag(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.soundMode;
    }

    /**
     * Returns codeId, which the container receives as its position id.
     */
    public static String getPosId(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.codeId;
    }

    public static String getLogTag(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.logTag;
    }

    public static AdListener5 getListenerRef(UnifiedNativeAd unifiedNativeAd) {
        return unifiedNativeAd.listener;
    }

    public static void reportFailure(UnifiedNativeAd unifiedNativeAd, String str) {
        unifiedNativeAd.onLoadFailed(0, str);
    }

    public static boolean setLoaded(UnifiedNativeAd unifiedNativeAd, boolean z) {
        unifiedNativeAd.loaded = z;
        return z;
    }
}
