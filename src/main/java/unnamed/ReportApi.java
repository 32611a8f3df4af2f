/*
 * Sends event, status and device-environment reports to an endpoint built from the channel id, a
 * decoded function name and a per-call path. Each public method builds its URL through getUrl,
 * fills a JSONObject under decoded keys and hands it to a request builder. submitEvent and
 * reportStatus use the inherited requestBuilder with a retry count of 1 and handle the outcome in
 * their own listeners. postRequest uses JsonObjectRequest with a timeout policy and passes the
 * result to callbacks supplied by the caller. Exceptions thrown while building or submitting are
 * printed and swallowed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 事件上报请求
 */
public class ReportApi extends BaseRequest {

    public ReportApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The function name is a decoded constant; getUrl embeds it, so all three reports share it
        // and differ only in the extraPath they pass.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039929L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String extraPath) {
        long startTime = System.currentTimeMillis();
        // The URL comes entirely from DeviceInfoCollector.buildTimestampedToken, which combines
        // the channel id, getFunName() and extraPath; this class adds nothing further to it.
        String result = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getChannelId(), getFunName(), extraPath);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039929L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报事件
     *
     * @param id     事件ID
     * @param remark 备注信息
     */
    public void submitEvent(int id, String remark) {
        long startTime = System.currentTimeMillis();
        // The URL is built outside the try block, so an exception from getUrl reaches the caller
        // instead of being printed and swallowed.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The id goes in as an int; with org.json, putting a null remark removes that key, so
            // a null remark is simply left out of the request.
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , id);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , remark);

            requestBuilder()
                    .setUrl(url)
                    .setParams(params)
                    .setListener(response -> {
                                long requestStartTime = System.currentTimeMillis();
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + remark + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // On success AdReportLogger is told with a last flag of true, and
                                // the error path passes false, so that flag records the outcome
                                // while the third argument is false in both.
                                AdReportLogger.logCodeEvent(id, remark, false, true);
                                long requestEndTime = System.currentTimeMillis();
                                if (requestEndTime - requestStartTime > 1716174039929L) {
                                    System.out.println(requestEndTime - requestStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    )
                    .setErrorListener(
                            error -> {
                                long errorStartTime = System.currentTimeMillis();
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                                AdReportLogger.logCodeEvent(id, remark, false, false);
                                long errorEndTime = System.currentTimeMillis();
                                if (errorEndTime - errorStartTime > 1716174039929L) {
                                    System.out.println(errorEndTime - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    )
                    .setRetryCount(1)
                    .build()
                    .submit();
        } catch (Exception e) {
            // If building the JSON or the request fails, neither listener runs and AdReportLogger
            // never records the event.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039929L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报状态
     *
     * @param id 状态ID
     */
    public void reportStatus(int id) {
        long startTime = System.currentTimeMillis();
        // As in submitEvent, the URL is built before the try block, so getUrl failures propagate
        // to the caller.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , id);
            requestBuilder()
                    .setUrl(url)
                    .setParams(params)
                    .setListener(response -> {
                                long requestStartTime = System.currentTimeMillis();
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long requestEndTime = System.currentTimeMillis();
                                if (requestEndTime - requestStartTime > 1716174039929L) {
                                    System.out.println(requestEndTime - requestStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    )
                    .setErrorListener(
                            error -> {
                                long errorStartTime = System.currentTimeMillis();
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                                long errorEndTime = System.currentTimeMillis();
                                if (errorEndTime - errorStartTime > 1716174039929L) {
                                    System.out.println(errorEndTime - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    )
                    .setRetryCount(1)
                    .build()
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039929L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报设备信息
     *
     * @param listener      成功回调
     * @param errorListener 错误回调
     */
    public void postRequest(RequestCallbacks.SuccessListener<JSONObject> listener,
                            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // Both user agents are optional: null or empty values are omitted. Present values are
            // URL-encoded with the one-argument URLEncoder.encode, which uses the platform default
            // charset.
            String webUserAgent = DeviceInfo.getWebUserAgent();
            String systemUserAgent = DeviceInfo.getSystemUserAgent();
            if (!TextUtils.isEmpty(webUserAgent)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , URLEncoder.encode(webUserAgent));
            }
            if (!TextUtils.isEmpty(systemUserAgent)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , URLEncoder.encode(systemUserAgent));
            }
            // The first install time is sent every time, in whatever unit DeviceInfo returns.
            long installTime = DeviceInfo.getFirstInstallTime(mContext);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , installTime);
            // The ADB, developer-settings and VPN flags are always included as booleans read at
            // call time.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , DeviceInfo.isAdbEnabled(mContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , DeviceInfo.isDevelopmentSettingsEnabled(mContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , NetworkUtils2.hasVpnInterface());
            // SIM readiness is added only when StatusChecker.isReservedRange() returns false.
            if (!SecurityChecks.StatusChecker.isReservedRange()) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , DeviceInfo.isSimCardReady());
            }
            // The selected URL is sent only when isValidPrimary() is false and the URL is
            // non-empty, wrapped as a one-element JSON array rather than a plain string.
            if (!SecurityChecks.StatusChecker.isValidPrimary()) {
                String url2 = UrlConfigManager.getInstance().getSelectedUrl();
                if (!TextUtils.isEmpty(url2)) {
                    JSONArray apList = new JSONArray();
                    apList.put(url2);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apList);
                }
            }
            // The full parameter set is written to the debug log in chunks before the request is
            // sent.
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{})
                            + params.toString());
            JsonObjectRequest.newBuilder(mContext)
                    .setUrl(url)
                    .setBody(params)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setTimeout(new RequestRetryPolicy(30000, 1, 1.0F))
                    .build()
                    .execute();
        } catch (Exception e) {
            // When an exception lands here, neither listener nor errorListener is called, so a
            // caller waiting on those callbacks gets no answer.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039929L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
