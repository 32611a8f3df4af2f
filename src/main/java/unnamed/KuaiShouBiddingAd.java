/*
 * Runs the server-to-server bidding step for a Kuaishou ad slot, then reports win and loss prices
 * afterwards. requestBid asks the Kuaishou SDK for a bid token and sends it through
 * KsBiddingRequester. On a winning response it stores the rewritten response JSON in bidResponse
 * and passes price and notice URLs to applyBidInfo; any failure goes through postFailure and ends
 * the load. buildKsScene reads bidResponse, so scenes built after a win carry the won bid to the
 * SDK. onUpperReady and onLowerReady fill placeholders in the sourceId and sourceTag URL templates
 * with prices and fire them as HTTP requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaiShouBiddingAd extends BiddingAdLoader2 {
    private static final int FIRST_STATE = 1;
    private static final int SECOND_STATE = 2;

    /**
     * Set only in handleResponse after a winning bid, to the JSON printed from the rewritten
     * protobuf response; when non-empty, buildKsScene attaches it to every scene it builds,
     * including the one used for the bid token.
     */
    public String bidResponse;

    /** Extra data the S2S bidding request carries (its cookie data); none unless set. */
    public String biddingParams;

    public KuaiShouBiddingAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState slotState, String extra) {
        super(context, controller, configItem, listener, slotState, extra);
    }

    /**
     * Copies one map entry, looked up under a key from StringDecoder, into the stat bean as its
     * string form; a null map or a missing or null entry leaves the stat bean's extra info
     * unchanged.
     */
    public void reportExtra(Map<String, Object> map) {
        long startMs = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                statBean.setExtraInfo(obj.toString());
            }
        }
        // Times the method body; the message prints only when the elapsed milliseconds exceed the
        // fixed threshold, and every other method repeats this same check.
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long startMs = System.currentTimeMillis();
        // Delegates to the inherited isBidding flag, the same flag requestBid branches on.
        boolean ret = isBidding();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Static bridge that lets the bid callback route a failure code and message into the private
     * postFailure.
     */
    public static void notifyFailure(KuaiShouBiddingAd ad, String s, String s2) {
        long startMs = System.currentTimeMillis();
        ad.postFailure(s, s2);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the response JSON, the price (the caller passes ecpm divided by 100), and the win
     * and loss notice URLs to the inherited applyBidInfo.
     */
    public static void notifyWinResult(KuaiShouBiddingAd ad, String s, Double d, String s2, String str) {
        long startMs = System.currentTimeMillis();
        ad.applyBidInfo(s, d, s2, str);
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the task only when the SDK exposes a load manager; otherwise the task is dropped, not
     * queued. The load failure is reported with the current error message first, and only then is
     * the error message replaced, so that failure does not carry the new text.
     */
    public void runWhenReady(Runnable runnable) {
        long startMs = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            onLoadFailed(0, getErrorMessage());
            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK has no load manager; requestBid treats that the same as an empty
     * token and fails with 504.
     */
    private String fetchBidToken() {
        long startMs = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1716174040358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The token is built from the current scene, so it reflects codeId, the reward extras and
        // any bidResponse already stored.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildKsScene().build());
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * codeId must parse as a long, because Long.parseLong throws NumberFormatException for null or
     * non-numeric text. The reward callback map carries the user id and media extra under two keys
     * from StringDecoder. The stored bid response is attached only when it is non-empty.
     */
    public KsScene.Builder buildKsScene() {
        long startMs = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Always returns true; the timing block runs no work between its two clock reads.
     */
    public boolean isSupported() {
        long startMs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Slots that are not bidding skip the token exchange and start a normal load through
     * onStartLoad. Bidding slots post failure code 504 when no token is available. Otherwise they
     * send an asynchronous request, whose errors map to code 510 and whose successes go to
     * handleResponse.
     */
    public void requestBid() {
        long startMs = System.currentTimeMillis();
        if (isBidding()) {
            String bidToken = fetchBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                postFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startMs;
                if (elapsed > 1716174040358L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The request completes later, so requestBid returns before either callback runs, and
            // its timing covers only dispatch.
            KsBiddingRequester.getInstance().requestBidding(bidToken, codeId, biddingParams, new BidCallback() {

                @Override
                public void onError(String s) {
                    long startMs = System.currentTimeMillis();
                    KuaiShouBiddingAd.notifyFailure(KuaiShouBiddingAd.this, String.valueOf(510), s);
                    long elapsed = System.currentTimeMillis() - startMs;
                    if (elapsed > 1716174040358L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startMs = System.currentTimeMillis();
                    // The cast assumes the requester delivers a Resp; any other object throws
                    // ClassCastException inside this callback.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                    long elapsed = System.currentTimeMillis() - startMs;
                    if (elapsed > 1716174040358L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A win needs result 1 and at least one bid, and only the first bid is used. Every
                // other outcome falls through to the failure report carrying the server's result
                // code and error message.
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long startMs = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String valueOf = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            // A win URL that is null or empty stays as it is; otherwise its
                            // placeholder is replaced with the integer ecpm, so an ecpm of 1234
                            // appears as the text 1234.
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            try {
                                // Rebuilds the response with the first bid's bidEcpm set to ecpm
                                // and its win URL rewritten, then prints it to JSON. That JSON is
                                // what buildKsScene later hands to the SDK.
                                KuaiShouBiddingAd.this.bidResponse = JsonFormat.printToString(ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build());
                                // Price conversion divides by 100.0, so an ecpm of 1234 is passed
                                // as 12.34.
                                KuaiShouBiddingAd.notifyWinResult(KuaiShouBiddingAd.this, KuaiShouBiddingAd.this.bidResponse, adBids.getEcpm() / 100.0, winNoticeUrl, adBids.getLossNoticeUrl());
                                long elapsed = System.currentTimeMillis() - startMs;
                                if (elapsed > 1716174040357L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception e) {
                                valueOf = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Blank code or message get the 512 default and a fixed message, so the
                    // failure report never carries empty text.
                    if (TextUtils.isEmpty(valueOf)) {
                        valueOf = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    KuaiShouBiddingAd.notifyFailure(KuaiShouBiddingAd.this, valueOf, errorMsg);
                    long elapsed = System.currentTimeMillis() - startMs;
                    if (elapsed > 1716174040357L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onStartLoad();
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers handleFailure to ThreadUtils2.runOnMain; the lambda captures the code and message, so
     * the caller's thread does not run the failure handling itself.
     */
    private void postFailure(String s, String str) {
        long startMs = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> handleFailure(s, str));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleFailure(String s, String str) {
        long startMs = System.currentTimeMillis();
        // Once the load has finished, a late bid failure is ignored, so the slot never reports a
        // second result.
        if (loadFinished) {
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1716174040358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reports the failure with the previous error message, then stores code plus separator
        // plus message, then sends the loss report through onLowerReady.
        onLoadFailed(0, getErrorMessage());
        setErrorMessage(s + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        onLowerReady();
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies app and advertiser details from the loaded AdInfo into statBean. A throwing loadData
     * or a non-AdInfo result (ClassCastException is caught as a Throwable) is logged and leaves
     * statBean unchanged.
     */
    @Override
    public void onResultReceived() {
        long startMs = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) loadData();
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adInfo != null) {
            if (adInfo.adBaseInfo != null) {
                // With an app name, app, corporation and package names are recorded; without one,
                // only the product name is used as the app name and the corporation and package
                // are not set.
                if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                    statBean.setAppName(adInfo.adBaseInfo.appName);
                    statBean.setCorporationName(adInfo.adBaseInfo.corporationName);
                    statBean.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    statBean.setAppName(adInfo.adBaseInfo.productName);
                }
                statBean.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice when sourceTag, a URL template, is set. Three placeholders receive
     * priceCents, the state number i and mappedSource, in that order.
     */
    @Override
    public void onLowerReady() {
        int i;
        long startMs = System.currentTimeMillis();
        if (this.sourceTag != null) {
            String str;
            AdLoader adLoader = this.lowerLoader;
            // With no lower loader, the source type is the empty string, which takes the path
            // where i is 2 unless the compared key is itself empty.
            if (adLoader != null) {
                str = adLoader.getSource().getSourceType();
            } else {
                str = "";
            }
            // i is 1 only when the lower loader's source type equals the first key, and 2 for
            // every other source.
            if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                i = 1;
            } else {
                i = 2;
            }
            String mappedSource = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Matches the source type by hash code and then by equals, the standard form of a
            // string switch; equals confirms the match because different strings can share a hash.
            // An unmatched type keeps index -1 and takes the default mapping.
            if (i == 2) {
                int index = -1;
                int hashCode = str.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                    } else if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                } else if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                if (index == 0) {
                    mappedSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    mappedSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index != 2) {
                    mappedSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    mappedSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Each replace substitutes every occurrence of its placeholder; a placeholder absent
            // from the template leaves the URL unchanged.
            String replace = this.sourceTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.priceCents)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), mappedSource);
            LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceTag);
            LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            // Fire-and-forget request through the app-wide context; both outcomes are only logged
            // and nothing is retried.
            JsonStringRequest.createBuilder(AppBootstrap2.getAppContext()).url(replace).successListener(str2 -> onUploadSuccess(str2)).errorListener(volleyError -> onUploadError(volleyError)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onUploadSuccess(String str) {
        long startMs = System.currentTimeMillis();
        LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onUploadError(VolleyError volleyError) {
        long startMs = System.currentTimeMillis();
        LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win notice when sourceId, a URL template, is set, filling its two placeholders
     * with this ad's ecpm and winPrice.
     */
    @Override
    public void onUpperReady() {
        long startMs = System.currentTimeMillis();
        if (this.sourceId != null) {
            LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
            String replace = this.sourceId.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpm())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice));
            LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            // As with the loss notice, the response is only logged and a failed request is not
            // retried.
            JsonStringRequest.createBuilder(AppBootstrap2.getAppContext()).url(replace).successListener(str -> logTraceEnd(str)).errorListener(volleyError -> onReportError(volleyError)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the failed win report; the Volley error itself is not used.
     */
    private void onReportError(VolleyError volleyError) {
        long startMs = System.currentTimeMillis();
        LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the completed win report; the response body is not read.
     */
    private void logTraceEnd(String str) {
        long startMs = System.currentTimeMillis();
        LogUtil.logDebugChunked(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1716174040358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
