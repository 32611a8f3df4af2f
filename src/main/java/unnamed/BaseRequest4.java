package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * JSON 请求：JSONObject 作请求体，应答解析为 JSONObject（竞价请求用）
 */
public class BaseRequest4 extends JsonObjectRequest {

    public BaseRequest4(int method, String url, JSONObject body,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
