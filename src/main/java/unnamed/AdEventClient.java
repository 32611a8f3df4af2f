/*
 * Sends JSON requests to the endpoint paths stored in the static fields, one public method per
 * path, and delivers each outcome only through the caller's success and error listeners, since
 * every method returns void. Each send method follows the same order: note the start time, resolve
 * the URL with the inherited getUrl, build the body, create a JsonObjectRequest through its
 * builder with the inherited mContext, the listeners and method code 1, call execute, then print
 * the elapsed time if it is above the fixed constant. getFunName and getHost override BaseRequest
 * hooks; getHost takes its value from DeviceInfoCollector.getUniqueKey().
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求客户端
 */
public class AdEventClient extends BaseRequest{
    // 各种API端点路径
    private static final String optionalIdPath= StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Resolved once when the class is initialised and used only by sendEventWithParams.
     */
    private static final String fetchPath= StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used only by sendOptionalPayloadEvent.
     */
    private static final String payloadPath= StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used only by sendOptionalParamEvent.
     */
    private static final String baseEventPath= StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used only by sendEventWithCode.
     */
    private static final String codePath= StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used only by fetchBaseConfig.
     */
    private static final String configPath= StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used only by sendPayloadEvent; optionalIdPath above is used only by sendOptionalEvent.
     */
    private static final String payloadOnlyPath= StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 构造函数
     * @param context Android上下文
     */
    public AdEventClient(Context context) {
        // Every request builder below reads mContext, which this class never assigns, so it
        // depends on this super call having stored the context.
        super(context);
    }

    /**
     * 获取请求函数名称
     * @return 函数名称
     */
    @Override
    public String getFunName() {
        // The timing wraps only the decode, so the measured time covers only that call and not any
        // network work.
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{},new byte[]{});
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        // The same check with the same constant closes every method in this class: the message is
        // printed only when the elapsed milliseconds are larger than the constant.
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return funName;
    }

    /**
     * 获取API主机地址
     * @return 主机地址
     */
    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call asks DeviceInfoCollector again, so the host can follow whatever value
        // getUniqueKey returns at the time of the call.
        String host = DeviceInfoCollector.getUniqueKey();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return host;
    }

    /**
     * 发送带参数的事件
     * @param idempotencyKey 幂等性键
     * @param eventName 事件名称
     * @param eventData 事件数据
     * @param accessToken 接入点令牌
     * @param parameters 附加参数
     * @param listener 成功响应监听器
     * @param errorListener 错误响应监听器
     */
    public void sendEventWithParams(String idempotencyKey,
                                                   String eventName, String eventData, int accessToken, String parameters,
                                                   RequestCallbacks.SuccessListener<JSONObject> listener,
                                                   RequestCallbacks.ErrorListener errorListener
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        // getUrl is inherited, so how the host and this path are joined is decided in BaseRequest.
        String url = getUrl(fetchPath);
        JSONObject jsonBody = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and "", so in either case the key field is
            // left out of the body instead of being sent empty.
            if (!TextUtils.isEmpty(idempotencyKey)) {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), idempotencyKey);
            }
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventData);
            // accessToken is an int and is always written, including 0.
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), accessToken);
            // parameters follows the same rule as idempotencyKey: the field is written only when
            // the string is non-empty.
            if (!TextUtils.isEmpty(parameters)) {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), parameters);
            }
        } catch (JSONException e) {
            // 静默处理JSON异常
        }

        // If a put above threw, the catch swallows it and the body is sent holding only the fields
        // written before the failure.
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url).setBody(jsonBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        // The listeners passed in are the only way the caller learns the result; any failure after
        // this point reaches errorListener rather than an exception here.
        request.execute();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 发送可选ID事件
     * @param idempotencyKey 幂等性键
     * @param listener 成功响应监听器
     * @param errorListener 错误响应监听器
     */
    public void sendOptionalEvent(String idempotencyKey,
                                                 RequestCallbacks.SuccessListener<JSONObject> listener,
                                                 RequestCallbacks.ErrorListener errorListener
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(optionalIdPath);
        // Unlike the other methods, an empty or null key yields a null body rather than an empty
        // JSONObject, and that null is passed to setBody unchanged.
        JSONObject jsonBody = null;
        if (!TextUtils.isEmpty(idempotencyKey)) {
            jsonBody = new JSONObject();
            try {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), idempotencyKey);
            } catch (JSONException e) {
                // 静默处理JSON异常
            }
        }
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url).setBody(jsonBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        request.execute();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取基础配置
     * @param listener 成功响应监听器
     * @param errorListener 错误响应监听器
     */
    public void fetchBaseConfig(
                                               RequestCallbacks.SuccessListener<JSONObject> listener,
                                               RequestCallbacks.ErrorListener errorListener
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(configPath);
        // An empty JSONObject is sent, not null, so the builder always receives an object even
        // though no fields are set.
        JSONObject jsonBody = new JSONObject();

        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url).setBody(jsonBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        request.execute();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 发送带代码的事件
     * @param idempotencyKey 幂等性键
     * @param eventName 事件名称
     * @param eventData 事件数据
     * @param listener 成功响应监听器
     * @param errorListener 错误响应监听器
     */
    public void sendEventWithCode(String idempotencyKey,
                                                 String eventName,
                                                 int eventData,
                                                 RequestCallbacks.SuccessListener<JSONObject> listener,
                                                 RequestCallbacks.ErrorListener errorListener
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(codePath);
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(idempotencyKey)) {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), idempotencyKey);
            }
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventName);
            // Here the int argument is sent as the third field, and the fourth field is always the
            // literal 1 instead of a caller value.
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventData);
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
        } catch (JSONException e) {
            // 静默处理JSON异常
        }

        // The catch above only covers the puts; the request is still built and executed with
        // whatever body was filled in.
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url).setBody(jsonBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        request.execute();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 发送负载事件
     * @param payload 负载数据
     * @param listener 成功响应监听器
     * @param errorListener 错误响应监听器
     */
    public void sendPayloadEvent(String payload,
                                                RequestCallbacks.SuccessListener<JSONObject> listener,
                                                RequestCallbacks.ErrorListener errorListener
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(payloadOnlyPath);
        JSONObject jsonBody = new JSONObject();
        try {
            // There is no emptiness check here: an empty string is sent as is, and with org.json a
            // null value removes the key, leaving an empty object body.
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), payload);
        } catch (JSONException e) {
            // 静默处理JSON异常
        }
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url).setBody(jsonBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        request.execute();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 发送可选负载事件
     * @param optionalPayload 可选负载数据
     * @param listener 成功响应监听器
     * @param errorListener 错误响应监听器
     */
    public void sendOptionalPayloadEvent(String optionalPayload,
                                                        RequestCallbacks.SuccessListener<JSONObject> listener,
                                                        RequestCallbacks.ErrorListener errorListener
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(payloadPath);
        // Same as sendOptionalEvent: an empty or null payload sends a null body instead of an
        // object.
        JSONObject jsonBody = null;
        if (!TextUtils.isEmpty(optionalPayload)) {
            jsonBody = new JSONObject();
            try {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), optionalPayload);
            } catch (JSONException e) {
                // 静默处理JSON异常
            }
        }

        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url).setBody(jsonBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        request.execute();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 发送可选参数事件
     * @param optionalParam 可选参数数据
     * @param listener 成功响应监听器
     * @param errorListener 错误响应监听器
     */
    public void sendOptionalParamEvent(String optionalParam,
                                                           RequestCallbacks.SuccessListener<JSONObject> listener,
                                                           RequestCallbacks.ErrorListener errorListener
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(baseEventPath);
        // The object is created before the check, so an empty or null parameter still sends an
        // empty JSONObject; this differs from sendOptionalPayloadEvent, which sends null in that
        // case.
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(optionalParam)) {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), optionalParam);
            }
        } catch (JSONException e) {
            // 静默处理JSON异常
        }

        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url).setBody(jsonBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        // Execution follows body construction, so a swallowed JSONException never stops the
        // request from going out.
        request.execute();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040319L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
