package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AlipayController's requests to the app's own server: the auth info Alipay's sign-in is started with, the
 * signed-in result to bind to the user, and an auth result that did not succeed, to record. The server's
 * function and paths are not known in this build (like the app's hidden ones), so the requests go out as built
 * and fail as those do.
 */
public class FunctionClient extends BaseRequest {
    private static final String funName = "";
    private static final String authInfoPath = "";
    private static final String bindPath = "";
    private static final String authResultPath = "";

    public FunctionClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return funName;
    }

    public void fetchJson(RequestCallbacks.SuccessListener<JSONObject> successListener,
                          RequestCallbacks.ErrorListener errorListener) {
        post(authInfoPath, new JSONObject(), successListener, errorListener);
    }

    public void postJson(String envInfo, String authInfo, RequestCallbacks.SuccessListener<JSONObject> successListener,
                         RequestCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("envInfo", envInfo);
            body.put("authInfo", authInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(bindPath, body, successListener, errorListener);
    }

    public void submitPair(String authResult, String envInfo) {
        JSONObject body = new JSONObject();
        try {
            body.put("authResult", authResult);
            body.put("envInfo", envInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(authResultPath, body, null, null);
    }

    private void post(String path, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> successListener,
                      RequestCallbacks.ErrorListener errorListener) {
        requestBuilder().url(getUrl(path))
                .jsonBody(body)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1).build().submit();
    }
}
