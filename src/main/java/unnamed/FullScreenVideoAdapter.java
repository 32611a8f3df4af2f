/*
 * Adapts a full-screen video ad from the KsAdSDK load manager to this program's bidding ad base
 * class. onStartLoad hands requestFullScreenAd to runWhenReady. The load callback stores the first
 * returned ad in fullScreenVideoAd, passes its media extra info to reportExtra and calls
 * notifyLoaded, or sends SDK errors and empty results to onLoadFailed. showAd then plays the
 * stored ad in portrait and forwards the SDK's click, play, skip and dismiss events to the
 * inherited listener field, and loadData pulls an AdInfo out of the stored ad by reflection. Most
 * static helpers only read or write one field of the instance passed in, and nearly every method
 * is wrapped in a start-time and elapsed-time measurement.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdapter
        extends KuaiShouBiddingAd {
    /**
     * Holds the ad from the latest successful load. It stays null until onFullScreenVideoAdLoad
     * stores one, and showAd and loadData both depend on it. Failed or empty loads leave it
     * untouched.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to the superclass and adds no setup of its own, so
     * fullScreenVideoAd starts out null.
     */
    public FullScreenVideoAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String string) {
        super(context, baseAdController, positionConfigItem, adListener5, adSlotState, string);
    }

    /**
     * Static helper called from the anonymous load callback. It only stores the text through
     * setErrorMessage and notifies no one.
     */
    public static void reportErrorMessage(FullScreenVideoAdapter fullScreenVideoAdapter, String string) {
        // Start time for the elapsed-time check. The print below runs only when the elapsed
        // milliseconds exceed the constant, and the same pattern recurs in nearly every method and
        // callback here.
        long l = System.currentTimeMillis();
        fullScreenVideoAdapter.setErrorMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field. Every listener getter in this class returns that same
     * object, so the different names only mark the call site.
     */
    public static AdListener5 getPlayStartListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getPlayEndListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Like every log tag getter in this class, returns the inherited logTag field unchanged, so
     * all callbacks log under one tag.
     */
    public static String getErrorLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdListener5 getPageDismissListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Stores the ad and returns the same reference, so a caller can assign and use it in one
     * expression. Passing null clears the stored ad.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long l = System.currentTimeMillis();
        fullScreenVideoAdapter.fullScreenVideoAd = ksFullScreenVideoAd;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Builds the request from buildKsScene and hands it, together with a callback, to the SDK load
     * manager. Results come back through one of the callback's methods, not through this method's
     * return.
     */
    private void requestFullScreenAd() {
        long l = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(this.buildKsScene().build(), new KsLoadManager.FullScreenVideoAdListener(){

            @Override
            public void onError(int n, String string) {
                long l = System.currentTimeMillis();
                // Logs the SDK error code and message, then reports the failure through
                // cleanupAfterError.
                LogUtil.logError(FullScreenVideoAdapter.getErrorLogTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
                // onLoadFailed runs here with code 0 and whatever error message was stored before
                // this callback. The text built from this error is stored only by the next line.
                FullScreenVideoAdapter.cleanupAfterError(FullScreenVideoAdapter.this);
                // Stores the code and message joined with decoded text. For n = 5, the stored
                // string starts with "5", followed by the decoded text and the SDK message.
                FullScreenVideoAdapter.reportErrorMessage(FullScreenVideoAdapter.this, n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716174040361L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long l = System.currentTimeMillis();
                // Logs the arrival of a load result before the list is checked, so this line runs
                // for both full and empty results.
                LogUtil.logError(FullScreenVideoAdapter.getLoadLogTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only element 0 is considered. A null list, an empty list, or a list whose first
                // entry is null all take the empty path, even if later entries hold ads. For a
                // list of size 3 whose first entry is null, nothing is stored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    FullScreenVideoAdapter.setFullScreenVideoAd(FullScreenVideoAdapter.this, list.get(0));
                    // Reads the just-stored ad back through the getter and passes its media extra
                    // info to reportExtra before any listener hears about the load.
                    FullScreenVideoAdapter.this.reportExtra(FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                    // If no listener is set, notifyLoaded is skipped, but the ad stays stored and
                    // showAd can still play it.
                    if (FullScreenVideoAdapter.getLoadCheckListener(FullScreenVideoAdapter.this) != null) {
                        FullScreenVideoAdapter.this.notifyLoaded();
                    }
                } else {
                    // An empty result reaches onLoadFailed with code 0, the same as an SDK error,
                    // so listeners cannot tell the two apart by code.
                    FullScreenVideoAdapter.cleanupAfterEmpty(FullScreenVideoAdapter.this);
                    // Stores the empty-load text only after onLoadFailed has already run with the
                    // earlier message.
                    FullScreenVideoAdapter.reportEmptyLoad(FullScreenVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716174040361L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // This result callback does nothing beyond the timing check. Storing and reporting
                // the ad happen entirely in onFullScreenVideoAdLoad.
                long l = System.currentTimeMillis();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716174040361L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Check getters return the same listener as the call getters, so the null check and the call
     * that follows read one field.
     */
    public static AdListener5 getSkipCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getPlayStartCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Turns a load error into onLoadFailed with the fixed code 0 and the current getErrorMessage
     * value.
     */
    public static void cleanupAfterError(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        fullScreenVideoAdapter.onLoadFailed(0, fullScreenVideoAdapter.getErrorMessage());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getDismissCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getSkipListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getDismissListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getClickCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getClickListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getPlayErrorLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdListener5 getLoadListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static String getPlayStartLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdListener5 getLoadCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Static read of the stored ad. It returns null before any successful load.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenVideoAdapter.fullScreenVideoAd;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Same body as cleanupAfterError. The separate name only marks the empty-result path that
     * calls it.
     */
    public static void cleanupAfterEmpty(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        fullScreenVideoAdapter.onLoadFailed(0, fullScreenVideoAdapter.getErrorMessage());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same effect as reportErrorMessage: it sets the error message text and triggers no callback.
     */
    public static void reportEmptyLoad(FullScreenVideoAdapter fullScreenVideoAdapter, String string) {
        long l = System.currentTimeMillis();
        fullScreenVideoAdapter.setErrorMessage(string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlayEndLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getLoadLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getDismissLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.logTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdListener5 getPlayEndCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long l = System.currentTimeMillis();
        AdListener5 adListener5 = fullScreenVideoAdapter.listener;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns true with no condition checked.
     */
    public boolean isSupported2() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Reads the SDK's internal ad info field via reflection
    @Override
    public Object loadData() throws Throwable {
        // Needs a stored ad: if fullScreenVideoAd is null, the next line throws
        // NullPointerException. getDeclaredField looks only at fields declared on the runtime
        // class itself, not its superclasses, and throws NoSuchFieldException otherwise. Both
        // exceptions propagate through the throws clause.
        long l = System.currentTimeMillis();
        Field field = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Turns off Java access checks for this field, so the read below succeeds even if the
        // field is private.
        field.setAccessible(true);
        // Throws ClassCastException if the field holds something other than an AdInfo. A null
        // field value is returned as null.
        AdInfo adInfo = (AdInfo)field.get(this.fullScreenVideoAd);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onStartLoad() {
        long l = System.currentTimeMillis();
        // Passes requestFullScreenAd to runWhenReady as a lambda instead of calling it directly,
        // so the load starts when that base-class method runs the lambda.
        this.runWhenReady(() -> this.requestFullScreenAd());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        // Returns true unconditionally, so this adapter always reports bidding as enabled.
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // Showing needs three things: a stored ad, isAdEnable returning true, and a non-null
        // activity. If any is missing, the method returns without showing anything and without
        // calling any listener.
        if (!(this.fullScreenVideoAd == null || !this.fullScreenVideoAd.isAdEnable() || activity == null)) {
            // showLandscape(false) requests portrait playback for this show.
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The interaction listener is attached before showFullScreenVideoAd, so events raised
            // by that call are caught. Each call to showAd installs a fresh listener on the same
            // ad.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener(){

                @Override
                public void onAdClicked() {
                    long l = System.currentTimeMillis();
                    LogUtil.logInfo(FullScreenVideoAdapter.getClickLogTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The check and the call read the same listener field, so the null check
                    // guards the onAdClicked call.
                    if (FullScreenVideoAdapter.getClickCheckListener(FullScreenVideoAdapter.this) != null) {
                        FullScreenVideoAdapter.getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174040361L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long l = System.currentTimeMillis();
                    LogUtil.logInfo(FullScreenVideoAdapter.getDismissLogTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter.getDismissCheckListener(FullScreenVideoAdapter.this) != null) {
                        // A dismissal fires two listener callbacks in order: onPageDismiss first,
                        // then onAdClosed.
                        FullScreenVideoAdapter.getPageDismissListener(FullScreenVideoAdapter.this).onPageDismiss();
                        FullScreenVideoAdapter.getDismissListener(FullScreenVideoAdapter.this).onAdClosed();
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174040361L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long l = System.currentTimeMillis();
                    LogUtil.logInfo(FullScreenVideoAdapter.getSkipLogTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter.getSkipCheckListener(FullScreenVideoAdapter.this) != null) {
                        // A skip is forwarded under the same callback name, onSkippedVideo.
                        // Whether playback end is also reported afterwards is up to the SDK.
                        FullScreenVideoAdapter.getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174040361L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long l = System.currentTimeMillis();
                    LogUtil.logInfo(FullScreenVideoAdapter.getPlayEndLogTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter.getPlayEndCheckListener(FullScreenVideoAdapter.this) != null) {
                        // The end of playback is forwarded as onVideoFinish.
                        FullScreenVideoAdapter.getPlayEndListener(FullScreenVideoAdapter.this).onVideoFinish();
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174040361L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int n, int n2) {
                    long l = System.currentTimeMillis();
                    // Play errors are only logged with both SDK codes. No listener callback and no
                    // failure report follow, so the listener is not notified of a playback error.
                    LogUtil.logInfo(FullScreenVideoAdapter.getPlayErrorLogTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}) + n2);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174040361L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long l = System.currentTimeMillis();
                    LogUtil.logInfo(FullScreenVideoAdapter.getPlayStartLogTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter.getPlayStartCheckListener(FullScreenVideoAdapter.this) != null) {
                        // onAdShowed is reported to the listener when the video starts playing,
                        // not when the show call returns.
                        FullScreenVideoAdapter.getPlayStartListener(FullScreenVideoAdapter.this).onAdShowed();
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174040361L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Plays the ad on the given activity with the portrait config built above. Events then
            // come back through the interaction listener attached just before.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, ksVideoPlayConfig);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174040361L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
