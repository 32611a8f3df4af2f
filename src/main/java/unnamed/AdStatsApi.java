/*
 * Singleton client that sends encrypted JSON requests to one backend service. Each request builds
 * a signed URL from an endpoint path, getServiceName() and the test-mode flag, fills a device-info
 * JSON body with request-specific fields and wraps it. The Volley-based methods then enqueue a
 * JsonVolleyRequest with encryption enabled on the shared queue and return an ApiCall handle,
 * while reportRewardState posts through JsonHttpClient and returns nothing. Results reach callers
 * only through the success and error listeners; the declared exceptions come from building the URL
 * or the body.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class AdStatsApi extends BaseApi {
    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile AdStatsApi instance;

    private AdStatsApi() {
        // Uses the application context, so the long-lived singleton is tied to no Activity.
        super(AppHelper.getApplication());
    }

    public static AdStatsApi getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AdStatsApi.class) {
                if (instance == null) {
                    instance = new AdStatsApi();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        // This name feeds every signed URL built below, so changing it redirects all requests of
        // this class.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Sends the caller's string inside the full device-info body under one extra key; it is put as
     * a plain string value, not parsed as JSON.
     */
    public ApiCall postPayload(String payload,
                               RequestCallbacks.SuccessListener<JSONObject> listener,
                               RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildPrefixedSignature(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(), DebugConfig.isTestMode());
        JSONObject baseJson = DeviceInfoBuilder.buildFullInfo(context);
        baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        JsonVolleyRequest jsonObjReq = new JsonVolleyRequest(url, DeviceInfoBuilder.wrapPayload(baseJson, DebugConfig.isTestMode()), listener, errorListener);
        // Encryption is switched on before the request is added, since the queue may start sending
        // it at once.
        jsonObjReq.setEncryptionEnabled(true);
        RequestQueueManager.getDefaultQueue(context).add(jsonObjReq);
        // The returned ApiCall wraps the same request object that was queued.
        return ApiCall.create(jsonObjReq);
    }

    /**
     * Same flow as postPayload, but the body is buildDeviceInfoFull(context, false) with no extra
     * fields.
     */
    public ApiCall fetchSettings(RequestCallbacks.SuccessListener<JSONObject> listener,
                                 RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildPrefixedSignature(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(), DebugConfig.isTestMode());
        JSONObject baseJson = DeviceInfoBuilder.buildDeviceInfoFull(context, false);
        JsonVolleyRequest jsonObjReq = new JsonVolleyRequest(url, DeviceInfoBuilder.wrapPayload(baseJson, DebugConfig.isTestMode()), listener, errorListener);
        jsonObjReq.setEncryptionEnabled(true);
        RequestQueueManager.getDefaultQueue(context).add(jsonObjReq);
        return ApiCall.create(jsonObjReq);
    }

    // 获取服务器配置
    public ApiCall fetchAppConfig(RequestCallbacks.SuccessListener<JSONObject> listener,
                                  RequestCallbacks.ErrorListener errorListener) throws Exception {
        // The device id becomes part of the path and the request has a null body, so all request
        // data travels in the URL.
        String helperId = DeviceInfoBuilder.getDeviceId(AppHelper.getApplication());
        String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + helperId + StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildPrefixedSignature(apiPath, getServiceName(), DebugConfig.isTestMode());
        JsonVolleyRequest jsonObjReq = new JsonVolleyRequest(url, null, listener, errorListener);
        jsonObjReq.setEncryptionEnabled(true);
        RequestQueueManager.getDefaultQueue(context).add(jsonObjReq);
        return ApiCall.create(jsonObjReq);
    }

    // 上报进度
    public ApiCall submitProgress(int progress,
                                  RequestCallbacks.SuccessListener<JSONObject> listener,
                                  RequestCallbacks.ErrorListener errorListener) throws Exception {
        // The body is device info plus this unique id and the progress value, which is sent
        // unchanged with no range check.
        String helperId = AppHelper.getOrCreateUniqueId();
        String url = DeviceInfoBuilder.buildPrefixedSignature(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(), DebugConfig.isTestMode());
        JSONObject baseJson = DeviceInfoBuilder.buildDeviceInfoFull(context, false);
        baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), helperId);
        baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress);
        JsonVolleyRequest jsonObjReq = new JsonVolleyRequest(url, DeviceInfoBuilder.wrapPayload(baseJson, DebugConfig.isTestMode()), listener, errorListener);
        jsonObjReq.setEncryptionEnabled(true);
        RequestQueueManager.getDefaultQueue(context).add(jsonObjReq);
        return ApiCall.create(jsonObjReq);
    }


    /**
     * Unlike the other calls this one goes through JsonHttpClient and returns no handle; its URL
     * is signed with the id prefix for the current mode.
     */
    public void reportRewardState(boolean isFree, int reportTimeSeconds,
                                  RequestCallbacks.SuccessListener<JSONObject> listener,
                                  RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getIdPrefix(DebugConfig.isTestMode()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isTestMode());
        JSONObject baseJson = DeviceInfoBuilder.buildFullInfo(context);
        // The boolean is sent as 1 or 0; UsageTimer passes whether the user info timestamp falls
        // today, plus the seconds it is reporting.
        baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFree ? 1 : 0);
        baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportTimeSeconds);
        enqueueRequest(url, DeviceInfoBuilder.wrapPayload(baseJson, DebugConfig.isTestMode()), listener, errorListener);
    }

    public ApiCall reportDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> listener,
                                    RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildPrefixedSignature(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(), DebugConfig.isTestMode());
        JSONObject baseJson = DeviceInfoBuilder.buildFullInfo(context);
        // The inner try lets the request go out even if collecting one field fails: fields put
        // before the failure stay in the body and the later ones are skipped.
        try {
            // encrypted device id, Base64 encoded
            String imei = DeviceInfo2.getDeviceId(context);
            // Skipped when the id is null or empty, so its key is then absent from the body.
            if (!TextUtils.isEmpty(imei)) {
                // The encrypted bytes are Base64 encoded with NO_WRAP, giving a single-line value
                // with no trailing newline.
                byte[] encrypted = CryptoUtil.encrypt(imei.getBytes(), 3);
                baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(encrypted, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String userId = ComponentManager.Companion.getInstance().getUserService().getUserId();
            baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().getLongPref());
            ComponentManager.Companion.getInstance().getDeviceService().getOaid();
            baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().getPrefString());
            baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().getStringDefaultEmpty());
            baseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().getIntPref());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonVolleyRequest jsonObjReq = new JsonVolleyRequest(url, DeviceInfoBuilder.wrapPayload(baseJson, DebugConfig.isTestMode()), listener, errorListener);
        jsonObjReq.setEncryptionEnabled(true);
        RequestQueueManager.getDefaultQueue(context).add(jsonObjReq);
        return ApiCall.create(jsonObjReq);
    }

    /**
     * Returns the OkHttp Call, which reportRewardState ignores.
     */
    private Call enqueueRequest(String url, JSONObject baseJson, RequestCallbacks.SuccessListener<JSONObject> listener,
                                RequestCallbacks.ErrorListener errorListener) {
        return JsonHttpClient.postEncodedJson(url, baseJson, listener, errorListener);
    }
}
