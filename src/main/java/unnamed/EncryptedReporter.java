/*
 * Sends a caller's JSON object to one service as an encrypted field inside a device-info envelope,
 * through a singleton created on first use. Both send methods follow the same path. They build a
 * signature string with DeviceInfoBuilder, collect device info, and encrypt the caller's object
 * through buildPayload. They then wrap the result, queue the request through AdConfigManager2 and
 * return an ApiCall handle. send first stores an integer from UserPrefs in the caller's object,
 * while sendWithTimeout instead attaches its own RequestRetryPolicy.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class EncryptedReporter extends BaseApi {
    // 防止指令重排序，volatile修饰，会引发内存屏障
    private static volatile EncryptedReporter instance;

    private EncryptedReporter() {
        super(AppHelper.getApplication());
    }

    /**
     * Changes the given object in place by adding the channel, device id and current time. It then
     * encrypts its bytes and Base64-encodes them with flag 2 (NO_WRAP, no line breaks). If any
     * step throws, the plain JSON text is returned instead, so the receiver can get either form.
     */
    private String buildPayload(JSONObject jSONObject) {
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.channelName);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoBuilder.getDeviceId(this.context));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            return new String(Base64.encode(CryptoUtil.encrypt(jSONObject.toString().getBytes(), 3), 2), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return jSONObject.toString();
        }
    }

    public static EncryptedReporter getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (EncryptedReporter.class) {
                if (instance == null) {
                    instance = new EncryptedReporter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall send(JSONObject jSONObject, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String buildPrefixedSignature = DeviceInfoBuilder.buildPrefixedSignature(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject buildFullInfo = DeviceInfoBuilder.buildFullInfo(this.context);
        int intPref = UserPrefs.getInstance().getIntPref();
        // Added before buildPayload so the value ends up inside the encrypted payload; the
        // caller's object keeps this change.
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intPref);
        buildFullInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(jSONObject));
        JsonVolleyRequest $jsonVolleyRequest = new JsonVolleyRequest(buildPrefixedSignature, DeviceInfoBuilder.wrapPayload(buildFullInfo, DebugConfig.isDebug()), successListener, errorListener);
        $jsonVolleyRequest.setEncryptionEnabled(true);
        AdConfigManager2.addRequest($jsonVolleyRequest);
        return ApiCall.create($jsonVolleyRequest);
    }

    public ApiCall sendWithTimeout(JSONObject jSONObject, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String buildPrefixedSignature = DeviceInfoBuilder.buildPrefixedSignature(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject buildFullInfo = DeviceInfoBuilder.buildFullInfo(this.context);
        buildFullInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(jSONObject));
        JsonVolleyRequest $jsonVolleyRequest = new JsonVolleyRequest(buildPrefixedSignature, DeviceInfoBuilder.wrapPayload(buildFullInfo, DebugConfig.isDebug()), successListener, errorListener);
        $jsonVolleyRequest.setEncryptionEnabled(true);
        $jsonVolleyRequest.setRetryPolicy(new RequestRetryPolicy(5000, 0, 0.0f));
        AdConfigManager2.addRequest($jsonVolleyRequest);
        return ApiCall.create($jsonVolleyRequest);
    }
}
