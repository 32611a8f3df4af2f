/*
 * Volley request whose parse step turns the raw response body into a String. It returns that
 * String as a successful Response carrying cache metadata taken from the response headers.
 * Construction, including the success and error listeners, is handed to BaseRequest3.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BaseRequest3 {
    /**
     * Passes an explicit HTTP method through to BaseRequest3; the other constructor leaves the
     * method choice to BaseRequest3.
     */
    public StringRequest(int method, String url, RequestCallbacks.SuccessListener<String> successListener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    public StringRequest(String url, RequestCallbacks.SuccessListener<String> successListener, RequestCallbacks.ErrorListener errorListener) {
        super(url, successListener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            // The charset name comes from StringDecoder. If it is not supported, the catch decodes
            // the same bytes with the platform default charset.
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Parsing here always yields a success Response; HttpHeaderParser.parseCacheHeaders builds
        // the cache entry from the response headers.
        Response<String> result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long threshold = 1716174040448L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
