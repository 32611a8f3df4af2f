/*
 * Builds JSON bodies for POST requests to a commerce host and hands them to the base class's
 * request builder. The host comes from getHostCommerceNew. Every request gets a fresh
 * RequestRetryPolicy built from 15000, 1 and 1.0. The three public request methods differ only in
 * how the body is assembled: requestWithParams adds an action and an encrypted copy of params,
 * postRequest wraps params next to a true flag, and postPayload wraps params alone. The outcome is
 * delivered only through the success and error listeners passed in, not through a return value.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceRequestFunction extends BaseRequest {
    /**
     * Log tag shared by the debug output of all three request methods.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceRequestFunction(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long time = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1716174040002L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * If params is null the body carries only the action. If encryption or a put throws, the catch
     * block puts the raw params object into the body, so the request is still sent, but in plain
     * form.
     */
    public void requestWithParams(final String action, JSONObject params, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long time = System.currentTimeMillis();
        final String host = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();

        try {
            // The action is put first so it is present in the body even when the encryption below
            // fails.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            if (params != null) {
                String encrypt = StringCipher.encrypt(params.toString());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypt);
                // This flag is added only after the encrypted value was stored, so it appears only
                // alongside a successful encryption.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();

            try {
                // Fallback: params go into the body unencrypted. A JSONException here is only
                // printed, so the body may lack params entirely.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // Logs the unencrypted params together with the action, but only in debug mode and only
        // when params exist. Any failure while formatting is ignored so that logging never stops
        // the request.
        if (AppBootstrap2.isDebugMode() && params != null) {
            try {
                JSONObject debugBody = new JSONObject();
                debugBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
                debugBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                LogUtil.logDebugChunked(cacheKey, JsonFormatter.formatJson(debugBody.toString()));
            } catch (Exception e) {
            }
        }

        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0F);
        // Listeners are forwarded unchanged, so callers see success or failure only through them.
        requestBuilder().url(host).json(body).retryPolicy(retryPolicy).successListener(success).errorListener(error).method(1).
                build().request();
        time = System.currentTimeMillis() - time;
        if (time > 1716174040002L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because org.json's put removes the key when the value is null, a null params yields a body
     * holding only the true flag.
     */
    public void postRequest(JSONObject params, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long time = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike requestWithParams, this logging call is not guarded by the debug-mode check, and
        // it logs params as sent.
        LogUtil.logDebugChunked(cacheKey, JsonFormatter.formatJson(body.toString()));
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0F);
        requestBuilder().url(host).json(body).retryPolicy(retryPolicy).successListener(success).errorListener(error).method(1).
                build().request();
        time = System.currentTimeMillis() - time;
        if (time > 1716174040002L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postRequest but without the boolean flag. With null params the body is an empty
     * JSON object.
     */
    public void postPayload(JSONObject params, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long time = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.logDebugChunked(cacheKey, JsonFormatter.formatJson(body.toString()));
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0F);
        requestBuilder().url(host).json(body).retryPolicy(retryPolicy).successListener(success).errorListener(error).method(1).build().request();
        time = System.currentTimeMillis() - time;
        if (time > 1716174040002L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
