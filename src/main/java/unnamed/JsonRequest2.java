/*
 * Variant of AdJsonRequest whose request body is run through FileLogWriter.gzipCompress. Both
 * constructors forward to the parent unchanged. getBody processes whatever body the parent builds,
 * and getHeaders adds one fixed entry to the parent's headers.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonRequest2 extends AdJsonRequest {
    public JsonRequest2(int method, String url, JSONObject jsonRequest, String sign, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, sign, listener, errorListener);
    }

    /**
     * Same as above, plus an explicit socket timeout handed to the parent.
     */
    public JsonRequest2(int method, String url, JSONObject jsonRequest, String sign, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener, int socketTimeout) {
        super(method, url, jsonRequest, sign, listener, errorListener, socketTimeout);
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The work is redone on each call, so every read of the body processes the parent's bytes
        // again.
        byte[] result = FileLogWriter.gzipCompress(super.getBody());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040449L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // The parent's map is changed in place and returned; if it already holds the same key,
        // Map.put replaces that value.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040449L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }
}
