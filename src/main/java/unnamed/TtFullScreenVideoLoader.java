/*
 * Loads, holds and shows one full-screen video ad through the ad SDK for a bidding ad slot.
 * onStartLoad asks an ad-native instance to load with the slot from buildAdSlot, and the result
 * arrives in callbacks. On success the ad is stored, its media extras go to handleExtras, and an
 * interaction listener is built and attached before notifyLoaded reports readiness. showAd
 * re-attaches the listeners and plays the stored ad, so it needs a successful load first. destroy
 * drops the ad, and playback events are forwarded to the shared listener field and the
 * ContextSingleton tracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class TtFullScreenVideoLoader extends BiddingAdLoader {

    /**
     * Set only by the load-success callback and cleared by destroy; readMediaExtraInfo, loadData
     * and showAd all read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Assigned in the same callback that stores the ad, so after a load it holds the listener that
     * showAd registers again; destroy leaves it in place.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only hands the arguments to the base loader; no SDK request is made until onStartLoad runs.
     */
    public TtFullScreenVideoLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem mPositionConfigItem, AdListener5 adListener, AdSlotState mSlotState, String scene) {
        super(context, controller, mPositionConfigItem, adListener, mSlotState, scene);
    }

    // Reads the media extra JSON from the ad's internal objects by reflection.
    public JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two fields down from the stored ad and calls a method on the inner object, casting
        // its result to JSONObject; if the ad is not loaded or any lookup fails, the failure
        // leaves this method as a Throwable.
        JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get()).method(StringDecoder.decode(new byte[0], new byte[0])).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return mediaExtra;
    }

    /**
     * Always returns false, whatever the slot configuration.
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // loadData returns the reflected media-extra JSON rather than the ad object, so callers
        // receive that JSON and any reflection failure it raises.
        JSONObject mediaExtra = this.readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return mediaExtra;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the ad reference is dropped, which makes a later
        // showAd do nothing.
        super.destroy();
        if (this.fullScreenVideoAd != null) {
            this.fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot for the token request and passes true and 8 to the SDK exactly as
        // written; the returned token is handed back unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        // createAdNative2 supplies the SDK loader; results come back asynchronously through the
        // callbacks below, so this method returns before the load finishes.
        this.createAdNative2().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the slot id, codeId, the SDK error code and its message to help match a
                // failure to its slot.
                LogUtil.logError(TtFullScreenVideoLoader.this.logTag, this.toString() + StringDecoder.decode(new byte[0], new byte[0]) + TtFullScreenVideoLoader.this.getSlotId() + StringDecoder.decode(new byte[0], new byte[0]) + TtFullScreenVideoLoader.this.codeId + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                TtFullScreenVideoLoader.this.onLoadFailed(0, TtFullScreenVideoLoader.this.getErrorMessage());
                TtFullScreenVideoLoader.this.setErrorMessage(code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040265L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(TtFullScreenVideoLoader.this.logTag, this.toString() + StringDecoder.decode(new byte[0], new byte[0]) + TtFullScreenVideoLoader.this.getSlotId() + StringDecoder.decode(new byte[0], new byte[0]) + TtFullScreenVideoLoader.this.codeId);
                // The ad is stored before anything else so that handleExtras, the listener setup
                // and a later showAd all use this same instance.
                TtFullScreenVideoLoader.this.fullScreenVideoAd = ad;
                // Passes the SDK's public media-extra map to handleExtras, separate from the
                // reflected JSON that loadData returns.
                TtFullScreenVideoLoader.this.handleExtras(TtFullScreenVideoLoader.this.fullScreenVideoAd.getMediaExtraInfo());
                TtFullScreenVideoLoader.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(TtFullScreenVideoLoader.this));
                // Built once per successful load and kept in the field, so showAd can register
                // this same listener again.
                TtFullScreenVideoLoader.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(TtFullScreenVideoLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        // Every event callback checks listener for null, so when no listener is
                        // set an event is only logged.
                        if (TtFullScreenVideoLoader.this.listener != null) {
                            TtFullScreenVideoLoader.this.listener.onAdPageClosed();
                            // The page-closed notice is always sent before the closed notice.
                            TtFullScreenVideoLoader.this.listener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(TtFullScreenVideoLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + TtFullScreenVideoLoader.this.getSlotId() + StringDecoder.decode(new byte[0], new byte[0]) + TtFullScreenVideoLoader.this.codeId);
                        if (TtFullScreenVideoLoader.this.listener != null) {
                            TtFullScreenVideoLoader.this.listener.onAdShowed();
                        }
                        // Records the show against the slot's request id, falling back to an empty
                        // id when slotState is null.
                        ContextSingleton.getInstance(AppBootstrap2.getAppContext()).track(TtFullScreenVideoLoader.this.slotState != null ? TtFullScreenVideoLoader.this.slotState.getRequestId() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(TtFullScreenVideoLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (TtFullScreenVideoLoader.this.listener != null) {
                            // A click on the video bar is reported to the listener as an ordinary
                            // ad click.
                            TtFullScreenVideoLoader.this.listener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(TtFullScreenVideoLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (TtFullScreenVideoLoader.this.listener != null) {
                            TtFullScreenVideoLoader.this.listener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(TtFullScreenVideoLoader.this.logTag, StringDecoder.decode(new byte[0], new byte[0]));
                        if (TtFullScreenVideoLoader.this.listener != null) {
                            TtFullScreenVideoLoader.this.listener.onVideoFinish();
                        }
                        // Completion calls reset on the same ContextSingleton instance that
                        // onAdShow tracked into, after the listener has heard onVideoFinish.
                        ContextSingleton.getInstance(AppBootstrap2.getAppContext()).reset();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                };
                // The listener is attached right after loading and attached again in showAd before
                // playback.
                TtFullScreenVideoLoader.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(TtFullScreenVideoLoader.this.interactionListener);
                // notifyLoaded runs only when a listener is set; without one the ad is still
                // stored and can still be shown.
                if (TtFullScreenVideoLoader.this.listener != null) {
                    TtFullScreenVideoLoader.this.notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040265L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // The cache callbacks only log or do nothing; readiness is reported from
                // onFullScreenVideoAdLoad, not from these.
                LogUtil.logInfo(TtFullScreenVideoLoader.this.logTag, this.toString() + StringDecoder.decode(new byte[0], new byte[0]));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040265L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040265L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports INTERACTION as the source type for this full-screen video loader.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing without both a loaded ad and an activity, so calling it before loading or
        // after destroy is silent.
        if (this.fullScreenVideoAd != null && activity != null) {
            // A new download listener is attached on each show, replacing the one set at load
            // time.
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Plays the ad under the GAME_GIFT_BONUS scene and passes null for the custom scene
            // string.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040265L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
