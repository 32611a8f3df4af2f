/*
 * Builds a bid request from the caller's ids, this app, the screen, the network and device
 * identifiers, and sends it one of two ways chosen in requestBid by
 * ConfigCenter.isBiddingEnabled(). sendBidRequest fills a BidRequest object, serialises it with
 * fastjson and posts it as JSON through a Volley queue, then parses the JSON reply field by field
 * into a GDTS2SBiddingBean.Resp. sendProtoBidRequest builds the protobuf Req directly and sends it
 * through ProtoRequest, which hands back a Resp. On both paths the caller gets the outcome only
 * through the BidCallback, as onSuccess with a Resp or onError with a message. One shared instance
 * lives in InstanceHolder.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The constructor is private, so the instance held by InstanceHolder is the only one.
 */
public final class BidSource extends BaseRequest {
    /**
     * Returns as soon as the request is queued, and the callback fires later from the queue's
     * listeners. Only the JSON conversion and the enqueue sit inside the try below, so an
     * exception while gathering device data above it propagates to the caller instead of reaching
     * onError.
     */
    private void sendBidRequest(String appId, String tagid, String buyerid, String imp_ip, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long DecodeFinishTime = System.currentTimeMillis();
        BidRequest req = new BidRequest();
        req.requestId = ReportHelper2.getSessionKey();
        BidRequest.Impression impres = new BidRequest.Impression();
        impres.impId = ReportHelper2.getSessionKey();
        impres.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impres.video = video;
        impres.tagId = tagid;

        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impres);
        req.impressions = impressions;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        req.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Map the network type to a numeric connection type code
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Wi-Fi gives 2 and 4G gives 6. Any type not listed, such as 5G, unknown or no network,
        // falls to 0, and code 3 is never produced.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // didMd5 is the MD5 of this same value, so the two fields always describe one identifier.
        device.ifa = DeviceInfo.getImei(AppBootstrap2.getAppContext());
        device.didMd5 = Md5Util.stringMd5(device.ifa);
        // The caller's IP is sent only on this JSON path, because sendProtoBidRequest takes no IP
        // argument.
        device.ip = imp_ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // The OAID comes from the shared store and the Android id from DeviceInfoCollector's
        // cache.
        deviceExt.oaid = AppBootstrap2.getSharedStore().getOaid();
        deviceExt.androidId = DeviceInfoCollector.getCachedIdentifier(AppBootstrap2.getAppContext());
        device.ext = deviceExt;
        req.device = device;

        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        requestExt.buyerId = buyerid;
        req.extension = requestExt;

        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // fastjson turns the BidRequest tree into a JSON string, which is parsed again into an
            // org.json JSONObject because BaseJsonRequest takes that type. A parse failure here
            // goes to the catch at the end and then to onError.
            JSONObject param = new JSONObject(JSON.toJSONString(req));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + param.toString());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The first argument 1 is Volley's Request.Method.POST. The success and error lambdas
            // both capture url and callback, and the success lambda also captures req for default
            // sizes.
            RequestQueueManager.getDefaultQueue(AppBootstrap2.getAppContext()).add(new BaseJsonRequest(1, url, param, response -> {
                long DecodeFinishTime1 = System.currentTimeMillis();
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Each field is read with optString and a default of "", so a missing key
                    // gives an empty string. This matters because protobuf builder setters throw
                    // on null.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                        .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // A missing or empty seat array still yields a Resp, just with no seat bids.
                    // Entries that are not JSON objects are skipped.
                    JSONArray seatArrs = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (seatArrs != null && seatArrs.length() > 0) {
                        for (int i1 = 0; i1 < seatArrs.length(); i1++) {
                            JSONObject seatJson = seatArrs.optJSONObject(i1);
                            if (seatJson == null) {
                                continue;
                            }
                            // The seat is added at the end even when it holds no bids.
                            GDTS2SBiddingBean.SeatBid.Builder seatBid = GDTS2SBiddingBean.SeatBid.newBuilder()
                                    .setSeat(seatJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            JSONArray bidArrs = seatJson.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (bidArrs != null && bidArrs.length() > 0) {
                                for (int i2 = 0; i2 < bidArrs.length(); i2++) {
                                    JSONObject bidJson1 = bidArrs.optJSONObject(i2);
                                    if (bidJson1 == null) {
                                        continue;
                                    }
                                    // The price arrives as a string and goes through
                                    // Double.parseDouble. A non-numeric value throws
                                    // NumberFormatException, which the catch turns into onError,
                                    // discarding the whole response, including any valid bids
                                    // already built. A missing height or width falls back to the
                                    // request's device size. For example, a bid without a height
                                    // gets req.device.height, the screen height read when the
                                    // request was built.
                                    GDTS2SBiddingBean.Bid.Builder bidBuilderInner = GDTS2SBiddingBean.Bid.newBuilder()
                                            .setPrice(Double.parseDouble(bidJson1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                            .setLurl(bidJson1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setNurl(bidJson1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setId(bidJson1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setImpid(bidJson1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCid(bidJson1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setCrid(bidJson1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setBundle(bidJson1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .setH(bidJson1.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), req.device.height))
                                            .setW(bidJson1.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), req.device.width));
                                    seatBid.addBid(bidBuilderInner.build());
                                }
                            }
                            respBuilder.addSeatbid(seatBid.build());
                        }
                    }
                    // onSuccess runs inside the try, so an exception thrown by the callback itself
                    // is caught and followed by onError with that exception's message.
                    GDTS2SBiddingBean.Resp resp = respBuilder.build();
                    callback.onSuccess(resp);
                } catch (Exception e) {
                    // getMessage() can be null, so the callback may receive a null message.
                    callback.onError(e.getMessage());
                }
                // Measures the parse-and-callback time and prints only when it is above the fixed
                // threshold.
                long DecodeFinishTime2 = System.currentTimeMillis();
                long output1 = DecodeFinishTime2 - DecodeFinishTime1;
                if (output1 > 1716174039409L) {
                    System.out.println(output1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long DecodeFinishTime2 = System.currentTimeMillis();
                // This default message is used when Volley passes a null error. Otherwise
                // error.getMessage() replaces it, and that value may itself be null.
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errMsg = error.getMessage();
                }
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each transport failure produces exactly one onError call, made after the log
                // lines above.
                callback.onError(errMsg);
                long DecodeFinishTime3 = System.currentTimeMillis();
                long output2 = DecodeFinishTime3 - DecodeFinishTime2;
                if (output2 > 1716174039408L) {
                    System.out.println(output2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Reached synchronously, before this method returns, when the JSON conversion or the
            // enqueue throws.
            callback.onError(e.getMessage());
        }
        long DecodeFinishTime2 = System.currentTimeMillis();
        long output3 = DecodeFinishTime2 - DecodeFinishTime;
        if (output3 > 1716174039408L) {
            System.out.println(output3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance held by InstanceHolder, so repeated calls share it.
     */
    public static BidSource getInstance() {
        long DecodeFinishTime = System.currentTimeMillis();
        BidSource Constants2 = InstanceHolder.get();
        long output = System.currentTimeMillis() - DecodeFinishTime;
        if (output > 1716174039408L) {
            System.out.println(output + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return Constants2;
    }

    /**
     * Sends the same kind of data as sendBidRequest, but as a protobuf message with no IP, no MD5
     * of the device id, and no request or impression id set here. Strings that could be null go
     * through NullSafeStrings.nullToEmpty because protobuf setters reject null. Screen sizes are
     * primitives and need no wrapping.
     */
    private void sendProtoBidRequest(String appId, String tagid, String buyerid, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long DecodeFinishTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Starting at 0 keeps any unlisted network type at 0, the same mapping as the JSON path.
        int connectionType = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        // The buyer id is the only field in the request-level extension.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(NullSafeStrings.nullToEmpty(buyerid))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(NullSafeStrings.nullToEmpty(appId))
                .setBundle(NullSafeStrings.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(NullSafeStrings.nullToEmpty(AppUtils.getAppName()))
                .build();

        GDTS2SBiddingBean.Imp imp1 = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(NullSafeStrings.nullToEmpty(tagid))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build())
                .build();

        // Height comes from the full screen but width from the app screen, exactly as on the JSON
        // path.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(NullSafeStrings.nullToEmpty(DeviceInfo.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(NullSafeStrings.nullToEmpty(DeviceInfo.getImei(AppBootstrap2.getAppContext())))
                .setMake(NullSafeStrings.nullToEmpty(Build.MANUFACTURER))
                .setModel(NullSafeStrings.nullToEmpty(Build.MODEL))
                .setOsv(NullSafeStrings.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                .setOaid(NullSafeStrings.nullToEmpty(AppBootstrap2.getSharedStore().getOaid()))
                .setAndroidId(NullSafeStrings.nullToEmpty(DeviceInfoCollector.getCachedIdentifier(AppBootstrap2.getAppContext()))).build())
                .build();

        // Exactly one impression is added, mirroring the single-element list on the JSON path.
        GDTS2SBiddingBean.Req.Builder reqBuilder = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp1)
                .setDevice(device);
        // The response type is given as Resp's default instance. Headers are built by
        // DeviceInfoCollector.buildTimestampedToken from the current network type. mContext is the
        // context that the constructor passed to BaseRequest.
        ProtoRequest request = (ProtoRequest) ProtoRequest
                .newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequest(reqBuilder.build()).setHeaders(DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getNetworkType(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setListener(new RequestCallbacks.SuccessListener<GDTS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(GDTS2SBiddingBean.Resp response) {
                        long DecodeFinishTime1 = System.currentTimeMillis();
                        // Converting the whole response to text with JsonFormat happens only when
                        // logging is enabled, so that cost is skipped otherwise.
                        if (LogUtil.isEnabled()) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        }
                        // The protobuf Resp is handed over as received, with no field checks,
                        // unlike the JSON path, which rebuilds it with defaults.
                        callback.onSuccess(response);
                        long DecodeFinishTime2 = System.currentTimeMillis();
                        long output = DecodeFinishTime2 - DecodeFinishTime1;
                        if (output > 1716174039409L) {
                            System.out.println(output + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long DecodeFinishTime1 = System.currentTimeMillis();
                        // Forwards Volley's error message, which may be null.
                        callback.onError(error.getMessage());
                        long DecodeFinishTime2 = System.currentTimeMillis();
                        long output = DecodeFinishTime2 - DecodeFinishTime1;
                        if (output > 1716174039409L) {
                            System.out.println(output + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).build();
        // send() starts the request and returns without waiting, so this method finishes before
        // either listener runs.
        request.send();
        long output = System.currentTimeMillis() - DecodeFinishTime;
        if (output > 1716174039408L) {
            System.out.println(output + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long DecodeFinishTime = System.currentTimeMillis();
        long output = System.currentTimeMillis() - DecodeFinishTime;
        if (output > 1716174039408L) {
            System.out.println(output + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The public entry point. The ConfigCenter flag is read on every call, so a change in config
     * affects the next request. When the flag is false the proto path runs, and imp_ip is dropped.
     */
    public void requestBid(String appId, String tagid, String buyerid, String imp_ip, BidCallback<GDTS2SBiddingBean.Resp> callback) {
        long DecodeFinishTime = System.currentTimeMillis();
        ConfigCenter adConfigCache = ConfigCenter.getInstance();
        if (adConfigCache.isBiddingEnabled()) {
            sendBidRequest(appId, tagid, buyerid, imp_ip, callback);
        } else {
            sendProtoBidRequest(appId, tagid, buyerid, callback);
        }
        long output = System.currentTimeMillis() - DecodeFinishTime;
        if (output > 1716174039408L) {
            System.out.println(output + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the application context from AppBootstrap2 to BaseRequest, so the instance keeps no
     * Activity context.
     */
    private BidSource() {
        super(AppBootstrap2.getAppContext());
    }

    /**
     * INSTANCE is created when this class is initialised, and JVM class initialisation runs only
     * once even if several threads call get() at the same time.
     */
    public static class InstanceHolder {

        private static final BidSource INSTANCE = new BidSource();

        public static BidSource get() {
            long DecodeFinishTime = System.currentTimeMillis();
            BidSource Constants2 = INSTANCE;
            long output = System.currentTimeMillis() - DecodeFinishTime;
            if (output > 1716174039407L) {
                System.out.println(output + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return Constants2;
        }

        /**
         * The private constructor means the holder is used only through its static members.
         */
        private InstanceHolder() {
        }
    }
}
