/*
 * Loads and shows a Kuaishou interstitial ad as one bidding-capable source in an ad slot.
 * onStartLoad hands requestAd to the inherited runWhenReady. requestAd asks the SDK load manager
 * for an ad using the scene from buildKsScene. The SDK callbacks then either fail the load or keep
 * the first returned ad, attach an interaction listener that forwards click, show, dismiss and
 * skip events to the inherited listener, and call notifyLoaded. showAd later plays that stored ad
 * with a config that follows soundMode, and loadData pulls the ad's first AdInfo out of it by
 * reflection. The static helpers read or write the adapter's fields, and every log call is tagged
 * with adActionSeq.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告
 */
public class KsInterstitialAdapter extends KuaiShouBiddingAd {

    /**
     * The first ad from the most recent successful load, or null before one arrives. showAd does
     * nothing while it is null, and loadData dereferences it directly, so loadData must only run
     * after a load has filled it.
     */
    private KsInterstitialAd ksInterstitialAd;

    /**
     * Built in onInterstitialAdLoad for each loaded ad. It is attached to the ad right after
     * loading and again just before each show, so whatever listener this field holds at show time
     * is the one the SDK calls.
     */
    private KsInterstitialAd.AdInteractionListener adInteractionListener;
    /**
     * Passes every argument to the superclass unchanged. The ad and listener fields stay null
     * until a load succeeds.
     */
    public KsInterstitialAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String sceneCode) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, sceneCode);
    }

    /**
     * Returns AdSourceType.INTERACTION on every call, which marks this adapter as the interstitial
     * kind of source.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType interaction = AdSourceType.INTERACTION;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1716174040366L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interaction;
    }

    /**
     * 启动广告请求
     */
    @Override
    public void onStartLoad() {
        // The SDK request is not issued directly but handed to the inherited runWhenReady, so the
        // moment requestAd runs is decided there and not by the caller of onStartLoad.
        long currentTimeMillis = System.currentTimeMillis();
        runWhenReady(() -> {
            requestAd();
        });
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1716174040366L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从快手广告平台请求广告
     */

    private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outcome is not returned here; it arrives through one of the listener methods below.
        // A failure goes to onError, and a response, including an empty one, goes to
        // onInterstitialAdLoad.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildKsScene().build(),
                new KsLoadManager.InterstitialAdListener() {
                    /**
                     * 请求结果回调
                     */
                    @Override
                    public void onRequestResult(int code) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Only logs the raw request code under the adActionSeq tag. No state
                        // changes, so loading continues to wait for onError or
                        // onInterstitialAdLoad.
                        LogUtil.logInfo(getAdRequestTag(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                        long currentTimeMillis11 = System.currentTimeMillis();
                        if (currentTimeMillis11 - currentTimeMillis1 > 1716174040366L) {
                            System.out.println(currentTimeMillis11 - currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 请求广告失败回调
                     * @param errorCode 错误码
                     * @param errorMsg 错误描述
                     */
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        long currentTimeMillis11 = System.currentTimeMillis();
                        // Logs the SDK error code and message, then fails the load through the
                        // static helper. That helper calls the inherited onLoadFailed with code 0
                        // and the currently stored error message.
                        LogUtil.logError(getAdSessionKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        onLoadFailed(KsInterstitialAdapter.this);
                        // Stores the error text as the code, a separator and the message joined in
                        // that order. For errorCode 40003 and errorMsg "timeout", the stored text
                        // starts with "40003" and ends with "timeout".
                        reportLoadError(KsInterstitialAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        long currentTimeMillis111 = System.currentTimeMillis();
                        if (currentTimeMillis111 - currentTimeMillis11 > 1716174040366L) {
                            System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * 请求广告结果回调
                     * @param adList 广告资源
                     */
                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                        long currentTimeMillis11 = System.currentTimeMillis();
                        // Logs the whole list, which may be null, under the adActionSeq tag before
                        // it is inspected.
                        LogUtil.logInfo(getAdSlotKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adList);
                        // A null list and an empty list are both treated as no fill. The load is
                        // failed with code 0, the no-fill text is stored as the error message, and
                        // ksInterstitialAd keeps whatever value it had before.
                        if(adList == null||adList.size() == 0){
                            onNoAdAvailable(KsInterstitialAdapter.this);
                            reportNoFill(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }else {
                            // Only index 0 is kept; if the SDK returns three ads, the other two
                            // are dropped. This replaces any ad stored by an earlier load.
                            ksInterstitialAd = adList.get(0);
                            // Hands the ad's media extra info to the inherited reportExtra as soon
                            // as the ad is chosen, before the listener is attached.
                            reportExtra(ksInterstitialAd.getMediaExtraInfo());
                            // Each callback logs with the adActionSeq tag. Click, show, page
                            // dismiss and skip are forwarded to the inherited listener; close,
                            // video start, video end and video error are only logged.
                            adInteractionListener = new KsInterstitialAd.AdInteractionListener() {

                                // Checks the listener through one accessor and calls it through
                                // another. Both return the same listener field, so the null check
                                // does guard the onAdClicked call.
                                @Override
                                public void onAdClicked() {
                                    long currentTimeMillis11 = System.currentTimeMillis();
                                    LogUtil.logInfo(getAdEventKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if(getAdResultPageOne(KsInterstitialAdapter.this)!=null){
                                        getAdResultPageSix(KsInterstitialAdapter.this).onAdClicked();
                                    }
                                    long currentTimeMillis111 = System.currentTimeMillis();
                                    if (currentTimeMillis111 - currentTimeMillis11 > 1716174040365L) {
                                        System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // Only logs. The close event reaches the inherited listener
                                // through onPageDismiss, not through this method.
                                @Override
                                public void onAdClosed() {
                                    long currentTimeMillis11 = System.currentTimeMillis();
                                    LogUtil.logInfo(getAdPositionKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long currentTimeMillis111 = System.currentTimeMillis();
                                    if (currentTimeMillis111 - currentTimeMillis11 > 1716174040365L) {
                                        System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // Forwards the show event as onAdShowed. It is skipped when the
                                // adapter has no listener.
                                @Override
                                public void onAdShow() {
                                    long currentTimeMillis11 = System.currentTimeMillis();
                                    LogUtil.logInfo(getAdTagKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if(getAdResultPage(KsInterstitialAdapter.this)!=null){
                                        getAdResultPageThree(KsInterstitialAdapter.this).onAdShowed();
                                    }
                                    long currentTimeMillis111 = System.currentTimeMillis();
                                    if (currentTimeMillis111 - currentTimeMillis11 > 1716174040365L) {
                                        System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // Page dismissal is what the listener sees as onAdClosed, so a
                                // maintainer looking for the close notification should look here.
                                @Override
                                public void onPageDismiss() {
                                    long currentTimeMillis11 = System.currentTimeMillis();
                                    LogUtil.logInfo(getAdDismissKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if(getAdResultPageTwo(KsInterstitialAdapter.this)!=null){
                                        getAdResultPageFour(KsInterstitialAdapter.this).onAdClosed();
                                    }
                                    long currentTimeMillis111 = System.currentTimeMillis();
                                    if (currentTimeMillis111 - currentTimeMillis11 > 1716174040365L) {
                                        System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // Maps the SDK's skip event to the listener's onSkippedVideo.
                                @Override
                                public void onSkippedAd() {
                                    long currentTimeMillis11 = System.currentTimeMillis();
                                    LogUtil.logInfo(getAdUnitKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if(getAdResultPageSeven(KsInterstitialAdapter.this)!=null){
                                        getAdResultPageFive(KsInterstitialAdapter.this).onSkippedVideo();
                                    }
                                    long currentTimeMillis111 = System.currentTimeMillis();
                                    if (currentTimeMillis111 - currentTimeMillis11 > 1716174040365L) {
                                        System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // Video end is logged but not forwarded, so the listener learns
                                // about completion only through page dismissal.
                                @Override
                                public void onVideoPlayEnd() {
                                    long currentTimeMillis11 = System.currentTimeMillis();
                                    LogUtil.logInfo(getAdShowKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long currentTimeMillis111 = System.currentTimeMillis();
                                    if (currentTimeMillis111 - currentTimeMillis11 > 1716174040365L) {
                                        System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // Logs both the error code and the extra value, joined with
                                // separators. It neither fails the load nor notifies the listener,
                                // so a playback error leaves the adapter's state as it was.
                                @Override
                                public void onVideoPlayError(int code, int extra) {
                                    long currentTimeMillis11 = System.currentTimeMillis();
                                    LogUtil.logInfo(getAdSceneCode(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                                    long currentTimeMillis111 = System.currentTimeMillis();
                                    if (currentTimeMillis111 - currentTimeMillis11 > 1716174040365L) {
                                        System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                // Video start is logged only.
                                @Override
                                public void onVideoPlayStart() {
                                    long currentTimeMillis11 = System.currentTimeMillis();
                                    LogUtil.logInfo(getAdLoadKey(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long currentTimeMillis111 = System.currentTimeMillis();
                                    if (currentTimeMillis111 - currentTimeMillis11 > 1716174040365L) {
                                        System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            };

                            // Attaching the listener at load time means events the SDK raises
                            // before showAd runs already reach these callbacks.
                            ksInterstitialAd.setAdInteractionListener(adInteractionListener);
                            // notifyLoaded runs only when a listener is present. With a null
                            // listener the ad is still stored and usable by showAd, but no loaded
                            // notification is sent.
                            if(getAdResultPageNine(KsInterstitialAdapter.this)!=null){
                                KsInterstitialAdapter.this.notifyLoaded();
                            }
                        }
                        long currentTimeMillis111 = System.currentTimeMillis();
                        if (currentTimeMillis111 - currentTimeMillis11 > 1716174040366L) {
                            System.out.println(currentTimeMillis111 - currentTimeMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1716174040366L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 显示广告
     */
    @Override
    public void showAd(Activity context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns without showing when no ad has loaded or no Activity was given. Nothing is
        // reported to the listener in this case.
        if (ksInterstitialAd == null || context == null) {
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1716174040366L) {
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The config is built first and then adjusted. soundMode 0 leaves the SDK's sound default
        // untouched, while any other value sets sound explicitly below.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        // Re-attaches the stored listener before showing, so a listener or ad swapped in through
        // the static setters is paired correctly at show time.
        ksInterstitialAd.setAdInteractionListener(adInteractionListener);
        if (soundMode != 0) {
            // Despite its name, this flag is the value passed as "sound enabled". soundMode 1
            // gives !(true) = false, so sound is off. soundMode 2 or any other non-zero value
            // gives true, so sound is on.
            boolean isActiveMute = !(soundMode == 1);
            config.setVideoSoundEnable(isActiveMute);
        }
        // Plays the stored ad in the given Activity. Later events arrive through the listener
        // attached just above.
        ksInterstitialAd.showInterstitialAd(context, config);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1716174040366L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on every call, so this source always takes part in bidding.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1716174040366L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up a field by a decoded name on the ad's runtime class. getDeclaredField searches
        // only that exact class, not its superclasses, so the call throws NoSuchFieldException if
        // the field is declared elsewhere. It throws NullPointerException if no ad has loaded.
        Field declaredField = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access checks must be turned off before it can be read.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an
        // AdTemplate. The method declares Throwable so that callers receive this and the
        // reflection errors.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(ksInterstitialAd);
        // Returns null when the template is null or has no AdInfo entries. Otherwise it returns
        // entry 0; with two entries, only the first is handed to the caller.
        AdInfo adInfo = adTemplate == null || adTemplate.adInfoList.size() <= 0 ? null : adTemplate.adInfoList.get(0);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1716174040366L) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns the adapter's stored ad, which is null until a load succeeds.
     */
    public static KsInterstitialAd getKsInterstitialAd(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        KsInterstitialAd result = object.ksInterstitialAd;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Replaces the stored ad and returns the same value. showAd and loadData then act on the new
     * ad, and showAd attaches the current listener to it.
     */
    public static KsInterstitialAd setKsInterstitialAd(KsInterstitialAdapter object, KsInterstitialAd value) {
        long start = System.currentTimeMillis();
        object.ksInterstitialAd = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the interaction listener, which is null until an ad has loaded.
     */
    public static KsInterstitialAd.AdInteractionListener getAdInteractionListener(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener result = object.adInteractionListener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Replaces the interaction listener and returns the same value. The new listener takes effect
     * on the ad at the next showAd, which re-attaches it.
     */
    public static KsInterstitialAd.AdInteractionListener setAdInteractionListener2(KsInterstitialAdapter object, KsInterstitialAd.AdInteractionListener value) {
        long start = System.currentTimeMillis();
        object.adInteractionListener = value;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * This and every other getAdResultPage variant returns the same inherited listener field. The
     * callbacks above can check with one variant and call through another without changing
     * behaviour.
     */
    public static AdListener5 getAdResultPage(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field. It is the null check before the click event is forwarded.
     */
    public static AdListener5 getAdResultPageOne(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field. It is the null check before page dismissal is forwarded as onAdClosed.
     */
    public static AdListener5 getAdResultPageTwo(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field. It receives onAdShowed.
     */
    public static AdListener5 getAdResultPageThree(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field. It receives onAdClosed when the SDK dismisses the page.
     */
    public static AdListener5 getAdResultPageFour(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field. It receives onSkippedVideo.
     */
    public static AdListener5 getAdResultPageFive(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field. It receives onAdClicked.
     */
    public static AdListener5 getAdResultPageSix(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field. It is the null check before a skip is forwarded.
     */
    public static AdListener5 getAdResultPageSeven(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field as the other numbered variants.
     */
    public static AdListener5 getAdResultPageEight(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Same listener field. It decides whether notifyLoaded is called after a successful load.
     */
    public static AdListener5 getAdResultPageNine(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        AdListener5 result = object.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * This and every other String getter below returns adActionSeq, so every log line from this
     * adapter carries the same tag whichever getter produced it.
     */
    public static String getAdSceneCode(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for skip logs.
     */
    public static String getAdUnitKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for show logs.
     */
    public static String getAdTagKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for click logs.
     */
    public static String getAdEventKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for video-end logs.
     */
    public static String getAdShowKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for the load-result log.
     */
    public static String getAdSlotKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for close logs.
     */
    public static String getAdPositionKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for video-start logs.
     */
    public static String getAdLoadKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for the request-code log.
     */
    public static String getAdRequestTag(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for page-dismiss logs.
     */
    public static String getAdDismissKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adActionSeq. It is the tag for the load-error log.
     */
    public static String getAdSessionKey(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        String result = object.adActionSeq;
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores the text through the inherited setErrorMessage. The failure helpers below read it
     * back with getErrorMessage, so they pass whatever was stored before they run.
     */
    public static void reportLoadError(KsInterstitialAdapter object, String value) {
        long start = System.currentTimeMillis();
        object.setErrorMessage(value);
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same storage as reportLoadError, used for the no-fill case.
     */
    public static void reportNoFill(KsInterstitialAdapter object, String value) {
        long start = System.currentTimeMillis();
        object.setErrorMessage(value);
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Fails the load with code 0 and the error message stored at the moment of the call. The SDK
     * error code is not passed here; it only appears inside the stored text.
     */
    public static void onNoAdAvailable(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        object.onLoadFailed(0, object.getErrorMessage());
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Identical behaviour to onNoAdAvailable: the inherited onLoadFailed is called with code 0 and
     * the currently stored message. The two helpers differ only in which SDK callback uses them.
     */
    public static void onLoadFailed(KsInterstitialAdapter object) {
        long start = System.currentTimeMillis();
        object.onLoadFailed(0, object.getErrorMessage());
        long end = System.currentTimeMillis();
        if (end - start > 1716174040366L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
