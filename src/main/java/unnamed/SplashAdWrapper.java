/*
 * Wraps a Kuaishou SDK splash-screen ad in the app's bidding ad base class. onStartLoad passes
 * loadSplashAd to runWhenReady. The load callback either stores the returned KsSplashScreenAd in
 * splashAd, reports its media extra info and notifies, or calls finishLoad and records an error
 * message. showAd then builds the SDK's splash view, attaches it to the slot's container and
 * forwards show, click, skip and end events to the shared listener. Static accessors let the
 * anonymous callbacks reach logTag, listener, splashAd and base-class methods. A load must succeed
 * before showAd or loadData can use splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class SplashAdWrapper extends KuaiShouBiddingAd {
 /**
  * Holds the ad from the most recent non-null load result and is written only through setSplashAd;
  * it stays null until then, which showAd checks and loadData does not.
  */
 private KsSplashScreenAd splashAd;
 /**
  * All arguments go unchanged to the bidding base class, which owns logTag, listener and slotState
  * as they are read here.
  */
 public SplashAdWrapper(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener, AdSlotState adSlotState, String positionId) {
  super(context, adController, configItem, adListener, adSlotState, positionId);
 }
 /**
  * Lets the anonymous load callback read the stored ad back right after storing it, so reportExtra
  * sees the same instance that showAd will later use.
  */
 public static KsSplashScreenAd getSplashAd(SplashAdWrapper wrapper) {
// Timing guard: the threshold is never reached, so nothing is printed.
long start = System.currentTimeMillis();
KsSplashScreenAd ad = wrapper.splashAd;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return ad;
 }
 /**
  * Every tag accessor in this class returns the same logTag field, so all log lines from load,
  * show, click, skip and end share one tag.
  */
 public static String getErrorTag(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
String tag = wrapper.logTag;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag;
 }
 public static String getSkipTag(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
String tag = wrapper.logTag;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag;
 }
 /**
  * Used on the null-ad load path and, through finishLoadFail, on the SDK error path; both end the
  * load through the same finishLoad call.
  */
 public static void finishLoadNull(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
wrapper.finishLoad();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
 }
 /**
  * Every listener accessor in this class returns the same listener field. Each callback therefore
  * null-checks and then invokes the same object, read twice.
  */
 public static AdListener5 getShowStartListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 public static AdListener5 getLoadedListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 /**
  * Called from onError before reportAdError, so finishLoad always runs before the error message is
  * set on that path.
  */
 public static void finishLoadFail(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
wrapper.finishLoad();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
 }
 /**
  * reportAdError and reportLoadError both go to setErrorMessage. They differ only in what their
  * callers pass: the SDK code and message, or a fixed decoded string.
  */
 public static void reportAdError(SplashAdWrapper wrapper, String message) {
long start = System.currentTimeMillis();
wrapper.setErrorMessage(message);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
 }
 public static AdListener5 getSkipListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 public static void reportLoadError(SplashAdWrapper wrapper, String message) {
long start = System.currentTimeMillis();
wrapper.setErrorMessage(message);
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
 }
 public static AdListener5 getShowStartCheckListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 public static String getLoadTag(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
String tag = wrapper.logTag;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag;
 }
 /**
  * Issues one splash request built from buildKsScene. The outcome arrives later through the
  * callback, not as a return value.
  */
 private void loadSplashAd() {
  long start = System.currentTimeMillis();
  KsAdSDK.getLoadManager().loadSplashScreenAd(this.buildKsScene().build(), new KsLoadManager.SplashScreenAdListener() {
   @Override
   public void onError(int i, String msg) {
    long start = System.currentTimeMillis();
    // Logs the SDK's numeric code and message with decoded strings around them, before any state
    // changes.
    LogUtil.logError(SplashAdWrapper.getErrorTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
    SplashAdWrapper.finishLoadFail(SplashAdWrapper.this);
    // The stored error text is the code, a decoded string, then the SDK message; for example, code
    // 40003 and message "no fill" give "40003", then the decoded text, then "no fill".
    SplashAdWrapper.reportAdError(SplashAdWrapper.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040364L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
    long start = System.currentTimeMillis();
    // Logs the raw result, including a null ad, before deciding which branch to take.
    LogUtil.logInfo(SplashAdWrapper.getLoadTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad);
    // The @Nullable parameter is treated as a failed load. The load is finished and an error
    // recorded, and the method returns before setSplashAd, so splashAd keeps its previous value,
    // which is null on a first load.
    if (ad == null) {
     finishLoadNull(SplashAdWrapper.this);
     reportLoadError(SplashAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
     long elapsed = System.currentTimeMillis() - start;
     if (elapsed > 1716174040364L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
     return ;
    }
    // The ad must be stored before reportExtra, because that line reads it back through
    // getSplashAd.
    setSplashAd(SplashAdWrapper.this, ad);
    reportExtra(getSplashAd(SplashAdWrapper.this).getMediaExtraInfo());
    // notifyLoaded runs only when a listener is present. A null listener leaves the ad stored but
    // unannounced.
    if (getLoadedCheckListener(SplashAdWrapper.this) != null) {
     SplashAdWrapper.this.notifyLoaded();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040364L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onRequestResult(int adNumber) {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040364L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
  });
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1716174040365L) {
   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }
 /**
  * Same listener field as the other listener accessors, used by onAdClicked for its null check.
  */
 public static AdListener5 getClickCheckListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 /**
  * Returns the ad it was given, unchanged, after assigning it to the wrapper's field.
  */
 public static KsSplashScreenAd setSplashAd(SplashAdWrapper wrapper, KsSplashScreenAd ad) {
long start = System.currentTimeMillis();
wrapper.splashAd = ad;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return ad;
 }
 public static String getShowEndTag(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
String tag = wrapper.logTag;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag;
 }
 public static AdListener5 getSkipCheckListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 public static String getShowErrorTag(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
String tag = wrapper.logTag;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag;
 }
 /**
  * Read by the load callback to decide whether notifyLoaded should run.
  */
 public static AdListener5 getLoadedCheckListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 public static AdListener5 getShowEndCheckListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 public static String getClickTag(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
String tag = wrapper.logTag;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag;
 }
 public static AdListener5 getShowEndListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 /**
  * Precondition: splashAd is non-null, which showAd checks before calling. The SDK builds the view
  * for the given activity, and the listener below maps its events onto the wrapper's listener.
  */
 private void showSplashView(Activity activity, ViewGroup viewGroup) {
  long start = System.currentTimeMillis();
  View splashView = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
   @Override
   public void onAdShowStart() {
    long start = System.currentTimeMillis();
    LogUtil.logInfo(SplashAdWrapper.getShowStartTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The listener is checked and then fetched again through a second accessor of the same field,
    // so the call below uses the same object that passed the check.
    if (getShowStartCheckListener(SplashAdWrapper.this) != null) {
     getShowStartListener(SplashAdWrapper.this).onAdShow();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040365L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onAdShowError(int i, String msg) {
    long start = System.currentTimeMillis();
    // A show error is only logged. Unlike the load error path, it calls neither finishLoad nor
    // setErrorMessage, and it does not notify the listener.
    LogUtil.logInfo(SplashAdWrapper.getShowErrorTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040365L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onAdShowEnd() {
    long start = System.currentTimeMillis();
    LogUtil.logInfo(SplashAdWrapper.getShowEndTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A normal end of the splash is reported as onAdClosed.
    if (getShowEndCheckListener(SplashAdWrapper.this) != null) {
     getShowEndListener(SplashAdWrapper.this).onAdClosed();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040365L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onAdClicked() {
    long start = System.currentTimeMillis();
    LogUtil.logInfo(SplashAdWrapper.getClickTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The click is passed to the listener's onAdClicked only when a listener is set.
    if (getClickCheckListener(SplashAdWrapper.this) != null) {
     getClickListener(SplashAdWrapper.this).onAdClicked();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040365L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onSkippedAd() {
    long start = System.currentTimeMillis();
    LogUtil.logInfo(SplashAdWrapper.getSkipTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A skip is also reported as onAdClosed, so the listener cannot tell it apart from
    // onAdShowEnd.
    if (getSkipCheckListener(SplashAdWrapper.this) != null) {
     getSkipListener(SplashAdWrapper.this).onAdClosed();
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040365L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onDownloadTipsDialogDismiss() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040365L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onDownloadTipsDialogShow() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040365L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
   @Override
   public void onDownloadTipsDialogCancel() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174040365L) {
     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
   }
  });
  // getView may return null. In that case nothing is added to the container and no error is
  // reported.
  if (splashView != null) {
   // ViewGroup.addView throws IllegalStateException if the view already has a parent, so attaching
   // the same view a second time would fail.
   viewGroup.addView(splashView);
  }
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1716174040365L) {
   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }
 public static AdListener5 getClickListener(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
AdListener5 listener = wrapper.listener;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener;
 }
 public static String getShowStartTag(SplashAdWrapper wrapper) {
long start = System.currentTimeMillis();
String tag = wrapper.logTag;
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag;
 }
 @Override
 public Object loadData() throws Throwable {
  long start = System.currentTimeMillis();
  Field mAdTemplate = this.splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
  // The field is not public, so access has to be opened before get can read it.
  mAdTemplate.setAccessible(true);
  AdTemplate temp = (AdTemplate)mAdTemplate.get(this.splashAd);
  // Returns the first AdInfo of the template. A null template or an empty adInfoList yields null
  // instead of an exception.
  AdInfo info = (temp != null && temp.adInfoList.size() > 0) ? temp.adInfoList.get(0) : null;
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1716174040365L) {
   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  return info;
 }
 @Override
 public void onStartLoad() {
  long start = System.currentTimeMillis();
  runWhenReady(() -> {
   loadSplashAd();
  });
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1716174040365L) {
   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }
 @Override
 public boolean isBiddingEnabled() {
long start = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - start;
if (elapsed > 1716174040365L) {
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return true;
 }
 @Override
 public void showAd(Activity activity) {
  long start = System.currentTimeMillis();
  // All three values must be present, or the call silently does nothing: an ad from a successful
  // load, a slot state and its container view.
  if (this.splashAd != null && this.slotState != null && this.slotState.getContainer() != null) {
   showSplashView(activity, this.slotState.getContainer());
  }
  long elapsed = System.currentTimeMillis() - start;
  if (elapsed > 1716174040365L) {
   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
 }
}
