/*
 * Wraps one AdLoader2, built through ComponentManager's ad component from an AdConfig, and adds a
 * load timeout and listener forwarding on top of it. Load and show calls go to the loader, and its
 * callbacks come back through ForwardingListener, which passes each one to the caller's
 * AdListener2. A timed load posts requestAd on the controller's Handler; load, close and fail
 * callbacks cancel it, and the skipNextRefresh flag shared with the inner listener drops the late
 * result after a timeout has fired. In debug mode with a matching stored value, loadAdDelayed and
 * loadAd skip the loader and post synthetic callbacks instead. An adapter maps the callbacks onto
 * the three-step AdControllerListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

public class AdController {
  /**
   * The single loader that every instance call delegates to, set once by whichever constructor
   * runs.
   */
  private final AdLoader2 provider;
  /**
   * Built without a Looper argument, so it posts to the Looper of the thread that creates the
   * controller. Only requestAd runnables are posted on it, which is why callers clear it wholesale
   * with removeCallbacksAndMessages(null).
   */
  private Handler handler = new Handler();
  /**
   * Stays null when the controller is built with AdController(AdConfig) until setListener runs,
   * hence the null checks in pauseAd, startAd and requestAd.
   */
  private ForwardingListener listener;
  /**
   * True once a timeout has already reported failure. The next onAdClosed or onAdFailed(String) is
   * swallowed and clears it, while onAdLoaded is swallowed without clearing it.
   */
  private boolean skipNextRefresh = false;

  public void showAd(Activity activity) {
    loadAd(activity, null);
  }

  /**
   * delayMillis is a timeout, not a wait before loading: the load starts at once. Example: with
   * loadAdDelayed(3000) and a loader answering at 1200 ms, onAdLoaded cancels the timeout; with no
   * answer by 3000 ms, requestAd reports failure.
   */
  public void loadAdDelayed(long delayMillis) {
    // Drops any timeout left from an earlier load so it cannot fire against this one.
    handler.removeCallbacksAndMessages(null);

    // Debug-only branch, taken when DebugConfig.isDebug() holds and the MediaStoreKv value read
    // under a StringDecoder key equals another StringDecoder result; the loader is then not
    // touched.
    if (DebugConfig.isDebug() && MediaStoreKv.getInstance()
        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      // Reports onAdClosed to the listener after 2000 ms instead of loading.
      MainThreadRunner.postDelayed(() -> pauseAd(), 2000);
    } else {
      provider.reset();
      // Cleared before load so that a callback from this load is not swallowed by a flag left over
      // from an earlier timeout.
      skipNextRefresh = false;
      handler.postDelayed(() -> requestAd(), delayMillis);
      provider.load();
    }
  }

  /**
   * Goes through the forwarding listener, so this onAdClosed is swallowed if skipNextRefresh is
   * set.
   */
  private void pauseAd() {
    if (listener != null) {
      listener.onAdClosed();
    }
  }

  /**
   * Fire-and-forget load of a separate loader that is held only in a local variable. i is a delay
   * in milliseconds; zero or a negative value loads at once on the calling thread.
   */
  public static void scheduleLoad(AdConfig adConfig, int i) {
    if (i > 0) {
      MainThreadRunner.postDelayed(() -> {
        final AdLoader2 provider = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adConfig);
        provider.load();
      }, i);
    } else {
      final AdLoader2 provider = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adConfig);
      provider.load();
    }
  }

  /**
   * Sends onAdDestroyed, then onAdPaused, to the forwarding listener, which passes both on
   * unchanged.
   */
  private void startAd() {
    if (listener != null) {
      listener.onAdDestroyed();
      listener.onAdPaused();
    }
  }

  public void destroyAd() {
    provider.destroy();
  }

  public void resumeAd() {
    provider.resume();
  }

  public void refreshAd() {
    provider.refresh();
  }

  public AdInfo2 getAdView() {
    return provider.getAdInfo();
  }

  public void releaseAd() {
    provider.release();
  }

  /**
   * Cancels any pending timeout first, so a show after loadWithTimeout stops that timeout from
   * reporting failure.
   */
  public void loadAd(Activity activity, String adUnitId) {
    handler.removeCallbacksAndMessages(null);

    if (DebugConfig.isDebug() && MediaStoreKv.getInstance()
        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      // Debug path: posts startAd 1 ms later instead of showing.
      MainThreadRunner.postDelayed(() -> startAd(), 1);
    } else {
      provider.show(activity);
    }
  }

  /**
   * Registers the wrapper on the loader's AdConfig rather than through provider.setListener as the
   * constructors do. The flag and any pending timeout are left as they are.
   */
  public void setListener(AdListener2 listener) {
    this.listener = new ForwardingListener(provider, listener);
    provider.getConfig().setListener(this.listener);
  }

  public void loadAdDefault() {
    // A 5000 ms timeout.
    loadAdDelayed(5000);
  }

  public boolean hasAd() {
    return provider.hasAd();
  }

  public void reportVisibility() {
    // Loads only when UserPrefs says ads should show, and posts no timeout.
    if (UserPrefs.getInstance().shouldShowAd()) {
      provider.load();
    }
  }

  public AdConfig getConfig() {
    return provider.getConfig();
  }

  /**
   * Leaves listener null, so callbacks reach a caller only after setListener.
   */
  public AdController(AdConfig config) {
    provider = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(config);
  }

  public AdController(Context context, String adUnitId, AdListener2 listener) {
    AdConfig config = new AdConfig();
    config.setContext(context);
    config.setAdUnitId(adUnitId);

    provider = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(config);
    // The same wrapper is kept in the field and set on the loader, so requestAd's synthetic
    // failure and the loader's real callbacks pass through one object.
    provider.setListener(this.listener = new ForwardingListener(provider, listener));
  }

  public AdController(Context context, String adUnitId, ViewGroup container, AdListener2 listener) {
    AdConfig config = new AdConfig();
    config.setContext(context);
    config.setAdUnitId(adUnitId);
    config.setContainer(container);

    provider = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(config);
    provider.setListener(this.listener = new ForwardingListener(provider, listener));
  }

  public AdController(AdConfig adConfig, AdListener2 listener) {
    provider = ComponentManager.Companion.getInstance().getAdComponent().createAdLoader(adConfig);
    provider.setListener(this.listener = new ForwardingListener(provider, listener));
  }

  // Reports a failure when the delayed request times out and suppresses the next late callback
  private void requestAd() {
    if (listener != null) {
      listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Set after the call, not before. ForwardingListener.onAdFailed checks the flag, so setting it
    // first would swallow this very failure and clear the flag, letting the late result through.
    skipNextRefresh = true;
  }

  // ---- the calls of the drama side: load, show and read the ad of one position ----

  /** Loads the ad of the configured position; the listener hears onAdLoaded or onAdFailed. */
  public void loadDefault() {
    // Posts no timeout and does not clear the flag, so if an earlier timeout left it set, this
    // load's onAdLoaded is dropped.
    provider.load();
  }

  /**
   * Loads the ad; when it has not loaded within {@code timeoutMillis} the listener hears onAdFailed and the late
   * result is dropped.
   */
  public void loadWithTimeout(long timeoutMillis) {
    handler.removeCallbacksAndMessages(null);
    skipNextRefresh = false;
    // Same timeout path as loadAdDelayed, but without the debug branch and without
    // provider.reset().
    handler.postDelayed(() -> requestAd(), timeoutMillis);
    provider.load();
  }

  /** Loads the ad ahead of time, so that a later show finds it ready. */
  public void preload() {
    provider.load();
  }

  public void show(Activity activity) {
    showAd(activity);
  }

  /** Shows the ad and, when there is one, the tip that goes with it. */
  public void showWithTip(Activity activity, String tip) {
    // The toast appears only for a non-null activity and a non-empty tip; the ad is shown either
    // way.
    if (activity != null && tip != null && !tip.isEmpty()) {
      ToastUtils.showShort(tip);
    }
    showAd(activity);
  }

  public void showTip(Activity activity, String tip) {
    showWithTip(activity, tip);
  }

  /** Shows the ad when it has already loaded; does nothing otherwise. */
  public void showIfReady() {
    if (!provider.hasAd()) {
      return;
    }
    // Prefers the activity set on the config and falls back to the context when it is an Activity.
    // If neither is available, showAd receives null.
    AdConfig config = provider.getConfig();
    Activity activity = config.getActivity();
    if (activity == null && config.getContext() instanceof Activity) {
      activity = (Activity) config.getContext();
    }
    showAd(activity);
  }

  public AdInfo2 getAdInfo() {
    return provider.getAdInfo();
  }

  public AdConfig getAdParam() {
    return provider.getConfig();
  }

  /** Reports the ad's whole run in three steps; errorCode 200 with block = the ad ran to its end. */
  public interface AdControllerListener {
    void onAdRequest();

    void onAdDisplay();

    void onAdComplete(int errorCode, String errorMsg, boolean block);
  }

  /**
   * Adapts AdControllerListener onto AdListener2: a load maps to onAdRequest, a show to
   * onAdDisplay, a close to code 200, onAdFailedAt to 1002 with no message, and onAdFailed to 1001
   * with its message. A timeout from requestAd therefore arrives as 1001. The other AdListener2
   * callbacks are not overridden here.
   */
  public void setListener(final AdControllerListener listener) {
    setListener(new AdListener2() {
      @Override
      public void onAdLoaded() {
        listener.onAdRequest();
      }

      @Override
      public void onAdShowed() {
        listener.onAdDisplay();
      }

      @Override
      public void onAdClosed() {
        listener.onAdComplete(200, null, true);
      }

      @Override
      public void onAdFailedAt(ResultBean error) {
        listener.onAdComplete(1002, null, false);
      }

      @Override
      public void onAdFailed(String message) {
        listener.onAdComplete(1001, message, false);
      }
    });
  }

  /**
   * An inner class so it can reach the controller's handler and skipNextRefresh. Each override
   * calls super first and then the wrapped listener, which must be non-null. Only onAdLoaded,
   * onAdClosed and onAdFailed(String) touch the timeout state; the rest pass straight through.
   */
  public class ForwardingListener extends AdListener2 {
    private final AdLoader2 provider;
    private final AdListener2 listener;

    public ForwardingListener(AdLoader2 provider, AdListener2 listener) {
      this.provider = provider;
      this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
      super.onAdLoaded();
      // Any load result ends the wait, so the pending timeout is removed even when the result
      // itself is dropped.
      handler.removeCallbacksAndMessages(null);
      // A late load after a timeout is dropped, and the flag stays set for the close or failure
      // that may follow.
      if (skipNextRefresh) {
        return;
      }
      listener.onAdLoaded();
    }

    @Override
    public void onAdStarted() {
      super.onAdStarted();
      listener.onAdStarted();
    }

    @Override
    public void onAdClosed() {
      super.onAdClosed();

      handler.removeCallbacksAndMessages(null);

      // Consumes the flag: one close after a timeout is swallowed, then normal forwarding resumes.
      if (skipNextRefresh) {
        skipNextRefresh = false;
      } else {
        listener.onAdClosed();
      }
    }

    @Override
    public void onAdPaused() {
      super.onAdPaused();
      listener.onAdPaused();
    }

    @Override
    public void onAdResumed() {
      super.onAdResumed();
      listener.onAdResumed();
    }

    @Override
    public void onAdFailed(String message) {
      super.onAdFailed(message);

      // Same one-shot consumption as onAdClosed. The failure sent by requestAd itself is
      // forwarded, because requestAd sets the flag only afterwards.
      handler.removeCallbacksAndMessages(null);

      if (skipNextRefresh) {
        skipNextRefresh = false;
      } else {
        listener.onAdFailed(message);
      }
    }

    @Override
    public void onAdRefreshed() {
      super.onAdRefreshed();
      listener.onAdRefreshed();
    }

    @Override
    public void onAdStopped() {
      super.onAdStopped();
      listener.onAdStopped();
    }

    @Override
    public void onAdClicked() {
      super.onAdClicked();
      listener.onAdClicked();
    }

    @Override
    public void onAdDestroyed() {
      super.onAdDestroyed();
      listener.onAdDestroyed();
    }

    @Override
    public void onAdReleased() {
      super.onAdReleased();
      listener.onAdReleased();
    }

    @Override
    public void onAdEvent(ResultBean event) {
      super.onAdEvent(event);
      listener.onAdEvent(event);
    }
      @Override
    public void onAdShowed() {
      super.onAdShowed();
      listener.onAdShowed();
    }

    @Override
    public void onAdExposed() {
      super.onAdExposed();
      listener.onAdExposed();
    }

    @Override
    public void onAdExpired() {
      super.onAdExpired();
      listener.onAdExpired();
    }

    @Override
    public void onAdImpressed() {
      super.onAdImpressed();
      listener.onAdImpressed();
    }

    @Override
    public void onAdReward() {
      super.onAdReward();
      listener.onAdReward();
    }

    @Override
    public void onAdShow() {
      super.onAdShow();
      listener.onAdShow();
    }

    @Override
    public void onAdShown() {
      super.onAdShown();
      listener.onAdShown();
    }

    /**
     * The no-argument failure callback is a plain pass-through: unlike onAdFailed(String), it
     * leaves any pending timeout posted and the flag untouched.
     */
    @Override
    public void onAdFailed() {
      super.onAdFailed();
      listener.onAdFailed();
    }

    @Override
    public void onClose() {
      super.onClose();
      listener.onClose();
    }

    @Override
    public void onClosed() {
      super.onClosed();
      listener.onClosed();
    }

    @Override
    public void onComplete() {
      super.onComplete();
      listener.onComplete();
    }

    @Override
    public void onExpired() {
      super.onExpired();
      listener.onExpired();
    }

    @Override
    public void onFallback() {
      super.onFallback();
      listener.onFallback();
    }

    @Override
    public void onFinished() {
      super.onFinished();
      listener.onFinished();
    }

    @Override
    public void onHidden() {
      super.onHidden();
      listener.onHidden();
    }

    @Override
    public void onLoaded() {
      super.onLoaded();
      listener.onLoaded();
    }

    @Override
    public void onPause() {
      super.onPause();
      listener.onPause();
    }

    @Override
    public void onPaused() {
      super.onPaused();
      listener.onPaused();
    }

    @Override
    public void onReady() {
      super.onReady();
      listener.onReady();
    }

    @Override
    public void onResume() {
      super.onResume();
      listener.onResume();
    }

    @Override
    public void onShow() {
      super.onShow();
      listener.onShow();
    }

    @Override
    public void onShown() {
      super.onShown();
      listener.onShown();
    }

    @Override
    public void onSkippedVideo() {
      super.onSkippedVideo();
      listener.onSkippedVideo();
    }

    @Override
    public void onStart() {
      super.onStart();
      listener.onStart();
    }

    @Override
    public void onStarted() {
      super.onStarted();
      listener.onStarted();
    }

    @Override
    public void onStimulateSuccess() {
      super.onStimulateSuccess();
      listener.onStimulateSuccess();
    }

    @Override
    public void onVideoFinish() {
      super.onVideoFinish();
      listener.onVideoFinish();
    }

    @Override
    public void onRewardFinish() {
      super.onRewardFinish();
      listener.onRewardFinish();
    }

    @Override
    public void onVisibilityChange() {
      super.onVisibilityChange();
      listener.onVisibilityChange();
    }

    @Override
    public void onClick() {
      super.onClick();
      listener.onClick();
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      listener.onDestroy();
    }

    @Override
    public void onFailed() {
      super.onFailed();
      listener.onFailed();
    }

    @Override
    public void onADLoaded() {
      super.onADLoaded();
      listener.onADLoaded();
    }

    /**
     * onAdShowFailed has overloads with and without a ResultBean, and each forwards to its own
     * counterpart.
     */
    @Override
    public void onAdShowFailed(ResultBean error) {
      super.onAdShowFailed(error);
      listener.onAdShowFailed(error);
    }

    @Override
    public void onAdError(String msg) {
      // Both onAdError overloads pass through without touching the timeout, so a load error
      // reported this way still lets requestAd fire later.
      super.onAdError(msg);
      listener.onAdError(msg);
    }

    @Override
    public void onAdError(ResultBean error) {
      super.onAdError(error);
      listener.onAdError(error);
    }

    @Override
    public void onAdLoadError(ResultBean error) {
      super.onAdLoadError(error);
      listener.onAdLoadError(error);
    }

    @Override
    public void onError(String msg) {
      super.onError(msg);
      listener.onError(msg);
    }

    @Override
    public void onFail(ResultBean error) {
      super.onFail(error);
      listener.onFail(error);
    }

    @Override
    public void onFailed(String msg) {
      super.onFailed(msg);
      listener.onFailed(msg);
    }

    @Override
    public void onFailed(ResultBean error) {
      super.onFailed(error);
      listener.onFailed(error);
    }

    @Override
    public void onResult(ResultBean bean) {
      super.onResult(bean);
      listener.onResult(bean);
    }
      /**
       * Forwarded as is and becomes code 1002 through the AdControllerListener adapter. It does
       * not cancel a pending timeout.
       */
      @Override
    public void onAdFailedAt(ResultBean result) {
      super.onAdFailedAt(result);
      listener.onAdFailedAt(result);
    }

    @Override
    public void onRewardFinished() {
      super.onRewardFinished();
      listener.onRewardFinished();
    }

    @Override
    public void onRewardVerified() {
      super.onRewardVerified();
      listener.onRewardVerified();
    }

    @Override
    public void onVideoCompleted() {
      super.onVideoCompleted();
      listener.onVideoCompleted();
    }

    @Override
    public void onAdShowFailed() {
      super.onAdShowFailed();
      listener.onAdShowFailed();
    }
  }
}
