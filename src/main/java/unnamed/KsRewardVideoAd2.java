/*
 * Loads a full-screen video ad through the KsAdSDK load manager and reports it as a reward-video
 * source with bidding enabled. onStartLoad defers requestKsAd through runWhenReady. The load
 * callback stores the first returned ad, reports its media extra info and ECPM, and then notifies
 * the listener that it loaded. showAd needs that stored ad: it attaches an interaction listener
 * that forwards playback events to the shared listener, builds a portrait play config and shows
 * the ad. loadData also reads from the stored ad.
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
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoAd2 extends KuaiShouBiddingAd {
  /**
   * Holds the first ad from the latest successful load and stays null until then; showAd, loadData
   * and getFullScreenVideoAd all read it.
   */
  private KsFullScreenVideoAd fullScreenVideoAd;
  private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


  public KsRewardVideoAd2(Context context,
                          BaseAdController adController,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdListener5 adListener5,
                          AdSlotState adSlotState,
                          String requestId) {
    super(context, adController, configItem, adListener5, adSlotState, requestId);
  }

  @Override
  public void onStartLoad() {
    // The request goes through runWhenReady instead of running directly, so loading waits for
    // whatever condition the base class checks.
    runWhenReady(this::requestKsAd);
  }

  @Override
  public boolean isBiddingEnabled() {
    return true;
  }

  @Override
  public AdSourceType getSourceType() {
    return AdSourceType.REWARD_VIDEO;
  }

  private void requestKsAd() {
    // buildKsScene is built fresh for each request, and results arrive through the anonymous
    // listener below.
    KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildKsScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
      @Override
      public void onError(int code, String msg) {
        LogUtil.logError(errorTag(),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        // On a load error the base failure path runs first, then the code and message, joined by
        // decoded separators, are stored as the error message.
        resetOnError();
        notifyError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
      }

      @Override
      public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        LogUtil.logError(loadTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null list, an empty list and a null first element all count as no fill; only element 0
        // is used and any further ads are ignored.
        if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
          resetOnEmpty();
          notifyNoAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        }
        fullScreenVideoAd = adList.get(0);
        reportExtra(getFullScreenVideoAd().getMediaExtraInfo());
        // A non-positive ECPM leaves the current value as it is; a positive one is divided by 100
        // before it is stored, so 1500 becomes 15.0.
        if (getFullScreenVideoAd().getECPM() > 0) {
          updateEcpm(getFullScreenVideoAd().getECPM() / 100d);
        }
        // notifyLoaded runs only while a listener is set, but the ad has already been stored
        // either way.
        if (getLoadListener() != null) {
          KsRewardVideoAd2.this.notifyLoaded();
        }
      }

      @Override
      public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

      }
    });
  }

  private String errorTag() {
    return logTag;
  }

  private void notifyError(String errorMessage) {
    setErrorMessage(errorMessage);
  }

  private void resetOnError() {
    onLoadFailed(0, getErrorMessage());
  }

  private void resetOnEmpty() {
    onLoadFailed(0, getErrorMessage());
  }

  private String loadTag() {
    return logTag;
  }

  private void notifyNoAd(String message) {
    setErrorMessage(message);
  }

  private void updateEcpm(double value) {
    setEcpm(value);
  }


  /**
   * Each of these getters returns the same listener field, so a null check through one name and a
   * call through another reach one object.
   */
  private AdListener5 getLoadListener() {
    return listener;
  }
  private AdListener5 getLoadedListener() {
    return listener;
  }

  private AdListener5 getClickListener() {
    return listener;
  }
  private AdListener5 getClickCallback() {
    return listener;
  }

  private String getClickTag() {
    return logTag;
  }

  private AdListener5 getPageDismissListener() {
    return listener;
  }
  private AdListener5 getPageDismissCallback() {
    return listener;
  }
  private AdListener5 getCloseListener() {
    return listener;
  }

  private String getDismissTag() {
    return logTag;
  }

  private AdListener5 getSkipListener() {
    return listener;
  }
  private AdListener5 getSkipCallback() {
    return listener;
  }

  private String getSkipTag() {
    return logTag;
  }

  private AdListener5 getPlayEndAdapter() {
    return listener;
  }
  private AdListener5 getPlayEndListener() {
    return listener;
  }

  private String getPlayErrorTag() {
    return logTag;
  }
  private AdListener5 getPlayStartListener() {
    return listener;
  }

  private AdListener5 getPlayStartCallback() {
    return listener;
  }

  private String getPlayStartTag() {
    return logTag;
  }
  private String getPlayEndTag() {
    return logTag;
  }

  // Reads the SDK's private AdInfo field by reflection
  @Override
  public Object loadData() throws Throwable {
    // Needs fullScreenVideoAd from a successful load; the field is looked up on the ad's runtime
    // class, and the cast fails if the field does not hold an AdInfo.
    Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
    field.setAccessible(true);
    return (AdInfo) field.get(fullScreenVideoAd);
  }

  public KsFullScreenVideoAd getFullScreenVideoAd() {
    return fullScreenVideoAd;
  }

  @Override
  public void showAd(Activity activity) {
    // showAd returns silently, with no callback, when nothing was loaded, when the SDK reports the
    // ad as no longer enabled, or when activity is null.
    if (getFullScreenVideoAd() == null) {
      return;
    }
    KsFullScreenVideoAd fullScreenVideoAd = getFullScreenVideoAd();
    if (!fullScreenVideoAd.isAdEnable()) {
      return;
    }
    if (activity == null) {
      return;
    }
    // Each show call sets a new interaction listener, replacing any earlier one; it forwards
    // clicks, dismissal, skips and play start and end to the shared listener.
    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
      @Override
      public void onAdClicked() {
        LogUtil.logInfo(getClickTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getClickCallback() != null) {
          getClickListener().onAdClicked();
        }
      }

      @Override
      public void onPageDismiss() {
        LogUtil.logInfo(getDismissTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getPageDismissListener() != null) {
          getPageDismissCallback().onPageDismiss();
          // A page dismissal reports onPageDismiss and then onAdClosed to the same listener.
          getCloseListener().onAdClosed();;
        }
      }

      @Override
      public void onSkippedVideo() {
        LogUtil.logInfo(getSkipTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getSkipListener() != null) {
          getSkipCallback().onSkippedVideo();
        }
      }

      @Override
      public void onVideoPlayEnd() {
        LogUtil.logInfo(getPlayEndTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getPlayEndAdapter() != null) {
          getPlayEndListener().onPlayEnd();
        }
      }

      @Override
      public void onVideoPlayError(int code, int extra) {
        // Play errors are only logged and nothing is forwarded to the listener.
        LogUtil.logInfo(getPlayErrorTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + code
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
      }

      @Override
      public void onVideoPlayStart() {
        LogUtil.logInfo(getPlayStartTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getPlayStartListener() != null) {
          getPlayStartCallback().onPlayStart();
        }
      }
    });

    // showLandscape(false) requests portrait playback.
    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
    // 0 keeps the SDK default; 1 turns the video sound off
    if (
        soundMode != 0) {
      // Any value other than 0 or 1 turns sound on; for example 2 gives !(false), which is true.
      config.setVideoSoundEnable(!(soundMode == 1));
    }
    fullScreenVideoAd.showFullScreenVideoAd(activity, config );
  }
}
