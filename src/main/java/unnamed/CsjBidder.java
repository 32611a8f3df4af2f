/*
 * Sends server-to-server bid requests as protobuf POSTs through ProtoRequest and hands the result
 * to a BidCallback as a CSJS2SBiddingBean.Resp. One shared instance, created when the holder class
 * is first used, carries the application context that every request is built with. requestBid
 * chooses one of two request formats from a config flag. The V2 path converts its BidResponse into
 * the legacy Resp shape, so callers get one result type either way, and both paths report failures
 * as the VolleyError message text.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class CsjBidder extends BaseRequest {

    /**
     * The JVM creates INSTANCE only once, when this holder class is first loaded, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        private static final CsjBidder INSTANCE = new CsjBidder();

        private InstanceHolder() {
        }

        public static CsjBidder getInstance() {
            return INSTANCE;
        }
    }

    public static CsjBidder getInstance() {
        return InstanceHolder.getInstance();
    }

    // Uses the custom S2S bidding protocol when enabled, otherwise the legacy token request.
    public void requestBid(String str, String str2, String str3, String str4, BidCallback<CSJS2SBiddingBean.Resp> bidCallback) {
        if (ConfigCenter.getInstance().isBiddingEnabled()) {
            requestBidV2(str, str2, str3, str4, bidCallback);
        } else {
            requestBidLegacy(str, str2, str3, bidCallback);
        }
    }

    /**
     * The legacy body carries the token from str and one ad slot string made of the device
     * identifier, str2 and str3 joined by decoded separators. The URL is built from the current
     * network type.
     */
    private void requestBidLegacy(String str, String str2, String str3, final BidCallback<CSJS2SBiddingBean.Resp> bidCallback) {
        ProtoRequest.newBuilder(this.mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestBody(CSJS2SBiddingBean.Req.newBuilder().setToken(NullSafeStrings.nullToEmpty(str)).addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap2.getDeviceIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3).build())
                .setUrl(DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getNetworkType(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setHttpMethod(Request.Method.POST)
                .setSuccessListener(new RequestCallbacks.SuccessListener<CSJS2SBiddingBean.Resp>() {

                    public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                        // The response is turned into JSON only when logging is on, which skips
                        // the printing cost otherwise.
                        if (LogUtil.isEnabled()) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                        }
                        bidCallback.onSuccess(resp);
                    }
                }).setErrorListener(new RequestCallbacks.ErrorListener() {

            public void onError(VolleyError volleyError) {
                // The callback gets only the message text, which can be null when the error
                // carries no message.
                bidCallback.onError(volleyError.getMessage());
            }
        }).build().execute();
    }

    /**
     * The V2 body reuses the legacy slot id layout and adds the session key as the request id,
     * str4 as the IP and str as the SDK token.
     */
    private void requestBidV2(String str, String str2, String str3, String str4, final BidCallback<CSJS2SBiddingBean.Resp> bidCallback) {
        ProtoRequest.newBuilder(this.mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).asCustomRequest()
                .setRequestBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(NullSafeStrings.nullToEmpty(ReportHelper2.getSessionKey())).setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{})).setIp(NullSafeStrings.nullToEmpty(str4)).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap2.getDeviceIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3).build()).setSdkToken(NullSafeStrings.nullToEmpty(str)).build()).setUrl(StringDecoder.decode(new byte[]{}, new byte[]{})).setHttpMethod(Request.Method.POST)
                .setSuccessListener(new RequestCallbacks.SuccessListener<CSJS2SBiddingCustomBean.BidResponse>() {

                    public void onSuccess(CSJS2SBiddingCustomBean.BidResponse bidResponse) {
                        // Unlike the legacy path, this logs every response without checking
                        // whether logging is enabled.
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(bidResponse));
                        // Status code, reason and desc are copied on every response, even one with
                        // no ads.
                        CSJS2SBiddingBean.Resp.Builder desc = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(bidResponse.getStatusCode()).setReason(bidResponse.getReason()).setDesc(bidResponse.getDesc());
                        // Only the first ad is read and any others are dropped; a price of 1250
                        // becomes 12.5.
                        if (bidResponse.getAdsCount() > 0) {
                            // Price arrives in cents.
                            desc.setPrice(((double) bidResponse.getAds(0).getPrice()) / 100.0d);
                            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = bidResponse.getAds(0).getCreative();
                            // The adm and notice URLs are copied only when at least one win or
                            // loss URL exists. Otherwise the result has a price but no adm.
                            if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                                desc.setAdm(creative.getAdm());
                                Iterator<String> it = creative.getWinNoticeUrlList().iterator();
                                while (it.hasNext()) {
                                    desc.addWinNoticeUrl(it.next());
                                }
                                Iterator<String> it2 = creative.getLossNoticeUrlList().iterator();
                                while (it2.hasNext()) {
                                    desc.addLossNoticeUrl(it2.next());
                                }
                            }
                        }
                        bidCallback.onSuccess(desc.build());
                    }
                }).setErrorListener(new RequestCallbacks.ErrorListener() {

            public void onError(VolleyError volleyError) {
                bidCallback.onError(volleyError.getMessage());
            }
        }).build().execute();
    }

    @Override
    public String getFunName() {
        // Returns null for the function name.
        return null;
    }

    /**
     * Private so that the holder's INSTANCE is the only instance. The application context is read
     * once, when that instance is created.
     */
    private CsjBidder() {
        super(AppBootstrap2.getAppContext());
    }
}
