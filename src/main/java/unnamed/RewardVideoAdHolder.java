/*
 * Loads and shows a rewarded video ad through the Ks ad SDK, and passes the SDK's load and
 * playback events on to the holder's listener. onStartLoad defers requestKsAd. That method's
 * asynchronous callback either keeps the first returned ad in rewardVideoAd or records a load
 * failure. showAd then attaches an interaction listener, registers adPositionKey with
 * AdActivityTracker and starts playback, and later playback callbacks release that key. Each
 * callback logs through logTag, updates flags on statBean and notifies listener, reaching those
 * inherited fields through the static accessors at the end of the class. loadData only succeeds
 * after a load has stored an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields such as listener, logTag, statBean and soundMode, and the methods setErrorMessage,
 * getErrorMessage, onLoadFailed, notifyLoaded, runWhenReady and buildKsScene, are not declared
 * here and come from KuaiShouBiddingAd.
 */
public class RewardVideoAdHolder extends KuaiShouBiddingAd {

    /**
     * Holds the ad from the most recent successful load and stays null until onRewardVideoAdLoad
     * gets a non-empty list. showAd and loadData both depend on it being set first.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key under which this holder registers with AdActivityTracker before playback. Set once in
     * the constructor and never reassigned, so the later releaseKey calls use the same string that
     * putKeywordRule stored.
     */
    private String adPositionKey;
    /**
     * Tag list handed to AdActivityTracker together with adPositionKey each time showAd starts
     * playback.
     */
    private ArrayList<String> reportTags;

    /**
     * Stores nothing of its own beyond the key and tag list. Everything else passed in goes to the
     * superclass constructor.
     */
    public RewardVideoAdHolder(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState stateToken, String token) {
        super(context, controller, config, listener, stateToken, token);
        // The key joins a decoded prefix, the configured ad position type and this holder's
        // hashCode. Holders for the same position type can therefore still register under separate
        // keys.
        adPositionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + this.hashCode();
        // Created here so that showAd never passes a null list to putKeywordRule.
        reportTags = new ArrayList<>();
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gives back the SDK's AdInfo for the loaded ad. It throws rather than returning null when no
     * ad is loaded (a NullPointerException on rewardVideoAd), when the named field is absent
     * (NoSuchFieldException), or when the field holds another type (ClassCastException). The
     * throws Throwable clause lets all of these reach the caller.
     */
    @Override
    public Object loadData() throws Throwable {
        long timestamp = System.currentTimeMillis();
        // The SDK keeps the AdInfo in a private field, so it is read reflectively
        Field fieldAdInfo = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is not public. Without it, get would throw
        // IllegalAccessException.
        fieldAdInfo.setAccessible(true);
        // The field is read from the concrete SDK object stored by the load callback, so it
        // reflects the ad currently held, not an earlier one.
        AdInfo adInfo = (AdInfo) fieldAdInfo.get(this.rewardVideoAd);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns true unconditionally, marking every ad from this holder as a video ad.
     */
    public boolean isVideoAd() {
        long timestamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does not contact the SDK directly. It hands requestKsAd to runWhenReady as a lambda, so the
     * actual request is made from there.
     */
    @Override
    public void onStartLoad() {
        long timestamp = System.currentTimeMillis();
        runWhenReady(() -> requestKsAd());
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally, so this holder always takes part in bidding as far as this
     * override decides.
     */
    @Override
    public boolean isBiddingEnabled() {
        long timestamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts one rewarded-video load. The result arrives later through the listener below, not
     * through a return value. The scene comes from the superclass's buildKsScene builder, so
     * request parameters are set there, not here.
     */
    private void requestKsAd() {
        long timestamp = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        KsScene ksScene = buildKsScene().build();
        // A new anonymous listener is registered on every call, so each load request gets its own
        // callback object bound to this holder.
        loadManager.loadRewardVideoAd(ksScene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                long ts = System.currentTimeMillis();
                // The log line joins the decoded prefix, the numeric SDK error code, a decoded
                // separator and the SDK message.
                LogUtil.logError(getLoadTag(RewardVideoAdHolder.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // releaseAd calls onLoadFailed with code 0 and whatever message was stored before
                // this error. The code and message of this error are stored only afterwards by
                // reportLoadError.
                releaseAd(RewardVideoAdHolder.this);
                // Stores "code + separator + message" as the holder's error message, so a later
                // getErrorMessage call sees text built from this failure.
                reportLoadError(RewardVideoAdHolder.this, errorCode +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);

                long d = System.currentTimeMillis() - ts;
                if (d > 1716174040358L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long ts = System.currentTimeMillis();
                LogUtil.logError(getLogTag(RewardVideoAdHolder.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first entry all
                // take the failure branch, and any further ads in the list are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Stored before reportExtra and notifyLoaded run, so that code reached from
                    // those calls finds the ad already in place.
                    rewardVideoAd = list.get(0);
                    reportExtra(RewardVideoAdHolder.this.rewardVideoAd.getMediaExtraInfo());
                    // Without a listener the ad is still kept and can be shown, but no loaded
                    // event is sent.
                    if (getLoadedListener(RewardVideoAdHolder.this) != null) {
                        RewardVideoAdHolder.this.notifyLoaded();
                    }
                } else {
                    // Fails the load with code 0 and the previously stored message. The decoded
                    // no-ad message is stored only in the next step.
                    resetState(RewardVideoAdHolder.this);
                    notifyNoAdLoaded(RewardVideoAdHolder.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long d = System.currentTimeMillis() - ts;
                if (d > 1716174040358L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long ts = System.currentTimeMillis();

                long d = System.currentTimeMillis() - ts;
                if (d > 1716174040358L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad only when one is loaded, the SDK reports it enabled and an activity is given.
     * If any of these checks fails, the method returns quietly without a show-failed callback.
     */
    @Override
    public void showAd(Activity activity) {
        long timestamp = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is attached before showRewardVideoAd, so events raised as
            // playback starts are not missed. A new listener replaces the previous one on every
            // show.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    long ts = System.currentTimeMillis();
                    LogUtil.logInfo(getDismissTag(RewardVideoAdHolder.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The same listener field is read by both accessors here, so this null check
                    // guards the two calls below. The click-tracking flag is set from the
                    // tracker's tapped state before onRewardFinish and then onAdClosed are sent,
                    // in that order.
                    if (getDismissListener(RewardVideoAdHolder.this) != null) {
                        getDismissTracker(RewardVideoAdHolder.this).setEnabled2(AdActivityTracker.getInstance().isTapped());
                        getCloseEventListener(RewardVideoAdHolder.this).onRewardFinish();
                        getCloseListener(RewardVideoAdHolder.this).onAdClosed();
                    }
                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int arg1) {
                    long ts = System.currentTimeMillis();
                    // Playback failed, so the key registered by showAd is released here as well as
                    // on a normal start.
                    AdActivityTracker.getInstance().releaseKey(getAdPositionKey(RewardVideoAdHolder.this));
                    LogUtil.logInfo(getPlayErrorTag(RewardVideoAdHolder.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + arg1);
                    // Stores "code + separator + arg1" as the error message before the listener is
                    // notified.
                    reportPlayError(RewardVideoAdHolder.this, code +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + arg1);
                    // The numeric code goes to the listener separately. The message passed with it
                    // carries only a decoded prefix and arg1.
                    notifyPlayError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + arg1);

                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int arg0, int arg1) {
                    long ts = System.currentTimeMillis();
                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long ts = System.currentTimeMillis();
                    LogUtil.logInfo(getRewardVerifyTag(RewardVideoAdHolder.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The check and the call use different accessors that both return listener, so
                    // the check is enough to protect onRewardVerified from a null listener.
                    if (getRewardVerifyCheck(RewardVideoAdHolder.this) != null) {
                        getRewardListener(RewardVideoAdHolder.this).onRewardVerified();
                    }
                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long ts = System.currentTimeMillis();
                    LogUtil.logInfo(getClickLogTag(RewardVideoAdHolder.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // As with dismissal, the tracker's enabled flag is taken from the tapped state
                    // first, then onAdClicked is forwarded, but only when a listener exists.
                    if (getClickListener(RewardVideoAdHolder.this) != null) {
                        getClickTracker(RewardVideoAdHolder.this).setEnabled2(AdActivityTracker.getInstance().isTapped());
                        getClickCallback(RewardVideoAdHolder.this).onAdClicked();
                    }
                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long ts = System.currentTimeMillis();
                    LogUtil.logInfo(getPlayEndTag(RewardVideoAdHolder.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Forwards the end of playback as onVideoFinished, and only when a listener is
                    // set.
                    if (getVideoEndListener(RewardVideoAdHolder.this) != null) {
                        getVideoEndCallback(RewardVideoAdHolder.this).onVideoFinished();
                    }
                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long arg0) {
                    long ts = System.currentTimeMillis();
                    LogUtil.logInfo(getSkipLogTag(RewardVideoAdHolder.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A skip to the end is reported only as onSkippedVideo. The position argument
                    // from the SDK is not passed on.
                    if (getSkipCallback(RewardVideoAdHolder.this) != null) {
                        getSkipListener(RewardVideoAdHolder.this).onSkippedVideo();
                    }
                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long ts = System.currentTimeMillis();
                    LogUtil.logInfo(getPlayStartTag(RewardVideoAdHolder.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // releaseKey removes the key that showAd registered. Its boolean result is
                    // saved on statBean as the preset flag, so the flag shows whether the key was
                    // still registered when playback began.
                    boolean result = AdActivityTracker.getInstance().releaseKey(getAdPositionKey(RewardVideoAdHolder.this));
                    getStateTracker(RewardVideoAdHolder.this).setPresetFlag(result);
                    // Checks the statBean crowd id against a decoded name in AdActivityTracker.
                    // The result is stored as the archived flag before onAdShowed is sent.
                    boolean duplicate = AdActivityTracker.getInstance().isDuplicateValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlayTracker(RewardVideoAdHolder.this).getCrowdId());
                    getPlayStateTracker(RewardVideoAdHolder.this).setArchived(duplicate);
                    if (getPlayStartListener(RewardVideoAdHolder.this) != null) {
                        getPlayStartListenerRef(RewardVideoAdHolder.this).onAdShowed();
                    }
                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    long ts = System.currentTimeMillis();
                    LogUtil.logInfo(getExtraRewardTag(RewardVideoAdHolder.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                    // Only reward type 1 is forwarded. Every other value is logged as a warning
                    // and dropped.
                    if (rewardType == 1) {
                        if (getRewardCallbackRef(RewardVideoAdHolder.this) != null) {
                            // The extra reward needs the richer AdListener4 interface. A listener
                            // that only implements the base type gets nothing for this event.
                            if (getRewardCallbackCheck(RewardVideoAdHolder.this) instanceof AdListener4) {
                                ((AdListener4) getRewardCallback(RewardVideoAdHolder.this)).onExtraReward(new AdEvent());
                            }
                        }
                    } else {
                        LogUtil.warn(getRewardTag(RewardVideoAdHolder.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long d = System.currentTimeMillis() - ts;
                    if (d > 1716174040359L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Playback is fixed to portrait, since showLandscape is set to false.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            boolean soundEnabled = false;
            // Sound mode 1 mutes the video; any other non-zero mode turns sound on
            if (this.soundMode != 0) {
                soundEnabled = this.soundMode != 1;
                config.setVideoSoundEnable(soundEnabled);
            }
            // Registers the key and tags right before playback starts. onVideoPlayStart and
            // onVideoPlayError release this same key through releaseKey.
            AdActivityTracker.getInstance().putKeywordRule(adPositionKey, reportTags);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends a show failure to the listener, if there is one. An AdListener4 receives the code and
     * message wrapped in AdPlatformInfo. Any other listener gets the bare onAdShowFailed, and code
     * and msg are lost.
     */
    public void notifyPlayError(int code, String msg) {
        long timestamp = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdListener4) {
                ((AdListener4) listener).onShowFailed(new AdPlatformInfo(code, msg));
            } else {
                listener.onAdShowFailed();
            }
        }
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for logTag, used for the load-success log line.
     */
    public static String getLogTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the inherited statBean. onVideoPlayStart uses it to record the preset flag.
     */
    public static AdPositionStrategy getStateTracker(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdPositionStrategy adPositionStrategy = rewardVideoAdHolder.statBean;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionStrategy;
    }

    /**
     * Returns the shared listener field. Like every AdListener5 accessor below, it reads the same
     * field, so a null check through one accessor protects a call through another.
     */
    public static AdListener5 getVideoEndListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns logTag for the play-error log line.
     */
    public static String getPlayErrorTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns listener. onVideoSkipToEnd calls onSkippedVideo through it after the null check.
     */
    public static AdListener5 getSkipListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns listener. onExtraRewardVerify uses it for the AdListener4 instanceof test.
     */
    public static AdListener5 getRewardCallbackCheck(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns the constructor-built key. Both playback callbacks release it from AdActivityTracker
     * through this accessor.
     */
    public static String getAdPositionKey(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String str = rewardVideoAdHolder.adPositionKey;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns listener. It is the null check before onAdShowed.
     */
    public static AdListener5 getPlayStartListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Fails the load through the inherited onLoadFailed, with code 0 and the currently stored
     * error message. It does not clear rewardVideoAd.
     */
    public static void releaseAd(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAdHolder.onLoadFailed(0, rewardVideoAdHolder.getErrorMessage());
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener. It receives onVideoFinished when playback ends.
     */
    public static AdListener5 getVideoEndCallback(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns the same listener field as the other AdListener5 accessors.
     */
    public static AdListener5 getAdLoadListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns logTag for the skip log line.
     */
    public static String getSkipLogTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns logTag for the play-end log line.
     */
    public static String getPlayEndTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns logTag for the play-start log line.
     */
    public static String getPlayStartTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns listener. It is the outer null check before the extra-reward type test.
     */
    public static AdListener5 getRewardCallbackRef(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns listener. It is the null check before onSkippedVideo.
     */
    public static AdListener5 getSkipCallback(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns logTag for the page-dismiss log line.
     */
    public static String getDismissTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }


    /**
     * Only stores the text as the error message. Callers that need the failure reported must call
     * onLoadFailed themselves, as releaseAd does.
     */
    public static void reportLoadError(RewardVideoAdHolder rewardVideoAdHolder, String str) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAdHolder.setErrorMessage(str);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener. It is the null check in onPageDismiss.
     */
    public static AdListener5 getDismissListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns listener. It receives onAdClicked.
     */
    public static AdListener5 getClickCallback(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns listener. It is the null check before the click is forwarded.
     */
    public static AdListener5 getClickListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns listener. It receives onAdClosed after onRewardFinish.
     */
    public static AdListener5 getCloseListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns statBean. onAdClicked updates its enabled flag from the tapped state.
     */
    public static AdPositionStrategy getClickTracker(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdPositionStrategy adPositionStrategy = rewardVideoAdHolder.statBean;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionStrategy;
    }

    /**
     * Does the same as releaseAd: onLoadFailed with code 0 and the stored message. The no-ad
     * branch of the load callback calls it.
     */
    public static void resetState(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAdHolder.onLoadFailed(0, rewardVideoAdHolder.getErrorMessage());
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns statBean. onPageDismiss updates its enabled flag.
     */
    public static AdPositionStrategy getDismissTracker(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdPositionStrategy adPositionStrategy = rewardVideoAdHolder.statBean;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionStrategy;
    }

    /**
     * Returns listener. It is cast to AdListener4 after the instanceof test, so the cast succeeds
     * only because both accessors read the same field.
     */
    public static AdListener5 getRewardCallback(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns logTag for the reward-verify log line.
     */
    public static String getRewardVerifyTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Stores the play-error text as the error message. No listener is notified here;
     * notifyPlayError does that.
     */
    public static void reportPlayError(RewardVideoAdHolder rewardVideoAdHolder, String str) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAdHolder.setErrorMessage(str);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the no-ad text as the error message. The failure itself was already reported by
     * resetState just before.
     */
    public static void notifyNoAdLoaded(RewardVideoAdHolder rewardVideoAdHolder, String str) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAdHolder.setErrorMessage(str);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns listener. It receives onAdShowed once playback starts.
     */
    public static AdListener5 getPlayStartListenerRef(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Static read of the held ad. It returns null until a load has succeeded.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = rewardVideoAdHolder.rewardVideoAd;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Returns statBean. onVideoPlayStart records the duplicate result as its archived flag.
     */
    public static AdPositionStrategy getPlayStateTracker(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdPositionStrategy adPositionStrategy = rewardVideoAdHolder.statBean;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionStrategy;
    }

    /**
     * Returns listener. It is the null check before onRewardVerified.
     */
    public static AdListener5 getRewardVerifyCheck(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns listener. It receives onRewardFinish on dismissal.
     */
    public static AdListener5 getCloseEventListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickLogTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns listener. It receives onRewardVerified.
     */
    public static AdListener5 getRewardListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Replaces the held ad and returns the same argument, so the call can be used inside an
     * expression. Passing null makes showAd skip playback and makes loadData throw.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdHolder rewardVideoAdHolder, KsRewardVideoAd ksRewardVideoAd) {
        long timestamp = System.currentTimeMillis();
        rewardVideoAdHolder.rewardVideoAd = ksRewardVideoAd;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksRewardVideoAd;
    }

    /**
     * Returns logTag for the warning about unhandled extra-reward types.
     */
    public static String getRewardTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns statBean. onVideoPlayStart reads its crowd id for the duplicate check.
     */
    public static AdPositionStrategy getPlayTracker(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdPositionStrategy adPositionStrategy = rewardVideoAdHolder.statBean;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionStrategy;
    }

    /**
     * Returns logTag for the extra-reward log line.
     */
    public static String getExtraRewardTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns listener. The load callback calls notifyLoaded only if this is non-null.
     */
    public static AdListener5 getLoadedListener(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        AdListener5 adListener5 = rewardVideoAdHolder.listener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns logTag for the load-error log line.
     */
    public static String getLoadTag(RewardVideoAdHolder rewardVideoAdHolder) {
        long timestamp = System.currentTimeMillis();
        String obj = rewardVideoAdHolder.logTag;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1716174040359L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

}
