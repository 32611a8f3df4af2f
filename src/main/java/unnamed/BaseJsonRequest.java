package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A Volley request that sends a JSON body (POST, or GET without one) and hands the JSON answer to the app's
 * success/error listeners; subclasses may read the answer their own way.
 */
public class BaseJsonRequest extends Request<JSONObject> {
    private final Object lock = new Object();
    protected final JSONObject mParams;
    private RequestCallbacks.SuccessListener<JSONObject> listener;

    public BaseJsonRequest(int method, String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        super(method, url, error -> {
            if (errorListener != null) {
                errorListener.onError(error);
            }
        });
        this.mParams = body;
        this.listener = listener;
    }

    public BaseJsonRequest(String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.ErrorListener errorListener) {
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
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        RequestCallbacks.SuccessListener<JSONObject> current;
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            current.onSuccess(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return mParams == null ? null : mParams.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
