package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/** A Volley request with no body whose answer is the body as text, handed to the app's success/error listeners
 * (through {@link BaseRequest2}). */
public class BaseRequest3 extends BaseRequest2<String> {

    public BaseRequest3(int method, String url, RequestCallbacks.SuccessListener<String> listener,
                        RequestCallbacks.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public BaseRequest3(String url, RequestCallbacks.SuccessListener<String> listener,
                        RequestCallbacks.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }
}
