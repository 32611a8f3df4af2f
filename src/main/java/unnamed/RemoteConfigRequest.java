/*
 * Sends three kinds of remote configuration request through the JSON request builder, all with the
 * same method code. Each goes to a URL that getUrl builds from the channel id, this request's
 * function name and a per-call path. postArray sends a config key plus an optional list of app
 * ids, postData sends one app id, and fetchText sends an empty body and passes the reply on as a
 * string. Each method only starts its request; results arrive later through the given success and
 * error listeners.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigRequest extends BaseRequest {

    public RemoteConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // Decoded again on every call; getUrl feeds it into every URL this class builds.
        final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public String getUrl(final String path) {
        long startTime = System.currentTimeMillis();
        // Combines channel id, function name and path into the URL string; each public method
        // passes its own decoded path.
        final String buildTimestampedToken = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getChannelId(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildTimestampedToken;
    }

    /**
     * Returns as soon as execute is called; the listener later receives the reply as a JSONObject.
     */
    public void postArray(final String configKey, final List<String> appIds, final RequestCallbacks.SuccessListener<JSONObject> listener, final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configKey);
            // The id list is sent only when it holds at least one entry; null and empty lists both
            // leave the field out of the body.
            if (appIds != null && appIds.size() > 0) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(appIds));
            }
        }
        catch (JSONException e) {
            // A failing put is only printed, so the request still goes out with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }
        ((ApiRequest) JsonObjectRequest.newBuilder(mContext).setUrl(url).setBody(body).setMethod(1).setSuccessListener(listener).setErrorListener(errorListener).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postData(final String appId, final RequestCallbacks.SuccessListener<JSONObject> listener, final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject body = new JSONObject();
        try {
            // A null appId leaves the key out, since org.json removes a key when put is given a
            // null value.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        }
        catch (JSONException e) {
            // As in postArray, a put failure does not stop the request from being sent.
            e.printStackTrace();
        }
        ((ApiRequest) JsonObjectRequest.newBuilder(mContext).setUrl(url).setBody(body).setMethod(1).setSuccessListener(listener).setErrorListener(errorListener).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchText(final RequestCallbacks.SuccessListener<String> listener, final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Unlike the two methods above, no caller data is sent; the body is an empty JSON object.
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The JSON response is handed on to the listener as text
        ((ApiRequest) JsonObjectRequest.newBuilder(mContext).setUrl(url).setBody(new JSONObject()).setSuccessListener(jsonObject -> {
            long callbackStart = System.currentTimeMillis();
            // Callers that need single fields must parse this string again.
            listener.onSuccess(jsonObject.toString());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716174039928L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(errorListener).setMethod(1).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039928L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
