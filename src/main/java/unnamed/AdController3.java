package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AdController3 {
  private final AdLoader2 provider;
  private Handler handler = new Handler();
  private ForwardingListener listener;
  private boolean skipNextRefresh = false;

  public void showAd(Activity activity) {
    loadAd(activity, null);
  }

  public void loadAdDelayed(long delayMillis) {
    handler.removeCallbacksAndMessages(null);

    if (DebugConfig.isDebug() && MediaStoreKv.getInstance()
        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      MainThreadRunner.postDelayed(() -> pauseAd(), 2000);
    } else {
      provider.reset();
      skipNextRefresh = false;
      handler.postDelayed(() -> requestAd(), delayMillis);
    }
  }

  private void pauseAd() {
    if (listener != null) {
      listener.onAdClosed();
    }
  }

  public static void scheduleLoad(AdConfig adConfig, int i) {
    if (i > 0) {
      MainThreadRunner.postDelayed(() -> {
        final AdLoader2 provider = ComponentManager.ComponentHolder.getInstance().getAdComponent().createAdLoader(adConfig);
        provider.load();
      }, i);
    } else {
      final AdLoader2 provider = ComponentManager.ComponentHolder.getInstance().getAdComponent().createAdLoader(adConfig);
      provider.load();
    }
  }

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

  public void loadAd(Activity activity, String adUnitId) {
    handler.removeCallbacksAndMessages(null);

    if (DebugConfig.isDebug() && MediaStoreKv.getInstance()
        .get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      MainThreadRunner.postDelayed(() -> startAd(), 1);
    } else {
      provider.show(activity);
    }
  }

  public void setListener(AdListener2 listener) {
    this.listener = new ForwardingListener(provider, listener);
    provider.getConfig().setListener(this.listener);
  }

  public void loadAdDefault() {
    loadAdDelayed(5000);
  }

  public boolean hasAd() {
    return provider.hasAd();
  }

  public void reportVisibility() {
    if (UserPrefs.getInstance().shouldShowAd()) {
      provider.load();
    }
  }

  public AdConfig getConfig() {
    return provider.getConfig();
  }

  public AdController3(AdConfig config) {
    provider = ComponentManager.ComponentHolder.getInstance().getAdComponent().createAdLoader(config);
  }

  public AdController3(Context context, String adUnitId, AdListener2 listener) {
    AdConfig config = new AdConfig();
    config.setContext(context);
    config.setAdUnitId(adUnitId);

    provider = ComponentManager.ComponentHolder.getInstance().getAdComponent().createAdLoader(config);
    provider.setListener(this.listener = new ForwardingListener(provider, listener));
  }

  public AdController3(Context context, String adUnitId, ViewGroup container, AdListener2 listener) {
    AdConfig config = new AdConfig();
    config.setContext(context);
    config.setAdUnitId(adUnitId);
    config.setContainer(container);

    provider = ComponentManager.ComponentHolder.getInstance().getAdComponent().createAdLoader(config);
    provider.setListener(this.listener = new ForwardingListener(provider, listener));
  }

  public AdController3(AdConfig adConfig, AdListener2 listener) {
    provider = ComponentManager.ComponentHolder.getInstance().getAdComponent().createAdLoader(adConfig);
    provider.setListener(this.listener = new ForwardingListener(provider, listener));
  }

  // Reports a failure when the delayed request times out and suppresses the next late callback
  private void requestAd() {
    if (listener != null) {
      listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    skipNextRefresh = true;
  }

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
  }
}
