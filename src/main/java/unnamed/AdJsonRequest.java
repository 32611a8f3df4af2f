/*
 * A Volley JSON request that sends a fixed body content type, can send a parameter string as its
 * only header, and unwraps a code-and-payload envelope in the response. Volley calls
 * parseNetworkResponse on a worker thread. It passes the raw bytes through
 * FileLogWriter.decompressToString and parses the result as JSON. The parsed object reaches the
 * overridden deliverResponse, which hands it to handleResponse. handleResponse compares the
 * envelope's code with successCode and passes either the payload or a YGServerError to the
 * listeners through the superclass. The constructor sets successCode and requestParams, and these
 * callbacks read them later.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持传参数以及填充到请求头
 */
public class AdJsonRequest extends BaseJsonRequest {

    /**
     * handleResponse treats this code as success. It defaults to CODE_SUCCESS (0), and the
     * seven-argument constructor overwrites it.
     */
    private int successCode = CODE_SUCCESS;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR_UNKNOWN = -1;
    public static final int CODE_ERROR_PARAM = -2;
    public static final int CODE_ERROR_NETWORK = -3;
    public static final int CODE_ERROR_PARSE = -4;

    /**
     * getHeaders sends this string as a header. The constructor may replace it with a
     * re-serialized copy that lacks one key.
     */
    private String requestParams;

    /**
     * The body bytes come straight from BaseJsonRequest. This override adds only a timing check
     * around the call.
     */
    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Delivers the payload when the response code equals {@link #successCode},
     * otherwise delivers a server error.
     */
    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }

        // Any exception raised while reading the envelope or during delivery becomes a ParseError
        // below, so the error listener still hears about it.
        try {
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optInt returns 0 when the key is missing, so with the default successCode a response
            // without a code counts as success. With code 1001, this becomes a YGServerError
            // carrying 1001. A request built with code 200 treats 200 as success and 0 as an
            // error.
            if (code == successCode) {
                String value = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty string, or the one fixed marker value, means there is no payload. In
                // that case an empty JSONObject is delivered instead of a missing object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value) || "".equals(value)) {
                    // This calls super.deliverResponse rather than this.deliverResponse. The
                    // override routes back into handleResponse, so calling it here would loop.
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject yields null when the key is missing or its value is not an
                    // object, so the listener can receive null here.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

            } else {
                // optString falls back to an empty string when the message key is absent.
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);

            }
        } catch (Exception e) {
            if (LogUtil.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            // Copying the original stack trace makes the ParseError point at the place where
            // reading failed, rather than at the place where the ParseError was created.
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This constructor uses CODE_SUCCESS as the success code.
     */
    public AdJsonRequest(int method,
                         String url,
                         JSONObject requestBody,
                         String requestParams,
                         RequestCallbacks.SuccessListener<JSONObject> listener,
                         RequestCallbacks.ErrorListener errorListener) {
        this(method, url, requestBody, requestParams, listener, errorListener, CODE_SUCCESS);
    }

    /**
     * @param code response code that counts as success
     */
    public AdJsonRequest(int method,
                         String url,
                         JSONObject requestBody,
                         String requestParams,
                         RequestCallbacks.SuccessListener<JSONObject> listener,
                         RequestCallbacks.ErrorListener errorListener,
                         int code) {
        super(method, url, requestBody, listener, errorListener);
        this.requestParams = requestParams;
        // Stripping the key needs requestParams to be a JSON object string. If parsing fails, the
        // JSONException is printed and the original string is kept as it is.
        try {
            JSONObject params = new JSONObject(requestParams);
            // The string is re-serialized only when the fixed key is present, so any other input
            // keeps its exact original text.
            if (params.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.requestParams = params.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is assigned after the parsing block, so a parse failure cannot skip it.
        this.successCode = code;
    }

    /**
     * Returns one fixed content-type string, decoded anew on each call.
     */
    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    /**
     * The response bytes go through FileLogWriter.decompressToString before JSON parsing. The
     * cache metadata comes from the HTTP headers via HttpHeaderParser.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        try {
            String jsonString =
                    FileLogWriter.decompressToString(response.data);
            Response<JSONObject> result = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            // Decompression failures and JSON failures both arrive here as a ParseError, which
            // Volley passes to the error listener.
            Response<JSONObject> result = Response.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * When requestParams is non-empty, the returned map holds only that one header, in place of
     * whatever the superclass would supply. Otherwise the superclass headers are used.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(requestParams)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestParams);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040449L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        Map<String, String> headers = super.getHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    /**
     * Volley calls this method on delivery. All envelope handling is delegated to handleResponse.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        handleResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
