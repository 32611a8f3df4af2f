/*
 * Sends JSON POST requests to a backend URL that BaseRequest's getUrl builds from a decoded path,
 * with body keys also produced by StringDecoder. Each submit method puts its string arguments into
 * a JSONObject, builds a JsonObjectRequest with the caller's listeners and a fixed retry policy,
 * and executes it. Responses and network errors go straight to those listeners, and only a failure
 * while building the JSON body is reported here.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends BaseRequest {

    public RemoteApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void submitRequest(String value, final RequestCallbacks.SuccessListener<JSONObject> listener,
                              final RequestCallbacks.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // The builder takes the global context from ContextHolder, not the context passed to
            // the constructor.
            JsonObjectRequest request = JsonObjectRequest.newBuilder(ContextHolder.getContext())
                    .url(url)
                    .jsonBody(params)
                    .successListener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RequestRetryPolicy(15000, 1, 1.0F))
                    .build();
            request.execute();
        } catch (JSONException e) {
            // errorListener is optional; without it a JSON failure is dropped and nothing is sent.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
    }

    /**
     * Same flow as submitRequest with a second field in the body, and the same retry settings.
     */
    public void submitWithExtra(String value, String secondValue, final RequestCallbacks.SuccessListener<JSONObject> listener,
                                final RequestCallbacks.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            JsonObjectRequest request = JsonObjectRequest.newBuilder(ContextHolder.getContext())
                    .url(url)
                    .jsonBody(params)
                    .successListener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RequestRetryPolicy(15000, 1, 1.0F))
                    .build();
            request.execute();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
    }

    @Override
    public String getHost() {
        // The host this class reports is the device key from DeviceInfoCollector.
        return DeviceInfoCollector.getUniqueKey();
    }
}
