/*
 * Supplies a request function name and a host taken from DeviceInfoCollector.getUniqueKey() to
 * BaseRequest, and post2 sends a request with an empty JSON body to a URL from getUrl. Exceptions
 * thrown while building or running the request are logged and handed to the error listener wrapped
 * in a VolleyError, so callers see build failures the same way as network errors.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LogoutRequest extends BaseRequest {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public LogoutRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funcName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040318L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return funcName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = DeviceInfoCollector.getUniqueKey();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040318L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return host;
    }

    public void post2(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        try {
            JSONObject param = new JSONObject();
            // The body is always an empty JSON object; the timeout policy gets 30000 ms plus the
            // values 1 and 1.0F.
            JsonObjectRequest request = JsonObjectRequest.newBuilder(AppBootstrap2.getAppContext())
                    .setUrl(url)
                    .setJsonBody(param)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .setMethod(1)
                    .setTimeout(new RequestRetryPolicy(30000, 1, 1.0F))
                    .build();

            request.execute();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
            e.printStackTrace();

            // Without an error listener, a failure is only logged and printed, and the caller is
            // not told.
            if (error != null) {
                error.onError(new VolleyError(e));
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040318L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }
}
