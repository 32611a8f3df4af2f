/*
 * The success listener sits behind a lock, so cancel and delivery can run on different threads;
 * once cancel clears the listener, a later deliverResponse drops the result. The constructor wraps
 * errors so that a null error listener is skipped.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/** A Volley request that posts a text body and hands the parsed answer to the app's own success/error listeners. */
public abstract class BaseRequest2<T> extends Request<T> {
    /**
     * Guards only the listener field and is held just long enough to read it or clear it.
     */
    private final Object lock = new Object();
    private final String requestBody;
    private RequestCallbacks.SuccessListener<T> listener;

    public BaseRequest2(int method, String url, String requestBody,
                        RequestCallbacks.SuccessListener<T> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, error -> {
            if (errorListener != null) {
                errorListener.onError(error);
            }
        });
        this.requestBody = requestBody;
        // Not final, because cancel sets it to null.
        this.listener = listener;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    protected void deliverResponse(T response) {
        RequestCallbacks.SuccessListener<T> current;
        synchronized (lock) {
            current = listener;
        }
        // Called outside the lock, so a slow listener does not block cancel.
        if (current != null) {
            current.onSuccess(response);
        }
    }

    @Override
    public String getBodyContentType() {
        // With Volley's default UTF-8 params encoding this gives "application/json;
        // charset=UTF-8".
        return "application/json; charset=" + getParamsEncoding();
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no bytes, and an unsupported encoding also yields null instead of
            // throwing.
            return requestBody == null ? null : requestBody.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);
}
