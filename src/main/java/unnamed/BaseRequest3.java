package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/** A Volley request whose answer is the body as text, handed to the app's success/error listeners. */
public class BaseRequest3 extends Request<String> {
    private final Object lock = new Object();
    private RequestCallbacks.SuccessListener<String> listener;

    public BaseRequest3(int method, String url, RequestCallbacks.SuccessListener<String> listener,
                        RequestCallbacks.ErrorListener errorListener) {
        super(method, url, error -> {
            if (errorListener != null) {
                errorListener.onError(error);
            }
        });
        this.listener = listener;
    }

    public BaseRequest3(String url, RequestCallbacks.SuccessListener<String> listener,
                        RequestCallbacks.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    protected void deliverResponse(String response) {
        RequestCallbacks.SuccessListener<String> current;
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            current.onSuccess(response);
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
