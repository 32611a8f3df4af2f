/*
 * A lazily created singleton whose three public calls all go through post. Post builds the URL
 * from the path, the service name and the debug flag, wraps the body under "data" in the device
 * info payload, and queues a JsonVolleyRequest on the shared Volley queue through
 * AdConfigManager2.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计 SDK（SdkSwitcher）的请求：事件上报与两类数据请求，带上设备信息发往统计服务。
 * 服务名与路径不在代码里（为空），请求照常发出，失败时交给错误回调。
 */
public class AdRequestManager extends BaseApi {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile AdRequestManager instance;

    private AdRequestManager() {
        super(AppHelper.getApplication());
    }

    public static AdRequestManager getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        return "";
    }

    /** 上报一个事件 */
    public void sendEvent(String eventName, JSONObject info) {
        JSONObject body = new JSONObject();
        try {
            body.put("event", eventName);
            body.put("properties", info);
        } catch (JSONException e) {
            // A failed put is only printed; the event is still posted, possibly without that key.
            e.printStackTrace();
        }
        // Passes no callbacks, so the outcome of an event report is not heard here.
        post("", body, null, null);
    }

    public void loadAd(JSONObject request, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener errorListener) {
        post("", request, success, errorListener);
    }

    /**
     * Same as loadAd: same path, body and callbacks.
     */
    public void requestAd(JSONObject request, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener errorListener) {
        post("", request, success, errorListener);
    }

    private void post(String path, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener errorListener) {
        String url = DeviceInfoBuilder.buildPrefixedSignature(path, getServiceName(), DebugConfig.isDebug());
        JSONObject payload = DeviceInfoBuilder.buildFullInfo(this.context);
        try {
            payload.put("data", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdConfigManager2.addRequest(new JsonVolleyRequest(url, DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug()), success, errorListener));
    }
}
