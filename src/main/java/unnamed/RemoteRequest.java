/*
 * Each account request goes through BaseRequest's requestBuilder: a path from getUrl, an HTTP
 * method, an optional JSON body and the two listeners, then it is built and executed at once. No
 * method returns a result; answers and errors reach the caller only through the listeners. The
 * paths and field names all come from StringDecoder, so the shown code alone does not fix them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

import java.util.Map;

/** The account API of the app's own server (UserInfoManager's): user info, device login, keyed queries, sign-in. */
public class RemoteRequest extends BaseRequest {

    public RemoteRequest(Context context) {
        super(context);
    }

    /**
     * Overrides BaseRequest's name for this group of requests; the value comes from StringDecoder.
     */
    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Fetches the signed-in user's info. */
    public void requestGet(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        // A GET with no body; the parsed answer reaches listener as a JSONObject.
        requestBuilder().setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.GET)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
    }

    /** Logs the device in (no fields beyond the device info every request carries). */
    public void requestPlain(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        // A POST with no params set here, so only what BaseRequest adds to every request is sent.
        requestBuilder().setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
    }

    /** Posts the given fields as one JSON body. */
    public void postBatch(Map<String, String> params, RequestCallbacks.SuccessListener<JSONObject> listener,
                          RequestCallbacks.ErrorListener errorListener) {
        // Each map entry becomes one string field of the JSON body.
        requestBuilder().setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(new JSONObject(params))
                .setMethod(Request.Method.POST)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
    }

    /** Signs in with a third-party account: the four values the sign-in gave. */
    public void postFields(String first, String second, String third, String fourth,
                           RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        // The four values go under four decoded field names, in argument order, so callers must
        // pass them in the order the sign-in gave them.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setParams(body)
                .setMethod(Request.Method.POST)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
    }
}
