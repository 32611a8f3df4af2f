package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/** Posts a JSON body in plain text with its signature (the MD5 of the body with the app's salt) added. */
public final class SignedHttpClient {
    private SignedHttpClient() {
    }

    public static Call postSigned(String url, JSONObject data,
                                  RequestCallbacks.SuccessListener<JSONObject> successListener,
                                  RequestCallbacks.ErrorListener errorListener) {
        JSONObject body = data == null ? new JSONObject() : data;
        String signature = Md5Utils.md5Hex(body.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (JSONException ignored) {
        }
        return JsonHttpClient.postJson(false, url, body, successListener, errorListener);
    }
}
