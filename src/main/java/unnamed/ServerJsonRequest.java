/*
 * A Volley JSON request that posts a JSON body, unwraps a status object from each reply and routes
 * the reply to the success or the error listener. parseNetworkResponse turns the raw bytes into a
 * JSONObject. deliverResponse then accepts only status 1 with sub-code 0 and otherwise builds a
 * CommonServerError. getUrl prepends one of two decoded bases, chosen by useAlternatePath, which
 * newRequest turns on. Both constructors apply the same retry policy.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends BaseJsonRequest {

    private String url;
    private String requestBody;
    public static final int STATUS_OK = 1;

    /**
     * body must be non-null here, because body.toString() runs unchecked. requestBody keeps that
     * text for logging.
     */
    public ServerJsonRequest(int method, String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener errorCallback) {
        super(method, url, body, listener, errorCallback);
        this.url = url;
        requestBody = body.toString();

        setRetryPolicy();
    }

    public ServerJsonRequest(String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener errorCallback) {
        super(url, body, listener, errorCallback);
        this.url = url;
        // A null body becomes an empty JSONObject for requestBody and the log line, but super
        // still gets the original.
        JSONObject mParams = body == null ? new JSONObject() : body;
        requestBody = mParams.toString();
        LogUtil.logInfo(mParams.toString());

        setRetryPolicy();
    }

    /**
     * Differs from the constructor only in enabling useAlternatePath.
     */
    public static ServerJsonRequest newRequest(String url, JSONObject params,
            RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        ServerJsonRequest request = new ServerJsonRequest(url, params, listener, errorListener);
        request.setUseAlternatePath(true);
        return request;
    }

    private void setRetryPolicy() {
        applyRetryPolicy(new RequestRetryPolicy(10 * 1000, 0, 0.0F));
    }

    /**
     * deliverResponse passes the whole reply as requesParams and the status object as jsonResult.
     * The code and message are therefore read from the status object. optInt gives 0 and optString
     * gives an empty string when a key is missing.
     */
    public static CommonServerError buildErrorFromResponse(String url, String requestParams,
            JSONObject requesParams, JSONObject jsonResult, int status) {
        int errorCode =
                jsonResult.optInt(StringDecoder
                        .decode(new byte[] {},
                                new byte[] {}));
        String message = jsonResult.optString(
                StringDecoder.decode(new byte[] {},
                        new byte[] {}));

        // Code 4 is the only case that also shows the server message as a toast.
        if (errorCode == 4) {
            ToastUtil.showToast(AppHelper.getContext(), message);
        }

        CommonServerError error = new CommonServerError(
                StringDecoder.decode(new byte[] {}, new byte[] {})
                        + jsonResult.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);

        if (DebugConfig.isDebug()) {
            Log.i(StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}),
                    StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {}) + errorCode
                            + "   " + message + "   " + url);
        }
        // Runs for every error built here, not only in debug builds.
        FileLogger.getInstance().logMessage(url, requestParams, requesParams);
        return error;
    }

    /**
     * False unless set, so requests made with either constructor use the second base in getUrl.
     */
    private boolean useAlternatePath = false;

    public void setUseAlternatePath(boolean useAlternatePath) {
        this.useAlternatePath = useAlternatePath;
    }

    @Override
    public void deliverResponse(JSONObject result) {
        try {
            LogUtil.logInfo(result.toString());
            if (DebugConfig.isDebug()) {
                String message = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        url, requestBody, result.toString());
                StringDecoder.decode(new byte[] {}, new byte[] {});
                String logText = "\n" + message;
            }

            // A missing status object throws here and reaches the error listener as a ParseError.
            JSONObject statusJson = result
                    .getJSONObject(StringDecoder
                            .decode(new byte[] {}, new byte[] {}));
            int status =
                    statusJson
                            .optInt(StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
            int subCode = statusJson.optInt(
                    StringDecoder
                            .decode(new byte[] {}, new byte[] {}),
                    0);
            // A missing sub-code reads as 0. Status 1 with sub-code 3, or status 0 with sub-code
            // 0, both take the error path.
            if (status == STATUS_OK && subCode == 0) {
                super.deliverResponse(result);
            } else {
                // Calling the parent directly skips this class's deliverError override and its
                // debug record.
                super.deliverError(
                        buildErrorFromResponse(url, requestBody, result, statusJson, status));
            }

            if (DebugConfig.isDebug()) {
                int reportedValue =
                        result.optInt(StringDecoder
                                .decode(new byte[] {}, new byte[] {}));
                if (reportedValue > 500) {
                    Log.i(StringDecoder
                                    .decode(new byte[] {},
                                            new byte[] {}),
                            StringDecoder
                                    .decode(new byte[] {},
                                            new byte[] {}) + reportedValue
                                    + "   "
                                    + getBodyString());
                }
            }

            // Runs after either delivery path, so FileLogger sees every parsed reply whatever its
            // status.
            FileLogger.getInstance().logIfOverThreshold(url, requestBody, result);

        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // Only the prefix depends on useAlternatePath; the rest comes from getRawUrl.
        if (useAlternatePath) {
            return StringDecoder.decode(new byte[] {}, new byte[] {}) + getRawUrl();
        }
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + getRawUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener is notified before the debug record is written.
        super.deliverError(error);
        if (DebugConfig.isDebug()) {
            String message = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    url, requestBody, error.toString());
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logText = "\n" + message;
            FileLogger.getInstance().writeRecord(url, message);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {
        try {
            // Any failure while reading the bytes or parsing the JSON becomes a ParseError instead
            // of propagating. The cache entry is taken from the response headers.
            String jsonString = FileUtils2.readMaybeGzipString(response.data);
            return Response.success(
                    new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

}
