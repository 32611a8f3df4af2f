/*
 * Requests an ad bid for one placement and hands the outcome to a BidCallback as a Resp protobuf.
 * requestBidding is the entry point and chooses a transport from ConfigCenter. When bidding is
 * enabled, sendBidRequest builds a JSON body, queues a BaseJsonRequest, and maps the JSON reply
 * into a KsOriginResponse holding one AdBids per ad. Otherwise, requestViaSdk sends a Req protobuf
 * through ProtoRequest and passes the Resp through unchanged. A single shared instance is reached
 * through getInstance, and getHost and getFunName supply values to the BaseRequest superclass.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.AdBids;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.AdImpInfo;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.KsOriginResponse;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.Req;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.Resp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields of its own. Each call builds its own request and callbacks, so concurrent bids
 * for different placements do not share state here.
 */
public class KsBiddingRequester extends BaseRequest {

    /**
     * The constructor is public, so extra instances can be created outside the holder. Each one
     * binds to the application context from AppBootstrap2.
     */
    public KsBiddingRequester() {
        super(AppBootstrap2.getAppContext());
    }

    /**
     * Lazy-holder singleton. INSTANCE is created only when this class is first initialized, and
     * JVM class initialization makes that creation happen once even if threads race.
     */
    public static class InstanceHolder {
        private static final KsBiddingRequester INSTANCE = new KsBiddingRequester();

        private InstanceHolder() {}

        /**
         * Returns the shared instance. The timing around the read does not change which object is
         * returned.
         */
        public static KsBiddingRequester get() {
            long blockAst = System.currentTimeMillis();
            KsBiddingRequester instance = INSTANCE;
            long blockDur = System.currentTimeMillis() - blockAst;
            if (blockDur > 1716174040366L) {
                System.out.println(blockDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return instance;
            }
            return instance;
        }
    }

    /**
     * Delegates to InstanceHolder.get, so the first call here is what triggers construction of the
     * singleton.
     */
    public static KsBiddingRequester getInstance() {
        long blockAst = System.currentTimeMillis();
        KsBiddingRequester instance = KsBiddingRequester.InstanceHolder.get();
        long blockDur = System.currentTimeMillis() - blockAst;
        if (blockDur > 1716174040367L) {
            System.out.println(blockDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
        return instance;
    }

    /**
     * JSON path. Any exception while building or queueing the request is reported once through
     * callback.onError, and nothing is queued in that case. The network reply arrives later on one
     * of the two lambdas.
     */
    private void sendBidRequest(String sdkToken, String posId, String category, String cookieData, BidCallback<Resp> callback) {
        long blockAst = System.currentTimeMillis();
        // The endpoint is used both as the request URL and in the log lines for the request, the
        // reply and the error.
        String api = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Three top-level fields carry the category from config, the caller's cookie data and
            // the token, in that order of insertion.
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cookieData);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            // The impression list always has exactly one entry. That entry holds the placement id
            // as a string plus a second field fixed at 1.
            JSONArray adImpInfo = new JSONArray();
            JSONObject impObj = new JSONObject();
            impObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            impObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            adImpInfo.put(0, impObj);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfo);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + api);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody.toString());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Method code 1, URL, body, then success and error listeners. The request is queued on
            // the low-thread queue right after this, so both listeners run asynchronously after
            // sendBidRequest returns.
            BaseJsonRequest request = new BaseJsonRequest(
                    1,
                    api,
                    requestBody,
                    response -> {
                        long blockAst2 = System.currentTimeMillis();
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + api);
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            // Missing numeric fields fall back to -1 and missing strings fall back
                            // to "". A reply without these keys still produces a Resp instead of
                            // an error.
                            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                            String err = response.optString(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                            // The builder stays open so that ad bids can be appended in the loop
                            // below before build.
                            KsOriginResponse.Builder ksOriginResponseBuilder = KsOriginResponse.newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(err)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                            // A missing or empty ad array leaves the response with zero AdBids,
                            // which is still delivered through onSuccess rather than onError.
                            JSONArray ads = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (ads != null && ads.length() > 0) {
                                for (int i = 0; i < ads.length(); i++) {
                                    // Entries that are not JSON objects are skipped. The remaining
                                    // ads keep their array order in the protobuf.
                                    JSONObject adJson = ads.optJSONObject(i);
                                    if (adJson != null) {
                                        // Defaults are creativeId -1, both ecpm values 0, and
                                        // empty win and loss notice URLs. For example, an ad
                                        // carrying only a creative id gets ecpm 0 and no notice
                                        // URLs.
                                        AdBids adBids = AdBids.newBuilder()
                                                .setCreativeId(adJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                                .setEcpm(adJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                                .setBidEcpm(adJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                                .setWinNoticeUrl(adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .setLossNoticeUrl(adJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                .build();
                                        ksOriginResponseBuilder.addAdBids(adBids);
                                    }
                                }
                            }

                            // The request id is llsid turned into text. For example, llsid 98765
                            // gives "98765", and a missing llsid gives "-1".
                            Resp protoResponse = Resp.newBuilder()
                                    .setRequestId("" + llsid)
                                    .setKsOriginResponse(ksOriginResponseBuilder.build())
                                    .build();

                            // onSuccess is inside the try block. If the callback itself throws,
                            // the catch below also calls onError, so the caller can receive both
                            // calls.
                            callback.onSuccess(protoResponse);
                        } catch (Exception e) {
                            // Parsing or building failures reach the caller only as the exception
                            // message, which may be null.
                            callback.onError(e.getMessage());
                        }
                        long blockDur2 = System.currentTimeMillis() - blockAst2;
                        if (blockDur2 > 1716174040367L) {
                            System.out.println(blockDur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    },
                    error -> {
                        // Network or server failure path. It logs the endpoint and the message,
                        // then calls onError exactly once.
                        long blockAst2 = System.currentTimeMillis();
                        // This decoded default is kept only when the error object is null.
                        // Otherwise the error's own message replaces it.
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errorMsg = error.getMessage();
                        }
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + api);
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Called after logging, so the log lines appear before any caller reaction
                        // to the failure.
                        callback.onError(errorMsg);
                        long blockDur2 = System.currentTimeMillis() - blockAst2;
                        if (blockDur2 > 1716174040367L) {
                            System.out.println(blockDur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    });

            // 添加到请求队列
            RequestQueueManager.getLowThreadQueue(AppBootstrap2.getAppContext()).add(request);
        } catch (Exception e) {
            // Covers failures while building the JSON body or queueing the request. These are
            // reported synchronously, before sendBidRequest returns.
            callback.onError(e.getMessage());
        }
        long blockDur = System.currentTimeMillis() - blockAst;
        if (blockDur > 1716174040367L) {
            System.out.println(blockDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }


    /**
     * Protobuf path. It is used when bidding is disabled, and the category and cookie data are not
     * sent here.
     */
    private void requestViaSdk(String sdkToken, String posId, BidCallback<Resp> callback) {
        long blockAst = System.currentTimeMillis();
        Resp defaultInstance = Resp.getDefaultInstance();
        // The default Resp instance tells ProtoRequest which message type to parse the reply into.
        ProtoRequest<Resp> request = ProtoRequest.newBuilder(mContext, defaultInstance)
                .setRequestBody(Req.newBuilder()
                        .setSdkToken(NullSafeStrings.nullToEmpty(sdkToken))
                        .addAdImpInfo(AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build())
                        .build())
                .setSignature(DeviceInfoCollector.buildTimestampedToken(
                        DeviceInfoCollector.getNetworkType(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(resp -> {
                    long blockAst2 = System.currentTimeMillis();
                    // Converting the protobuf to JSON text is skipped when logging is off, so the
                    // conversion cost is paid only for logging.
                    if (LogUtil.isEnabled()) {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    // The Resp from the server is forwarded as is, with no mapping like the JSON
                    // path performs.
                    callback.onSuccess(resp);
                    long blockDur2 = System.currentTimeMillis() - blockAst2;
                    if (blockDur2 > 1716174040367L) {
                        System.out.println(blockDur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                })
                .setErrorListener(e -> {
                    long blockAst2 = System.currentTimeMillis();
                    // Only the exception message is forwarded, matching how the JSON path reports
                    // errors.
                    callback.onError(e.getMessage());
                    long blockDur2 = System.currentTimeMillis() - blockAst2;
                    if (blockDur2 > 1716174040367L) {
                        System.out.println(blockDur2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                })
                .build();

        // Starts the network call. Success or failure arrives later on the listeners set above.
        request.execute();
        long blockDur = System.currentTimeMillis() - blockAst;
        if (blockDur > 1716174040367L) {
            System.out.println(blockDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * The first argument, named TAG, is forwarded as the token to both paths. The choice of path
     * is read from ConfigCenter on every call, so a config change takes effect on the next bid.
     */
    public final void requestBidding(String TAG, String posId, String cookieData, BidCallback<Resp> callback) {
        long blockAst = System.currentTimeMillis();
        // The category is fetched only on this path, because requestViaSdk has no field for it.
        if (ConfigCenter.getInstance().isBiddingEnabled()) {
            String categoryId = ConfigCenter.getInstance().getCategory();
            sendBidRequest(TAG, posId, categoryId, cookieData, callback);
        } else {
            // cookieData is dropped on this path.
            requestViaSdk(TAG, posId, callback);
        }
        long blockDur = System.currentTimeMillis() - blockAst;
        if (blockDur > 1716174040367L) {
            System.out.println(blockDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public String getHost() {
        long blockAst = System.currentTimeMillis();
        // Returns the value from DeviceInfoCollector.getNetworkType, which is the same value that
        // feeds the signature in requestViaSdk.
        String host = DeviceInfoCollector.getNetworkType();
        long blockDur = System.currentTimeMillis() - blockAst;
        if (blockDur > 1716174040367L) {
            System.out.println(blockDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return host;
        }
        return host;
    }

    @Override
    public String getFunName() {
        long blockAst = System.currentTimeMillis();
        // Returns a constant decoded string. The string is rebuilt on each call rather than
        // cached.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long blockDur = System.currentTimeMillis() - blockAst;
        if (blockDur > 1716174040367L) {
            System.out.println(blockDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return funName;
        }
        return funName;
    }
}
