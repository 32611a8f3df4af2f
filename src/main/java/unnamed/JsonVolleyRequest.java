/*
 * Volley request that posts a JSON object and delivers either a JSONObject to a success listener
 * or a CommonServerError to an error listener. The constructor gives BaseRequest2 the aEn3 form of
 * the JSON as body, keeps the plain text for logging and the unencrypted path, and wraps the
 * listener so the delivered string is parsed back into JSON. parseNetworkResponse reads the bytes
 * and runs aDe3; deliverResponse checks the nested status object as JsonHttpClient does, then
 * either passes the string on or reports a server error. deliverError turns every failure into a
 * CommonServerError carrying a small JSON summary.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class JsonVolleyRequest extends BaseRequest2<String> {

    private static final String CONTENT_TYPE_TEXT = StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{});
    public static final int METHOD_POST = 1;
    private String url;
    private String requestBody;
    /**
     * Switches getBody and getBodyContentType between the aEn3 body and the plain JSON; it only
     * affects values read after it changes.
     */
    private boolean encryptionEnabled = true;

    public JsonVolleyRequest(int method, String url, final JSONObject jsonRequest,
                             final RequestCallbacks.SuccessListener<JSONObject> listener, final RequestCallbacks.ErrorListener errorListener) {
        // jsonRequest must be non-null since toString() is called on it directly. The wrapper
        // parses the delivered string and sends a JSONException to errorListener.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), new RequestCallbacks.SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                if (listener != null) {
                    try {
                        JSONObject result = new JSONObject(response);
                        listener.onSuccess(result);
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                }
            }
        }, errorListener);
        this.url = url;
        // Plain JSON text kept for log messages and for getBody when encryption is off.
        this.requestBody = jsonRequest.toString();
        applyRetryPolicy();
    }

    private void applyRetryPolicy() {
        setRetryPolicy(new RequestRetryPolicy(10 * 1000, 0, 0));
    }

    /**
     * Convenience constructor for POST; 1 matches Volley's Request.Method.POST value.
     */
    public JsonVolleyRequest(String url, final JSONObject jsonRequest, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener
            errorListener) {
        this(METHOD_POST, url, jsonRequest, listener, errorListener);
    }

    /**
     * Builds the same error as JsonHttpClient.buildServerError and also records the URL, request
     * body and nested object through FileLogger.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject data, String resp, int status){
        int erroCode = data.optInt(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}) + data);
        error.setStatus(status);
        error.setErrorCode(erroCode);
        error.setMessage(message);
        error.setResponse(resp);
        FileLogger.getInstance().logMessage(url, requestBody, data);
        return error;
    }

    public void setEncryptionEnabled(boolean enable){
        encryptionEnabled = enable;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // Goes through this class's deliverError, so a null response is wrapped into the
                // JSON summary error.
                deliverError(new VolleyError(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject json = new JSONObject(response);
            if (DebugConfig.isDebug()) {
                StringBuilder builder = new StringBuilder();
                builder.append("\n");
                builder.append(String.format(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}), url, requestBody, json.toString()));
            }

            // A missing nested object throws JSONException and is delivered as a ParseError below.
            JSONObject data = json.getJSONObject(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
            int status = data.optInt(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
            int errorCode = data.optInt(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}), 0);

            if (status == JsonHttpClient.SUCCESS_CODE && errorCode == 0) {
                // The original string is passed on unchanged; the wrapping listener from the
                // constructor parses it again.
                super.deliverResponse(response);
            } else {
                // Calls the base deliverError directly so the detailed server error is not
                // replaced by this class's summary error.
                super.deliverError(buildServerError(url, requestBody, data, response, status));
            }
            // Runs after both the success and error branches, but not when parsing threw.
            FileLogger.getInstance().logIfOverThreshold(url, requestBody, data);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }

    }

    @Override
    public String getBodyContentType() {
        if (encryptionEnabled){
            return StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}) + getParamsEncoding();
        }else {
            return StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}) + getParamsEncoding();
        }
    }

    @Override
    public byte[] getBody() {
        // With encryption on, the base class supplies the aEn3 text given to super; otherwise the
        // plain JSON is encoded in the params encoding.
        return encryptionEnabled ? super.getBody() : requestBody.getBytes(Charset.forName(getParamsEncoding()));
    }

    @Override
    public void deliverError(VolleyError error) {

        // The summary object gets a decoded key set to 1, plus the server's body under a second
        // key when that body parses as JSON; the original VolleyError itself is not forwarded.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {
            // best effort, the error is delivered regardless
        }
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                // new String(byte[]) decodes with the platform default charset.
                jsonObject.put(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
                // body is not JSON, leave it out
            }
        }

        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(jsonObject.toString());
        // Uses the base implementation because calling deliverError here would re-enter this
        // override.
        super.deliverError(serverError);

        if (DebugConfig.isDebug()) {
            StringBuilder builder = new StringBuilder();
            builder.append("\n");
            String madeString = String.format(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            builder.append(madeString);
            // In debug builds the formatted URL, request body and error are also written out
            // through FileLogger.
            FileLogger.getInstance().writeRecord(url, madeString);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] test = response.data;
            // The raw bytes become text through FileUtils2.readMaybeGzipString and then pass
            // through aDe3; any exception becomes a ParseError, which Volley hands to deliverError
            // instead of deliverResponse.
            String data = FileUtils2.readMaybeGzipString(test);
            String json = GZEncodeUtils.aDe3(data);
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }

    }
}
