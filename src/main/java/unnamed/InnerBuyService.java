/*
 * Implements the in-app purchase functions. Every server request goes through an AdEventClient.
 * Membership state (expire time, device key, cache time) lives in fields loaded from an MMKV store
 * in the constructor. queryMemberInfo answers from that state while it is valid for the current
 * device, and otherwise fetches fresh state and writes it back. verifyKey checks a key against
 * memory or the server. pay and createOrder request an order and then hand off to a payment
 * module, and results come back through updateExpireTime and logEvent. The list and order-status
 * methods turn server replies into callback results or ErrorInfo.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购
 */
public class InnerBuyService implements FunctionInnerBuy {
    private Application application;

    /**
     * Only set through setUserId, and sent as null in list, order and pay requests until then.
     */
    private String userId;

    /**
     * A positive value makes queryMemberInfo answer from memory with no request, and 0 means no
     * known expiry.
     */
    private long expireTime;

    /**
     * Wall-clock millis of the last successful member-info fetch. A non-zero value lets
     * queryMemberInfo reuse state for the rest of that day.
     */
    private long cacheTime;

    /**
     * An empty value makes verifyKey ask the server, and a non-empty value is compared locally.
     */
    private String deviceKey;

    /**
     * The fingerprint from buildDeviceKey as stored at the last save. It is read only here at
     * construction, so later writes to the store do not change it in memory.
     */
    private String savedDeviceKey;

    private AdEventClient orderRepository;

    /**
     * Store name and key names are fixed at class load and shared by every instance.
     */
    private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String deviceKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String cacheTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public InnerBuyService(Application application) {
        this.application = application;
        orderRepository = new AdEventClient(application);
        MMKV mmkv = MmkvStore.getMmkv(storeName);
        expireTime = mmkv.decodeLong(expireTimeKey, 0L);
        // With no default given, a missing cache time reads as 0 and a missing saved fingerprint
        // as null. TextUtils.isEmpty treats null as empty.
        cacheTime = mmkv.decodeLong(cacheTimeKey);
        deviceKey = mmkv.decodeString(deviceKeyName, "");
        savedDeviceKey = mmkv.decodeString(cacheKey);
    }

    @Override
    public void queryMemberInfo(final Callback2<MemberInfo> callback) {
        // 判断缓存是否需要更新
        if (!TextUtils.isEmpty(savedDeviceKey) && !buildDeviceKey().equals(savedDeviceKey)) {
            // When a fingerprint was saved and differs from the current device's, the whole store
            // is cleared and memory is reset. The checks below then fall through to a server
            // fetch.
            clearCache();
            expireTime = 0;
            deviceKey = "";
            cacheTime = 0;
        }
        // 已有到期时间时直接返回缓存
        if (expireTime > 0) {
            MemberInfo info = new MemberInfo();
            info.setExpireTime(expireTime);
            info.setDeviceKey(deviceKey);
            callback.onSuccess(info);
            return;
        }

        // Reached only when expireTime is 0 or below. Example: a fetch earlier today set
        // cacheTime, so this returns expire time 0 with no request. If the fetch was yesterday,
        // the server is asked again.
        if (cacheTime > 0) {
            boolean withinCacheTime = ServerTimeUtil.isSameDay(System.currentTimeMillis(), cacheTime);
            if (withinCacheTime) {
                MemberInfo cached = new MemberInfo();
                cached.setExpireTime(expireTime);
                cached.setDeviceKey(deviceKey);
                callback.onSuccess(cached);
                return;
            }
        }

        // 过期了，刷新
        orderRepository.fetchBaseConfig(
                new RequestCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        String deviceKey = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A device key equal to the fixed marker string is kept as empty, so
                        // verifyKey will still ask the server.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceKey)) {
                            deviceKey = "";
                        }
                        MemberInfo result = new MemberInfo();
                        result.setExpireTime(expireTime);
                        result.setDeviceKey(deviceKey);
                        setExpireTime(expireTime);
                        setDeviceKey(deviceKey);
                        setCacheTime(System.currentTimeMillis());
                        MMKV mmkv = MmkvStore.getMmkv(storeName);
                        mmkv.encode(expireTimeKey, expireTime);
                        mmkv.encode(deviceKeyName, deviceKey);
                        mmkv.encode(cacheTimeKey, getCacheTime());
                        // Memory and store are updated together, and the current fingerprint is
                        // saved so that a later start can detect a device change.
                        mmkv.encode(cacheKey, buildDeviceKey());
                        callback.onSuccess(result);
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        // A network failure is still reported as success with expire time 0 and an
                        // empty key. Nothing is cached, so the next call fetches again.
                        MemberInfo result = new MemberInfo();
                        result.setExpireTime(0);
                        result.setDeviceKey("");
                        callback.onSuccess(result);
                    }
                });
    }


    @Override
    public void verifyKey(String key, Callback2<String> callback, ErrorCallback errorCallback) {
        // An empty or null key fails with -1 without a request, and only when an error callback
        // was given.
        if (TextUtils.isEmpty(key)) {
            if (errorCallback != null) {
                errorCallback.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // Once a key is known, no request is made: a matching key succeeds and any other key fails
        // with code 2.
        if (!TextUtils.isEmpty(deviceKey)) {
            if (deviceKey.equals(key)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        orderRepository.sendPayloadEvent(key, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // 请求成功回调处理
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Code 1 accepts the key and saves it in memory and in the store. Codes 2 and 3
                // are passed on as error codes, and any other code, including a missing field read
                // as 0, becomes error 0.
                switch (code) {
                    case 1:
                        setDeviceKey(key);
                        MmkvStore.getMmkv(storeName).encode(deviceKeyName, key);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;

                    case 2:
                        errorCallback.onError(new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;

                    case 3:
                        errorCallback.onError(new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;

                    default:
                        errorCallback.onError(new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // 请求失败回调处理
                errorCallback.onError(new ErrorInfo(500, error.getMessage()));
            }
        });
    }


    @Override
    public void fetchListFor(String orderNo, Callback2<JSONArray> callback2, ErrorCallback errorCallback2) {
        // A reply without the array field is reported as -1. Network failures are turned into
        // ErrorInfo by fromVolleyError.
        orderRepository.sendOptionalEvent(orderNo, response -> {
            JSONArray value = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                callback2.onSuccess(value);
            } else {
                errorCallback2.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            errorCallback2.onError(ErrorInfo.fromVolleyError(error));
        });
    }

    @Override
    public void fetchList(Callback2<JSONArray> callback2, ErrorCallback errorCallback2) {
        // A null order number is passed through to the request unchanged.
        fetchListFor(null, callback2, errorCallback2);
    }

    @Override
    public void fetchListForUser(Callback2<JSONArray> callback2, ErrorCallback errorCallback2) {
        orderRepository.sendOptionalParamEvent(userId, response -> {
            JSONArray value = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                callback2.onSuccess(value);
            } else {
                errorCallback2.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }, error -> {
            errorCallback2.onError(ErrorInfo.fromVolleyError(error));
        });
    }

    @Override
    public void payInTopActivity(GoodsItem goodsItem, Callback2<PayResult> callback2, ErrorCallback errorCallback2) {
        // Pay type 1 sends the payment to PayService, so InnerBuyPayCallback never passes the top
        // activity on.
        pay(ActivityUtils.getTopActivity(), 1, goodsItem, callback2, errorCallback2);
    }

    @Override
    public void createOrder(GoodsItem goodsItem, Callback2<PayResult> callback2, ErrorCallback errorCallback2) {
        // If the required package is not installed, the call fails with -1 and no order is
        // requested.
        if (!AppHelper2.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback2.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // The order request uses pay type 2.
        orderRepository.sendEventWithCode(userId, goodsItem.getGoodsId(), 2, new RequestCallbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonData) {
                        if (jsonData == null) {
                            errorCallback2.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            return;
                        }
                        String orderNo = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String payInfo = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long expireTime = jsonData.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        updateExpireTime(expireTime);
                        try {
                            // The value read into orderNo is decrypted and opened as a URL through
                            // ActivityPayService. The returned PayResult carries the payInfo
                            // field.
                            String json = StringCipher.decrypt(orderNo);
                            ModuleManager.getModule(ActivityPayService.class).openUrl(AppBootstrap2.getAppContext(), json);
                            PayResult payResOrder = new PayResult();
                            payResOrder.setOrderNo(payInfo);
                            callback2.onSuccess(payResOrder);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback2.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                },
                error -> {
                    errorCallback2.onError(ErrorInfo.fromVolleyError(error));
                });
    }


    @Override
    public void pay(Activity context, int payType, GoodsItem goodsItem, Callback2<PayResult> callback2, ErrorCallback errorCallback2) {
        // 判断支付类型是否正确
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback2.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        payType = payType == 0 ? 1 : payType;
        orderRepository.sendEventWithParams(userId, goodsItem.getGoodsId(), goodsItem.getGoodsName(), payType, goodsItem.getExtra(), new InnerBuyPayCallback(this, errorCallback2, payType, callback2, context), error -> {
            // 请求失败回调处理
            ErrorInfo fromVolleyError = ErrorInfo.fromVolleyError(error);
            // The failure is logged with a fixed prefix in front of the Volley message before it
            // is passed to the caller.
            AdReportLogger.logErrorCode(fromVolleyError.getErrorCode2(), StringDecoder.decode(new byte[]{}, new byte[]{}) + fromVolleyError.getMessage());
            errorCallback2.onError(fromVolleyError);
        });
    }

    private String buildDeviceKey() {
        JSONObject deviceInfo = DeviceInfoCollector.buildDeviceJson(application);
        String deviceId = deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceIdentifier = AppBootstrap2.getDeviceIdentifier();
        String configValue = AppBootstrap2.getAppConfig().getGlobalConfigValue();
        // The three parts are joined with no separator. For example, "ab"+"c"+"d" and "a"+"bc"+"d"
        // both give "abcd".
        return deviceId + deviceIdentifier + configValue;
    }

    @Override
    public void queryOrderStatus(String orderNo, Callback2<OrderStatus> callback2, ErrorCallback errorCallback2) {
        orderRepository.sendOptionalPayloadEvent(orderNo, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The whole reply is mapped onto OrderStatus with fastjson, and a null result is
                // reported as -1.
                OrderStatus value = JSON.parseObject(response.toString(), OrderStatus.class);
                if (value != null) {
                    callback2.onSuccess(value);
                } else {
                    errorCallback2.onError(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                errorCallback2.onError(ErrorInfo.fromVolleyError(error));
            }
        });
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void clearCache() {
        MMKV mmkv = MmkvStore.getMmkv(storeName);
        // Removes every key in this named store, including the device key and cache time.
        mmkv.clearAll();// 删除KEY
    }

    /**
     * Saves the expire time and the current fingerprint but not deviceKey or cacheTime. optLong
     * gives 0 for a missing field, so a reply without expiry stores 0.
     */
    private void persistState(long expireTime) {
        this.expireTime = expireTime;
        MMKV mmkv = MmkvStore.getMmkv(storeName);
        mmkv.encode(expireTimeKey, expireTime);
        String deviceKey = buildDeviceKey();
        mmkv.encode(cacheKey, deviceKey);
    }

    /**
     * Sends a payment-result event through the SdkInfo module. payAction is the pay type, and
     * result is 200 on success or the failure code.
     */
    void logEvent(String orderNo, int payAction, int result, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderNo);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payAction);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            // A failed put is only printed, and the event is still sent with the fields added
            // before it.
            e.printStackTrace();
        }

        SdkInfo appConfig = ModuleManager.getModule(SdkInfo.class);
        appConfig.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    private long getCacheTime() {
        return cacheTime;
    }

    private void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    private void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    Application getApplication() {
        return application;
    }

    private void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }


    /**
     * Package-level entry point that InnerBuyPayCallback uses to save the expire time from an
     * order reply.
     */
    void updateExpireTime(long expireTimeValue) {
        persistState(expireTimeValue);
    }
}
