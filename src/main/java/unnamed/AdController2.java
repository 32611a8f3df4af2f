/*
 * Wraps an AdRequestController and fans its ad callbacks out to one replaceable listener plus any
 * number of added listeners. The constructor builds a forwarding AdListener5 and hands it to the
 * controller. Each forwarded event goes first to the single listener, then to every added listener
 * in insertion order. The public methods pass lifecycle calls straight through to the controller.
 * reloadAd and reset also ask the AdPreloadManager singleton to preload, and fall back to a
 * controller call on the main thread when preloading reports false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController2 {
    /**
     * Copy-on-write lets dispatch iterate while other threads add listeners; each dispatch walks a
     * snapshot, so a listener added mid-event misses that event. Nothing here removes entries, and
     * adding the same instance twice makes it receive every event twice.
     */
    private final List<AdListener5> listeners = new CopyOnWriteArrayList<>();
    private final AdRequestController controller;
    /**
     * Primary listener, possibly null; it is read at dispatch time, so a setListener call affects
     * the next event onward.
     */
    private AdListener5 listener;
    /**
     * Only reloadAd (false) and reset (true) write this flag; loading or showing through the
     * controller never changes it.
     */
    private boolean requested = false;

    /**
     * Uses a fresh default AdSlotState and no primary listener; events reach only listeners added
     * later.
     */
    public AdController2(Context context, @NonNull LabelHolder adInfo) {
        this(context, adInfo, new AdSlotState(), null);
    }

    public AdController2(Context context, @NonNull LabelHolder adInfo, AdSlotState config) {
        this(context, adInfo, config, null);
    }

    /**
     * The forwarding listener reads the controller field, which is assigned only at the end of
     * this constructor, after the listener object exists.
     */
    public AdController2(Context context, @NonNull LabelHolder adInfo, AdSlotState config, AdListener5 listener) {
        this.listener = listener;
        // Forwards every event to the current listener and to all added listeners
        AdListener5 adListener = new AdListener5() {
            @Override
            public void onRewardFinish() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onRewardFinish();
                }
                for (AdListener5 listener : listeners) {
                    listener.onRewardFinish();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onStimulateSuccess();
                }
                for (AdListener5 listener : listeners) {
                    listener.onStimulateSuccess();
                }
            }

            @Override
            public void onAdShowFailed() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdShowFailed();
                }
                for (AdListener5 listener : listeners) {
                    listener.onAdShowFailed();
                }
            }

            @Override
            public void onAdShowed(AdPlatformInfo info) {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdShowed(info);
                }
                for (AdListener5 listener : listeners) {
                    listener.onAdShowed(info);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String adPositionId = controller.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdLoaded();
                }
                for (AdListener5 listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String logMessage = controller.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdFailed(msg);
                }
                for (AdListener5 listener : listeners) {
                    listener.onAdFailed(msg);
                }
            }

            // Exposure, info-received and generic ad events stop here and are never passed on to
            // the primary or added listeners.
            @Override
            public void onAdExposed() {

            }

            @Override
            public void onAdInfoReceived(final AdPlatformInfo info) {

            }

            @Override
            public void onAdEvent(final AdEvent adEvent) {

            }

            @Override
            public void onVideoFinish() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onVideoFinish();
                }
                for (AdListener5 listener : listeners) {
                    listener.onVideoFinish();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdClosed();
                }
                for (AdListener5 listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onAdClicked();
                }
                for (AdListener5 listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdController2.this.listener != null) {
                    AdController2.this.listener.onSkippedVideo();
                }
                for (AdListener5 listener : listeners) {
                    listener.onSkippedVideo();
                }
            }
        };
        // Built last so the controller receives the fully formed forwarding listener; every
        // callback it fires goes through that object.
        controller = new AdRequestController(context, adInfo, config, adListener);
    }

    /**
     * Passing null stops forwarding to the primary slot, while added listeners keep receiving
     * events.
     */
    public void setListener(AdListener5 listener) {
        this.listener = listener;
    }

    public void addListener(AdListener5 listener) {
        listeners.add(listener);
    }

    public boolean isRequested() {
        return requested;
    }

    /**
     * attach uses the one-argument loadAd, show uses the two-argument overload with -1, and showAd
     * uses loadAdDefault with the given stat info.
     */
    public void attach(Activity activity) {
        controller.loadAd(activity);
    }

    public void show(Activity activity) {
        controller.loadAd(activity, -1);
    }

    public void showAd(Activity activity, AdSlotState statInfo) {
        controller.loadAdDefault(activity, statInfo);
    }

    /**
     * pause, resume and recycle each map to a single controller call whose name differs from the
     * method name, so changes must follow the controller side.
     */
    public void pause() {
        controller.notifyClosed();
    }

    public void resume() {
        controller.scheduleReset();
    }

    public void recycle() {
        controller.applyLoader();
    }

    /**
     * Clears the requested flag before the preload starts, so isRequested reads false while the
     * preload is pending.
     */
    public void reloadAd() {
        requested = false;

        StringDecoder.decode(new byte[]{},new byte[]{});
        String logMessage = controller.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
        AdPreloadManager.getInstance().preload(AdController2.this, new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean bool) {
                if (bool) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String successMessage = controller.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String failureMessage = controller.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                    // On a false preload result the controller is re-initialised; posting through
                    // MainThreadRunner keeps init on the main thread whichever thread delivers the
                    // result. A true result triggers no controller call.
                    MainThreadRunner.runOnMainThread(() -> controller.init());
                }
            }
        });
    }

    /**
     * Calls the same controller init that reloadAd uses after a failed preload.
     */
    public void destroy() {
        controller.init();
    }

    public void release() {
        controller.notifyStatus();
    }

    /**
     * Mirrors reloadAd but marks the slot as requested and, on preload failure, calls
     * resetWithMask128 instead of init.
     */
    public void reset() {
        requested = true;

        StringDecoder.decode(new byte[]{},new byte[]{});
        String logMessage = controller.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
        AdPreloadManager.getInstance().preload(AdController2.this, new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean bool) {
                if (bool) {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String successMessage = controller.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String failureMessage = controller.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{});
                    MainThreadRunner.runOnMainThread(() -> controller.resetWithMask128());
                }
            }
        });
    }

    /**
     * These getters return whatever the controller currently holds, with no copying or caching
     * here.
     */
    public AdConfig7 getAdInfo() {
        return controller.getLoaderInfo();
    }

    public AdSlotState getConfig() {
        return controller.getReportInfo();
    }

    public String getAdId() {
        return controller.getPositionId();
    }

    public AdLoader getAdLoader() {
        return controller.getCurrentLoader();
    }
}
