/*
 * Builds and queues encrypted account requests for profile updates, device and push registration,
 * order type, Alipay binding, logout and close. Each request method follows the same path: decode
 * a path prefix, build a signed URL through DeviceInfoBuilder, start the payload from
 * buildFullInfo(context), add the method's own fields under decoded keys, wrap the payload, create
 * a JsonVolleyRequest with encryption on, queue it through AdConfigManager2.addRequest and return
 * an ApiCall built from it. The URL is built in one of two ways: buildPrefixedSignature with
 * getUrl(), or buildSignature with an id prefix and getServiceName(). One shared instance is
 * reachable through getInstance().
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseApi {

    /**
     * Created lazily by getInstance(); the constructor is public, so further instances can still
     * be made beside this one.
     */
    private static AccountApi instance;

    public AccountApi() {
        super(AppHelper.getContext());
    }

    // 单例模式
    public static synchronized AccountApi getInstance() {
        // The method is synchronized, so the null check and the creation happen as one step and
        // concurrent first calls all get the same instance.
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        // Used as a URL part by the methods that sign with buildSignature: postDeviceInfo,
        // postPushInfo and postOrderType.
        return StringDecoder.decode(new byte[] {},
                new byte[]{});
    }

    /**
     * Sends every profile field of userInfo. JSONObject.put with a null value removes the key
     * instead of storing null, so a null field is simply absent from the request.
     */
    public ApiCall updateUserInfo(UserInfo3 userInfo, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener error) throws Exception {
        String prefix = StringDecoder.decode(new byte[] {},
                new byte[]{});
        String url = DeviceInfoBuilder.buildPrefixedSignature(prefix, getUrl(), DebugConfig.isDebug());

        // The common device info comes first; the user fields are put afterwards and replace any
        // base field that has the same key.
        JSONObject payload = DeviceInfoBuilder.buildFullInfo(context);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), userInfo.userId);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), userInfo.nickname);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), userInfo.avatar);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), userInfo.phone);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), userInfo.email);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), userInfo.gender);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), userInfo.birthday);

        JSONObject data = DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug());
        JsonVolleyRequest request = new JsonVolleyRequest(url, data, listener, error);
        // Set before the request is queued, because once it is in the queue it may be sent at any
        // time.
        request.setEncryptionEnabled(true);
        AdConfigManager2.addRequest(request);
        // The ApiCall is built from the same request object that was queued.
        return ApiCall.create(request);
    }

    /**
     * 更新设备信息
     */
    public ApiCall postDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener error) throws Exception {
        // The id prefix is fetched on each call and goes into the signed URL together with the
        // service name.
        String id = DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug());
        String prefix1 = StringDecoder.decode(new byte[] {},
                new byte[]{});
        String url = DeviceInfoBuilder.buildSignature(id, prefix1, getServiceName(), DebugConfig.isDebug());

        // Sends only the common device info, with no extra fields.
        JSONObject payload = DeviceInfoBuilder.buildFullInfo(context);

        JSONObject data = DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug());
        JsonVolleyRequest request = new JsonVolleyRequest(url, data, listener, error);
        request.setEncryptionEnabled(true);
        AdConfigManager2.addRequest(request);
        return ApiCall.create(request);
    }

    public ApiCall postPushInfo(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener error) throws Exception {
        // Declared final so the success lambda below can capture it and add it to the response.
        final String id = DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug());
        String prefix = StringDecoder.decode(new byte[] {},
                new byte[]{});
        String url = DeviceInfoBuilder.buildSignature(id, prefix, getServiceName(), DebugConfig.isDebug());

        JSONObject payload = DeviceInfoBuilder.buildFullInfo(context);
        int uid = UserPrefs.getInstance().getIntPref();
        // A uid of 0 or below counts as no user and the key is left out; for example a stored 0
        // sends no uid, while 1234 is sent.
        if (uid > 0) {
            payload.put(StringDecoder.decode(new byte[] {},
                    new byte[]{}), uid);
        }

        String openId = ComponentManager.Companion.getInstance().getAccountService().getOpenId();
        // TextUtils.isEmpty is true for both null and "", so either one leaves the open id out.
        if (!TextUtils.isEmpty(openId)) {
            payload.put(StringDecoder.decode(new byte[] {},
                    new byte[]{}), openId);
        }

        // Unlike uid and open id, this flag is sent on every call, true or false.
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), UserPrefs.getInstance().isFlagEnabled());

        // 在回调结果中附带请求所用的标识前缀
        RequestCallbacks.SuccessListener<JSONObject> wrapped = response -> {
            // A JSONException from put is swallowed, so the caller still gets the response, only
            // without the id.
            try {
                response.put(StringDecoder.decode(new byte[] {},
                        new byte[]{}), id);
            } catch (JSONException e) {
                // ignore
            }
            listener.onSuccess(response);
        };
        JSONObject data = DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug());
        // The wrapping listener, not the caller's, is handed to the request, so every success goes
        // through it.
        JsonVolleyRequest request = new JsonVolleyRequest(url, data, wrapped, error);
        request.setEncryptionEnabled(true);
        AdConfigManager2.addRequest(request);
        return ApiCall.create(request);
    }

    //更新用户信息
    public ApiCall updateUserField(UserInfo3 userInfo, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener error) throws Exception {
        // Uses the same URL scheme as updateUserInfo but sends only the phone field of userInfo;
        // its other fields are ignored.
        String prefix = StringDecoder.decode(new byte[] {},
                new byte[]{});
        String url = DeviceInfoBuilder.buildPrefixedSignature(prefix, getUrl(), DebugConfig.isDebug());

        JSONObject payload = DeviceInfoBuilder.buildFullInfo(context);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), userInfo.phone);

        JSONObject data = DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug());
        JsonVolleyRequest request = new JsonVolleyRequest(url, data, listener, error);
        request.setEncryptionEnabled(true);
        AdConfigManager2.addRequest(request);
        return ApiCall.create(request);
    }

    public ApiCall postOrderType(int orderType, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener error) throws Exception {
        // The URL is built from the id prefix, as in postDeviceInfo, and orderType is sent as an
        // int.
        final String id = DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug());
        String prefix = StringDecoder.decode(new byte[] {},
                new byte[]{});
        String url = DeviceInfoBuilder.buildSignature(id, prefix, getServiceName(), DebugConfig.isDebug());

        JSONObject payload = DeviceInfoBuilder.buildFullInfo(context);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), orderType);

        JSONObject data = DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug());
        JsonVolleyRequest request = new JsonVolleyRequest(url, data, listener, error);
        request.setEncryptionEnabled(true);
        AdConfigManager2.addRequest(request);
        return ApiCall.create(request);
    }

    /**
     * 绑定支付宝
     */
    public ApiCall bindAlipay(AlipayAuthBean alipayAuthBean, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener error) throws Exception {
        // Sends the Alipay open id and user id from the auth bean along with the device info; a
        // null field drops its key.
        String prefix = StringDecoder.decode(new byte[] {},
                new byte[]{});
        String url = DeviceInfoBuilder.buildPrefixedSignature(prefix, getUrl(), DebugConfig.isDebug());

        JSONObject payload = DeviceInfoBuilder.buildFullInfo(context);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), alipayAuthBean.aliOpenId);
        payload.put(StringDecoder.decode(new byte[] {},
                new byte[]{}), alipayAuthBean.aliUserId);

        JSONObject data = DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug());
        JsonVolleyRequest request = new JsonVolleyRequest(url, data, listener, error);
        request.setEncryptionEnabled(true);
        AdConfigManager2.addRequest(request);
        return ApiCall.create(request);
    }

    /**
     * Base path that buildPrefixedSignature joins with each method's decoded prefix in
     * updateUserInfo, updateUserField, bindAlipay, postLogout and postClose.
     */
    public String getUrl() {
        return StringDecoder.decode(new byte[] {},
                new byte[]{});
    }

    public ApiCall postLogout(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener error) throws Exception {
        // Sends only the common device info, to a URL built from getUrl() and its own decoded
        // prefix.
        String prefix = StringDecoder.decode(new byte[] {},
                new byte[]{});
        String url = DeviceInfoBuilder.buildPrefixedSignature(prefix, getUrl(), DebugConfig.isDebug());

        JSONObject payload = DeviceInfoBuilder.buildFullInfo(context);

        JSONObject data = DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug());
        JsonVolleyRequest request = new JsonVolleyRequest(url, data, listener, error);
        request.setEncryptionEnabled(true);
        AdConfigManager2.addRequest(request);
        return ApiCall.create(request);
    }

    public ApiCall postClose(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener error) throws Exception {
        // Built the same way as postLogout, from its own decoded prefix, with only the device info
        // as payload.
        String prefix = StringDecoder.decode(new byte[] {},
                new byte[]{});
        String url = DeviceInfoBuilder.buildPrefixedSignature(prefix, getUrl(), DebugConfig.isDebug());

        JSONObject payload = DeviceInfoBuilder.buildFullInfo(context);

        JSONObject data = DeviceInfoBuilder.wrapPayload(payload, DebugConfig.isDebug());
        JsonVolleyRequest request = new JsonVolleyRequest(url, data, listener, error);
        request.setEncryptionEnabled(true);
        AdConfigManager2.addRequest(request);
        return ApiCall.create(request);
    }

}
