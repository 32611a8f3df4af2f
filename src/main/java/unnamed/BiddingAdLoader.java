/*
 * Runs a CSJ server-to-server bid and feeds the result into the ad-slot request and its notice
 * reporting. startBidding sends the subclass-supplied token to CsjBidder and reacts to the
 * response on the main thread. A successful response stores the ad markup in adMarkup and hands
 * the price and win/loss URL lists to the parent through applyBidInfo; every failure path ends in
 * handleLoadFailure through dispatchLoadFailure. applyBidPrice rewrites a price macro inside
 * adMarkup, so adMarkup must already be set when it runs. buildAdSlot later passes that markup to
 * the SDK through withBid. onUpperReady, onLowerReady and fireNoticeUrls each send GET-style
 * requests to URLs parsed from JSON arrays held in the inherited sourceId and sourceTag fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * CSJ 竞价广告加载器基类。
 * <p>
 * 封装 CSJ 竞价广告的请求与回调，继承自 {@link BiddingAdLoader2}。
 */
public abstract class BiddingAdLoader extends BiddingAdLoader2 {

    /**
     * Ad markup from the bid response. handleResponse assigns it before checking success, so a
     * failed response also overwrites it. applyBidPrice rewrites it in place, and buildAdSlot
     * passes it to the builder only when it is non-empty.
     */
    public String adMarkup;

    /**
     * Defaults to false. When true, buildAdSlot turns on supportRenderControl for the slot.
     */
    public boolean renderControlEnabled;

    /**
     * Keeps no state of its own, so adMarkup is null until the first bid response arrives.
     */
    public BiddingAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem,
                    AdListener5 listener, AdSlotState slotState, String seatPrice) {
        super(context, controller, configItem, listener, slotState, seatPrice);
    }

    /**
     * Error callback for each notice request sent by onLowerReady. The failure is only logged
     * here, and nothing in this class sends the request again.
     */
    private void logVolleyError(VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the requests sent by fireNoticeUrls. It only logs, and the error object
     * is not part of the logged text.
     */
    private void logFetchError(VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the requests sent by fireNoticeUrls. The response body is not part of
     * the logged text.
     */
    private void logSuccessUrl(String response) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the notice requests sent by onLowerReady.
     */
    private void logLoadSuccess(String response) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the requests that onUpperReady sends to each sourceId URL.
     */
    private void logLoadError(VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the requests that onUpperReady sends to each sourceId URL.
     */
    private void logReportSuccess(String response) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 切到主线程处理加载失败
     */
    private void dispatchLoadFailure(String errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        // Posting the call instead of making it directly means the failure state changes always
        // happen on the main thread, whatever thread the caller is on.
        ThreadUtils2.runOnMain(() -> handleLoadFailure(errorCode, errorMsg));
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadFailure(String errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        // Once loading has finished, a late bid failure is dropped, so the failure path runs at
        // most once after completion.
        if (loadFinished) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716174040256L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        onLoadFailed(0, getErrorMessage());
        // Stores the code and the message joined by a fixed separator, so later readers of
        // getErrorMessage see both parts.
        setErrorMessage(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        // A failed bid still triggers the sourceTag notice requests, through onLowerReady.
        onLowerReady();
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起竞价请求
     */
    public void startBidding() {
        long start = System.currentTimeMillis();
        
        // Only a ready loader bids. Otherwise the plain load path on the else branch runs and no
        // bid request is sent.
        if (isReady()) {
            if (TextUtils.isEmpty(getBidRequestToken())) {
                // An empty token fails at once with code 504, without any network request.
                dispatchLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // 请求 S2S 竞价获取 ADM
                CsjBidder.getInstance().requestBid(getBidRequestToken(), getAppId(), codeId, codeId, new BidCallback() {
                    // Runs on the main thread through dispatchResponse. It decides between bid
                    // success and bid failure from the status code and the markup.
                    private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                        long t2 = System.currentTimeMillis();
                        String code = String.valueOf(resp.getStatusCode());
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(512);
                        }
                        // Assigned before the success check, so any earlier markup is replaced
                        // even when this response fails.
                        adMarkup = resp.getAdm();
                        // Success needs both conditions: the status code must equal the fixed
                        // success value, and the markup must be non-empty. A success code with
                        // empty markup still counts as a failure.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(adMarkup)) {
                            try {
                                // The price is read through its string form. For example, a value
                                // printed as "1234" becomes 1234.0. A value that does not parse
                                // throws into the catch below.
                                Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                                ProtocolStringList winNoticeUrls = resp.getWinNoticeUrlList();
                                ProtocolStringList lossNoticeUrls = resp.getLossNoticeUrlList();
                                // The win and loss URL lists travel as JSON array strings, for
                                // example ["u1","u2"]. Later code splits them back with
                                // JSON.parseArray.
                                notifyBidResult(BiddingAdLoader.this, adMarkup, price,
                                        JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                                long t4 = System.currentTimeMillis() - t2;
                                if (t4 > 1716174040255L) {
                                    System.out.println(t4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // The return keeps a successful bid from falling through into the
                                // failure report below.
                                return;
                            } catch (Exception e) {
                                // Any exception in the success branch, including one thrown from
                                // notifyBidResult, turns the bid into a failure with code 512.
                                code = String.valueOf(512);
                            }
                        }
                        // 竞价失败
                        String msg = resp.getDesc();
                        // The server description becomes the failure message. A fixed default
                        // replaces it when it is empty.
                        notifyBidFailure(BiddingAdLoader.this, code,
                                TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg);
                        long t3 = System.currentTimeMillis() - t2;
                        if (t3 > 1716174040255L) {
                            System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                        long t = System.currentTimeMillis();
                        // Moves the response handling onto the main thread, the same thread
                        // dispatchLoadFailure uses for failures.
                        ThreadUtils2.runOnMain(() -> handleResponse(resp));
                        long t2 = System.currentTimeMillis() - t;
                        if (t2 > 1716174040255L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        long t = System.currentTimeMillis();
                        String message = TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg;
                        // Transport-level errors from the bidder are reported with code 510, which
                        // keeps them apart from 504 (no token) and 512 (bad response).
                        notifyBidFailure(BiddingAdLoader.this, String.valueOf(510), message);
                        long t2 = System.currentTimeMillis() - t;
                        if (t2 > 1716174040255L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        long t = System.currentTimeMillis();
                        // The cast expects the bidder to deliver a CSJS2SBiddingBean.Resp. Any
                        // other type throws ClassCastException before anything is dispatched.
                        CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) result;
                        dispatchResponse(resp);
                        long t2 = System.currentTimeMillis() - t;
                        if (t2 > 1716174040255L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else {
            onStartLoad();
        }
        
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价请求 Token
     *
     * @return 竞价请求 Token
     */
    public abstract String getBidRequestToken();

    /**
     * 通知竞价失败。
     *
     * @param loader    广告加载器
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public static void notifyBidFailure(BiddingAdLoader loader, String errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        // Static entry point used by the bid callback. Going through dispatchLoadFailure ensures
        // handleLoadFailure runs on the main thread.
        loader.dispatchLoadFailure(errorCode, errorMsg);
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知竞价成功。
     *
     * @param loader    广告加载器
     * @param adMarkup  ADM
     * @param price     竞价成功价格
     * @param noticeUrl 竞价成功回传地址（JSON 数组字符串）
     * @param lossUrl   竞价失败回传地址（JSON 数组字符串）
     */
    public static void notifyBidResult(BiddingAdLoader loader, String adMarkup, Double price, String noticeUrl, String lossUrl) {
        long start = System.currentTimeMillis();
        // The markup, price and both URL lists go to the parent's applyBidInfo in a single call.
        loader.applyBidInfo(adMarkup, price, noticeUrl, lossUrl);
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按竞价价格替换 ADM 中的价格宏
     */
    public void applyBidPrice() {
        long start = System.currentTimeMillis();
        // Scales winPrice down by 100000. For example, a winPrice of 250000 gives 2.5, and that
        // number is what gets written into the markup.
        double price = winPrice / 1000.0 / 100.0;
        // When replacement is allowed, each occurrence of a fixed macro in adMarkup becomes the
        // price text. adMarkup must be non-null here, or replace throws NullPointerException.
        if (!ConfigCenter.getInstance().isAdmPriceReplaceDisabled()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // With replacement turned off, only the position and source ids are logged and the
            // markup keeps its macro.
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The parent's step runs after the markup has been rewritten, so it sees the final
        // adMarkup.
        super.applyBidPrice();
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        boolean result = true;
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null here. A subclass can override it, and onResultReceived then records the class
     * name of the returned object when parsing fails.
     */
    public Object getCachedObject() {
        long start = System.currentTimeMillis();
        Object result = null;
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 配置 AdSlot.Builder
     *
     * @param builder AdSlot.Builder 对象
     */
    public void configureBuilder(AdSlot.Builder builder) {
        long start = System.currentTimeMillis();
        // With caching enabled, the slot is tied to getSlotId as its prime rit and getIndex as its
        // load sequence. Otherwise the builder is left unchanged and only the code id is logged.
        if (ConfigCenter.getInstance().isCacheEnabled()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex());
            builder.setPrimeRit(getSlotId())
                    .setAdloadSeq(getIndex());
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true for this loader type.
     */
    public boolean supportsExpressView() {
        long start = System.currentTimeMillis();
        boolean result = true;
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onUpperReady() {
        long start = System.currentTimeMillis();
        // Runs only when sourceId is set and the loader is ready. Each parsed URL is requested
        // unchanged, with no macro replacement.
        if (sourceId != null && isReady()) {
            // 逐个请求上报地址
            List<String> list = JSON.parseArray(sourceId, String.class);
            if (list != null) {
                for (String url : list) {
                    JsonStringRequest request = JsonStringRequest.createBuilder(AppBootstrap2.getAppContext())
                            .setUrl(url)
                            .onSuccess(s -> logReportSuccess(s))
                            .onError(error -> logLoadError(error))
                            .build();
                    request.execute();
                }
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerReady() {
        long start = System.currentTimeMillis();
        // Runs only when sourceTag is set and the loader is ready. It reports the price and the
        // name of the winning source, both taken from lowerLoader.
        if (sourceTag != null && isReady()) {
            // 按价格和胜出方替换宏后逐个请求上报地址
            AdLoader loader = this.lowerLoader;
            String sourceName;
            if (loader != null) {
                String loaderSource = loader.getAdSource().getSourceName();
                int index = -1;
                // The switch on hashCode with an equals check in each case is how a Java string
                // switch works. A hash match whose text differs still leaves index at -1.
                switch (loaderSource.hashCode()) {
                    case -1818601297:
                        if (loaderSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                        break;
                    case -660666483:
                        if (loaderSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;
                    case 70423:
                        if (loaderSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case 93498907:
                        if (loaderSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case 1202078029:
                        if (loaderSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    default:
                        break;
                }
                // Maps each recognised source to a fixed name. An unknown source, or a null
                // lowerLoader, gives an empty name, so the macro is replaced with nothing.
                if (index == 0) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 2) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 3) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (index == 4) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    sourceName = "";
                }
            } else {
                sourceName = "";
            }
            List<String> list = JSON.parseArray(sourceTag, String.class);
            if (list != null) {
                for (String url : list) {
                    // Each URL gets three replacements: one fixed text substitution, the
                    // priceCents value, and the source name. For example, with priceCents 150 the
                    // price macro becomes "150".
                    String noticeUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceCents))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
                    LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(priceCents)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
                    // Each rewritten URL goes out as its own request. Success and failure are only
                    // logged.
                    JsonStringRequest request = JsonStringRequest.createBuilder(AppBootstrap2.getAppContext())
                            .setUrl(noticeUrl)
                            .onSuccess(s -> logLoadSuccess(s))
                            .onError(error -> logVolleyError(error))
                            .build();
                    request.execute();
                }
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fireNoticeUrls() {
        long start = System.currentTimeMillis();
        // The parent's notice handling runs first. Then the same sourceTag URLs are sent, with
        // only the first fixed substitution applied, not the price or source-name replacements of
        // onLowerReady.
        super.fireNoticeUrls();
        List<String> list = JSON.parseArray(sourceTag, String.class);
        if (list != null) {
            for (String url : list) {
                String noticeUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeUrl);
                JsonStringRequest request = JsonStringRequest.createBuilder(AppBootstrap2.getAppContext())
                        .setUrl(noticeUrl)
                        .onSuccess(s -> logSuccessUrl(s))
                        .onError(error -> logFetchError(error))
                        .build();
                request.execute();
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleExtras(Map<String, Object> extras) {
        long start = System.currentTimeMillis();
        // A null map does nothing. Each of the two looked-up values is copied into statBean only
        // when it is a String, so missing or non-string values leave the old fields in place.
        if (extras != null) {
            Object positionId = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object supplierId = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            LogUtil.logDebugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + supplierId);
            if (positionId instanceof String) {
                statBean.setCrowdId((String) positionId);
            }
            if (supplierId instanceof String) {
                statBean.setNote2((String) supplierId);
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResultReceived() {
        // Extracts report fields from the loaded response into statBean. Any parsing failure is
        // swallowed and logged.
        long start = System.currentTimeMillis();
        JSONObject resJson = null;
        try {
            // The cast expects loadData to return an org.json JSONObject. Any other type throws
            // ClassCastException, which the Throwable catch below absorbs.
            JSONObject response = (JSONObject) loadData();
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested value is itself a JSON string and is parsed into a new object, with a
                // fixed default when the key's value is absent.
                resJson = new JSONObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Two top-level values are copied into the nested object so that the finally block
                // can read everything from one place.
                resJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                resJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getCachedObject() != null) {
                statBean.setQuery(getCachedObject().getClass().getName());
            }
        } finally {
            // resJson can be non-null even after an exception, if a put failed after parsing. The
            // finally block then copies whatever fields are present. Missing fields become null.
            if (resJson != null) {
                statBean.setHost(resJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                statBean.setTitle2(resJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                statBean.setCategory(resJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                statBean.setContent(resJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                statBean.setToken(resJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long end = System.currentTimeMillis() - start;
            if (end > 1716174040256L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public TTAdNative createAdNative2() {
        long start = System.currentTimeMillis();
        // Every call creates a new TTAdNative from the SDK's ad manager, using this loader's
        // context.
        TTAdNative result = TTAdSdk.getAdManager().createAdNative(context);
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取 AdSlot 对象
     *
     * @return AdSlot 对象
     */
    public AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        // Screen size in pixels is the default slot size. Image size takes pixels and express-view
        // size takes dp, which is why px2dp converts the same values.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // 创建广告槽位
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // configureBuilder runs after the base fields, so its cache settings are added on top of
        // them.
        configureBuilder(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        
        // Without markup the slot is built without withBid. That happens when no successful bid
        // has set adMarkup.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        
        // Splash slots use the container's laid-out size when both sides are positive. For
        // example, a 1080x1920 px container on a density-3 screen gives about 360x640 dp.
        if (getSourceType() == AdSourceType.SPLASH) {
            AdSlotState state = slotState;
            if (state != null) {
                ViewGroup adContainer = state.getContainer();
                if (adContainer != null) {
                    int conW = adContainer.getWidth();
                    int conH = adContainer.getHeight();
                    if (conW > 0 && conH > 0) {
                        builder.setImageAcceptedSize(conW, conH);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(conW), SizeUtils.px2dp(conH));
                    } else {
                        builder.setImageAcceptedSize(screenWidth, screenHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    }
                }
            }
        }
        AdSlot adSlot = builder.build();
        long end = System.currentTimeMillis() - start;
        if (end > 1716174040256L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
}
