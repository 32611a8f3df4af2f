/*
 * Adapts a TTAdSdk full-screen video ad to the BiddingAdLoader flow, reporting bidding as
 * supported and producing a bidding token from the same ad slot that loading uses. onStartLoad
 * requests the ad through createAdNative2; when it arrives, the load callback stores it, builds an
 * interaction listener and calls notifyLoaded. showAd later reattaches that listener and shows the
 * ad on an Activity. Interaction events are forwarded to the inherited listener and, for show and
 * completion, to ContextSingleton. loadData reads bid info out of the stored ad by reflection, so
 * it only has an ad to read after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class FullScreenVideoAdapter2 extends BiddingAdLoader {

    /**
     * Set only in onFullScreenVideoAdLoad and null until then; showAd checks it and buildBidInfo
     * reflects through it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built anew on each successful load and kept so that showAd can set it on the ad again right
     * before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter2(Context context, BaseAdController adConfig, PositionConfigBean.PositionConfigItem ecpmLevelBean, AdListener5 adListener, AdSlotState adMetadata, String slotId) {
        super(context, adConfig, ecpmLevelBean, adListener, adMetadata, slotId);
    }

    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        boolean supported = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject bidInfo = buildBidInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidInfo;
    }

    // Reads the bid info out of the loaded ad's internal objects via reflection.
    public JSONObject buildBidInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the ad, then a field of that object, then invokes a method on the inner
        // object and casts its result to JSONObject; because the member names are resolved at run
        // time, this depends on the SDK's internal object layout.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // Uses the same buildAdSlot result that onStartLoad loads, so the token and the loaded ad
        // describe one slot; the literals true and 8 go to getBiddingToken unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous: this method returns at once, and the outcome arrives in
        // onError or onFullScreenVideoAdLoad below.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                LogUtil.logError(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The error path ends the load with finishLoad and records the code and message
                // joined into one string; it never calls notifyLoaded.
                finishLoad();
                setErrorMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // Stored before anything else, because handleExtras, the download listener and
                // later showAd and buildBidInfo all read this field.
                fullScreenVideoAd = tTFullScreenVideoAd;
                // The ad's media extra info goes to the base class before any listener is told
                // that loading succeeded.
                FullScreenVideoAdapter2.this.handleExtras(fullScreenVideoAd.getMediaExtraInfo());
                // Download progress for the ad is reported through an AdDownloadListener bound to
                // this adapter.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter2.this));
                // Each callback forwards to the inherited listener only when it is non-null, so
                // events arriving with no listener are only logged.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        // Tracks the show under the slot's request id, or under an empty string
                        // when slotState is null.
                        ContextSingleton.getInstance(AppBootstrap2.getAppContext()).track(slotState != null ? slotState.getRequestId() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040268L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // A click on the video bar is reported as an ordinary ad click.
                            listener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040268L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Both close events fire in this order, so a listener sees
                            // onBeforeAdClosed before onAdClosed.
                            listener.onBeforeAdClosed();
                            listener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040268L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Completion is reported only here; onSkippedVideo reports a skip
                            // without a finish, so a skipped video never reaches this call.
                            listener.onVideoFinish();
                        }
                        // Runs whether or not a listener is set, resetting the ContextSingleton
                        // that onAdShow tracked into.
                        ContextSingleton.getInstance(AppBootstrap2.getAppContext()).reset();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040268L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040268L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached now so events are delivered even if the ad is shown by a path other
                // than showAd.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // With no listener set, the ad stays stored but no load success is reported, and a
                // later showAd can still display it.
                if (listener != null) {
                    FullScreenVideoAdapter2.this.notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing does nothing until a load has succeeded and an Activity is given; the listener
        // is set again before each show so events reach this adapter.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
