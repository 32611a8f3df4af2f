/*
 * Decoding falls back to UTF-8 when the headers name no charset. Any decoding or JSON failure
 * reaches the error listener as a Volley ParseError instead of being thrown.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * A Volley request that sends a JSON body (POST, or GET without one) and hands the JSON answer to the app's
 * success/error listeners (through {@link BaseRequest2}); subclasses may read the answer their own way.
 */
public class BaseJsonRequest extends BaseRequest2<JSONObject> {
    /**
     * Kept so getBodyString can return the body text; it is null when the request has no body.
     */
    protected final JSONObject mParams;

    public BaseJsonRequest(int method, String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        // A null body passes null down to BaseRequest2, whose getBody then sends no bytes.
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
        this.mParams = body;
    }

    public BaseJsonRequest(String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        // The method follows the body: null gives GET, and any JSONObject, even an empty one,
        // gives POST.
        this(body == null ? Method.GET : Method.POST, url, body, listener, errorListener);
    }

    public void applyRetryPolicy(RetryPolicy retryPolicy) {
        setRetryPolicy(retryPolicy);
    }

    public String getRawUrl() {
        return super.getUrl();
    }

    public String getBodyString() {
        return mParams == null ? "" : mParams.toString();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header. For example, "application/json;
            // charset=GBK" decodes as GBK, and a header with no charset decodes as UTF-8.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Unsupported charsets and malformed JSON are caught alike and become a ParseError.
            return Response.error(new ParseError(e));
        }
    }
}
