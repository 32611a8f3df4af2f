package unnamed;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request that sends a JSON body (POST, or GET without one) and hands the JSON answer to the app's
 * success/error listeners; the subclass parses the answer.
 */
public abstract class BaseJsonRequest extends Request<JSONObject> {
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
}
