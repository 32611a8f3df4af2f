/*
 * Loads rewarded-video ads through the GDT SDK inside a bidding framework, and a bid mode read
 * once from the config center picks between a server-to-server bid flow and a plain load. In mode
 * 1, startBidding fetches a buyer id and requests a bid. On the main thread it then either applies
 * the first bid of the first seat, or ends the load with an error code and message and sends a
 * tracking request. In other cases it clears earlier bid state and calls onStartLoad. Outcome
 * callbacks (onBidWin, reportBiddingFailure, onLowerReady, onUpperReady) then hand off to subclass
 * hooks or fire notice URLs with their placeholders filled in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardVideoBidAd extends BiddingAdLoader2 {
  /**
   * Placeholder tokens replaced inside the notice URLs; PRICE_MACRO is used both by
   * sendTrackingRequest and onUpperReady.
   */
  private static final String PRICE_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String REQUEST_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String TYPE_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Held weakly so this loader does not keep the Activity alive; getActivity refills it once the
   * referent is cleared.
   */
  public WeakReference<Activity> activityRef;
  /**
   * Read once at construction; the value 1 selects the server-side bid path in startBidding,
   * applyPrice, sendTrackingRequest and onUpperReady.
   */
  public final int biddingMode = (ConfigCenter.getInstance().getBidType());

  public RewardVideoBidAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
    super(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
    // Resolves and caches the Activity early so later calls can reuse the cached reference.
    getActivity();
  }

  private void logLoadError(VolleyError volleyError) {
    LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * These static bridges let the anonymous BidCallback in startBidding reach instance methods of
   * the outer loader.
   */
  public static void notifyBid(RewardVideoBidAd tTBidAd, String str, Double d, String str2, String str3) {
    tTBidAd.applyBidInfo(str, d, str2, str3);
  }

  public static void reportBidResult(RewardVideoBidAd tTBidAd, String str) {
    tTBidAd.setErrorMessage(str);
  }

  private void logSuccess(String str) {
    LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void completeBidding(RewardVideoBidAd tTBidAd) {
    tTBidAd.finishLoad();
  }

  private void logCallbackError(VolleyError volleyError) {
    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  private void logResponse(String str) {
    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void onLowerReady() {
    // Reports the lower-ranked source as the MD5 of its source name, with this loader's price in
    // cents and type 1; sendTrackingRequest drops it unless mode 1 bidding is on and sourceTag is
    // set.
    sendTrackingRequest(Md5Util.stringMd5(this.lowerLoader.getAdSource().getSourceName()), this.priceCents, 1);
  }

  public String getToken() {
    // The cast has no check, so an ad source that is not a GdtSdkProvider throws
    // ClassCastException.
    return ((GdtSdkProvider) getAdSource()).getAppId();
  }

  public void applyExtras(Map<String, Object> map) {
    Object obj;
    // Only a String value is copied into the crowd id; a null map, a missing key or any other type
    // leaves statBean unchanged.
    if (map != null && (obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) != null && (obj instanceof String)) {
      this.statBean.setCrowdId((String) obj);
    }
  }

  @Override
  public AdRequest wrapRequest(AdRequest adRequest) {
    return new ModeViewDecorator(adRequest);
  }

  public boolean hasActivity() {
    return getActivity() != null;
  }

  @Override
  public void onBidWin(AdLoader adLoader) {
    super.onBidWin(adLoader);
    // Outside mode 1 a win triggers the subclass's real ad request; in mode 1 the bid was already
    // made server side in startBidding.
    if (isBiddingEnabled() && !isFirstType()) {
      requestAd();
    }
  }

  @Override
  public AdSourceType getSourceType() {
    return AdSourceTypeMapper.resolveSourceType(this);
  }

  @Override
  public AdView2 wrapView(AdView2 adView2) {
    return new AdViewWrapper(adView2);
  }

  public Activity getActivity() {
    // Reuses the cached Activity while it is still reachable; otherwise it resolves one from the
    // context and falls back to the top activity, which can itself be null, so callers must handle
    // null.
    if (this.activityRef != null && this.activityRef.get() != null) {
      return this.activityRef.get();
    }
    Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
    if (activityByContext != null) {
      this.activityRef = new WeakReference<>(activityByContext);
    } else {
      this.activityRef = new WeakReference<>(ActivityUtils.getTopActivity());
    }
    return this.activityRef.get();
  }

  public boolean isFirstType() {
    return this.biddingMode == 1;
  }

  @Override 
  public void onResultReceived() {
    // Declared outside the try so the finally block sees whichever fields were put before any
    // failure.
    JSONObject jSONObject = null;
    try {
      // If loadData returns something that is not a JSONObject, the cast fails, the Throwable
      // catch logs it, and jSONObject stays null, so statBean is untouched.
      JSONObject jSONObject2 = (JSONObject) loadData();
      if (jSONObject2 != null) {
        jSONObject = new JSONObject();
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
        // A nested JSON string inside the loaded data; if it fails to parse, the first three
        // fields are still applied in finally but these last two are not.
        JSONObject jSONObject3 = new JSONObject(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject3.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
      }
      if (AppBootstrap2.isDebugMode()) {
        LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jSONObject != null ? jSONObject.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
      }
    } catch (Throwable th) {
      th.printStackTrace();
      LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } finally {
      // the collected bid info is applied even when parsing stopped part-way
      if (jSONObject != null) {
        this.statBean.setHost(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
        this.statBean.setTitle2(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
        this.statBean.setCategory(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
        this.statBean.setContent(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
        this.statBean.setToken(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null));
      }
    }
  }

  @Override
  public void reportBiddingFailure(AdLoader adLoader) {
    super.reportBiddingFailure(adLoader);
    if (isBiddingEnabled() && !isFirstType()) {
      // Passes the subclass one of two reason strings, chosen by whether the winning loader's
      // source name equals a fixed name, along with this loader's price in cents.
      sendBidRequest(adLoader.getAdSource().getSourceName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), this.priceCents);
    }
  }

  @Override
  public void onUpperReady() {
    // Only in mode 1 bidding, the win notice URL in sourceId gets its price placeholder filled
    // with winPrice, or emptied when winPrice is 0, and is fired as a request whose result is only
    // logged.
    if (this.sourceId != null && isBidding() && this.biddingMode == 1) {
      // sourceId is reassigned, so later calls work on the already-filled URL.
      this.sourceId = this.sourceId.replace(PRICE_MACRO, this.winPrice == 0 ? "" : String.valueOf(this.winPrice));
      JsonStringRequest.createBuilder(AppBootstrap2.getAppContext()).url(this.sourceId).setSuccessListener(str -> logResponse(str)).setErrorListener(error -> logCallbackError(error)).build().execute();
    }
  }

  public boolean canLoad() {
    // Loading is never blocked by this loader itself.
    return true;
  }

  /**
   * Bid type constants; the shown code compares biddingMode only against the literal 1, the value
   * of TYPE_FIRST.
   */
  public interface Status {
    public static final int BIDDING_TYPE = 5;
    public static final int NO_VALUE = -1;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
  }

  public void applyPrice(int i, String str) {
    // In mode 1 the price comes from the bid response; in other bidding modes i is in cents, for
    // example 1500 becomes 15.0, and -1 (NO_VALUE) leaves the price as it was.
    if (isBidding()) {
      if (this.biddingMode == 1) {
        if (this.bidPrice != null) {
          setPrice(this.bidPrice);
        }
      } else if (i != -1) {
        setPrice(((double) i) / 100.0d);
      }
    } else {
      // Outside bidding, str is parsed as a double, and a non-numeric string is silently ignored.
      try {
        setPrice(Double.valueOf(str));
      } catch (Exception e) {
      }
    }
  }

  public void startBidding() {
    if (!isBidding()) {
      // Clearing the position id and bid price keeps a previous bid from leaking into a plain
      // load.
      this.adPositionId = null;
      this.bidPrice = null;
      onStartLoad();
    } else if (this.biddingMode == 1) {
      String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap());
      // Without a buyer id no bid request can be built, so the load ends at once with an error
      // message.
      if (TextUtils.isEmpty(buyerId)) {
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        finishLoad();
        return;
      }
      BidSource.getInstance().requestBid(getToken(), this.getAppId(), buyerId, this.codeId, new BidCallback() {

        // Ends the load, stores code and message joined as the error, and sends a tracking request
        // with an empty request id, price 0 (which empties the price slot) and type 4.
        private void applyResult(String str, String str2) {
          RewardVideoBidAd.completeBidding(RewardVideoBidAd.this);
          RewardVideoBidAd.reportBidResult(RewardVideoBidAd.this, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
          RewardVideoBidAd.this.sendTrackingRequest("", 0, 4);
        }

        private void handleResponse(GDTS2SBiddingBean.Resp resp) {
          String token = resp.getToken();
          List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
          // Only the first bid of the first seat is used; its price is read as cents and divided
          // by 100, for example 2350 gives 23.5, and it is passed on with the token and the win
          // and loss URLs.
          if (!seatbidList.isEmpty()) {
            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
            if (!bidList.isEmpty()) {
              GDTS2SBiddingBean.Bid bid = bidList.get(0);
              String valueOf = String.valueOf(bid.getPrice());
              if (valueOf != null) {
                try {
                  // A successful notify returns here; an exception falls through to the no-bid
                  // path below.
                  RewardVideoBidAd.notifyBid(RewardVideoBidAd.this, token, Double.valueOf(bid.getPrice() / 100.0d), bid.getNurl(), bid.getLurl());
                  return;
                } catch (Exception e) {
                }
              }
            }
          }
          // Code 512 is used when there is no usable bid and no no-bid reason; onError uses 510
          // instead.
          String valueOf2 = String.valueOf(512);
          String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
          // A non-empty nbr replaces the code, and a description is appended to the message only
          // for known values; unknown values keep the base message.
          if (!TextUtils.isEmpty(resp.getNbr())) {
            valueOf2 = resp.getNbr();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(valueOf2)) {
              decode = decode + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
          }
          postResult(valueOf2, decode);
        }

        private void postResult(String str, String str2) {
          // Bid callbacks may arrive on another thread, so both outcomes move to the main thread
          // before loader state is changed.
          ThreadUtils2.runOnMain(() -> applyResult(str, str2));
        }

        @Override
        public void onError(String msg) {
          postResult(String.valueOf(510), msg);
        }

        public void postResponse(GDTS2SBiddingBean.Resp resp) {
          ThreadUtils2.runOnMain(() -> handleResponse(resp));
        }

        @Override
        public void onSuccess(Object resp) {
          postResponse((GDTS2SBiddingBean.Resp) resp);
        }
      });
    } else {
      this.adPositionId = null;
      this.bidPrice = null;
      onStartLoad();
    }
  }

  public void sendTrackingRequest(String str, int i, int i2) {
    if (this.sourceTag != null && isBidding() && this.biddingMode == 1) {
      // The placeholders are replaced in sourceTag itself: price 0 empties the price slot, str
      // fills the request slot and i2 the type, and because sourceTag is reassigned, later calls
      // see the filled string.
      this.sourceTag = this.sourceTag.replace(PRICE_MACRO, i == 0 ? "" : String.valueOf(i)).replace(REQUEST_MACRO, str).replace(TYPE_MACRO, String.valueOf(i2));
      LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceTag);
      JsonStringRequest.createBuilder(AppBootstrap2.getAppContext()).url(this.sourceTag).setSuccessListener(str2 -> logSuccess(str2)).setErrorListener(error -> logLoadError(error)).build().execute();
    }
  }

  public void dispatchError(int errorCode, String errorMsg){
    if (this.listener != null) {
      // Listeners implementing AdListener4 receive the code and message; other listeners get only
      // the generic show-failure callback.
      if (this.listener instanceof AdListener4) {
        ((AdListener4) this.listener).onAdFailedAt(new AdPlatformInfo(errorCode, errorMsg));
      } else {
        this.listener.onAdShowFailed();
      }
    }
  }

  public RewardVideoAD createRewardVideoAd(Context context2, String str, RewardVideoADListener rewardVideoADListener, String str2) {
    RewardVideoAD rewardVideoAD;
    Boolean bool = null;
    // soundMode 0 keeps the SDK default; 1 maps to false and any other non-zero value to true for
    // the constructor's boolean argument.
    if (this.soundMode != 0) {
      bool = !(this.soundMode == 1);
    }
    if (TextUtils.isEmpty(str2)) {
      rewardVideoAD = bool == null ? new RewardVideoAD(context2, str, rewardVideoADListener) : new RewardVideoAD(context2, str, rewardVideoADListener, bool.booleanValue());
    } else {
      // With a non-empty str2 the five-argument constructor is used, passing true when soundMode
      // is 0.
      rewardVideoAD = bool != null ? new RewardVideoAD(context2, str, rewardVideoADListener, bool.booleanValue(), str2) : new RewardVideoAD(context2, str, rewardVideoADListener, true, str2);
    }
    // Attaches the user id and media extra so the reward can be verified server side.
    ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
    builder.setUserId(getUserId());
    builder.setCustomData(getMediaExtra());
    rewardVideoAD.setServerSideVerificationOptions(builder.build());
    return rewardVideoAD;
  }

  /** The page of the ad came back to the front (loaders with a playing ad resume it). */
  public void onResume() {
  }

  /**
   * Receives a loss reason and this loader's price in cents from reportBiddingFailure.
   */
  public abstract void sendBidRequest(String p0, int p1);

  /**
   * Called on a win when the bid mode is not 1, to request the ad itself.
   */
  public abstract void requestAd();
}
