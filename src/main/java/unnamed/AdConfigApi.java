/*
 * Sends ad backend requests for event reports, per-position ad configuration, a ping, a status
 * check and an operation-count report, and delivers every result through the caller's success and
 * error listeners. Each public method first picks an endpoint action by AppBootstrap2's legacy
 * flag and turns it into a URL through getNewUrl, which combines the current network type,
 * getFunName and that action. Request bodies draw on shared process state: the SyncCounter count,
 * strategy ids cached in PositionCacheStore and a version code from AdVersionRegistry.
 * fetchAdConfig sends a protobuf message and converts the reply into a PositionConfigBean, while
 * the other four send JSON objects.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Context handling comes from BaseRequest, and the getFunName and getNewUrl overrides below shape
 * every URL this class requests.
 */
public class AdConfigApi extends BaseRequest {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Supplies the function-name part of each URL, and getNewUrl calls it on every build, so
        // changing or overriding it changes the URL of every endpoint in this class.
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039558L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    @Override
    public String getNewUrl(String action) {
        // 构建新的 API URL
        long currentTimeMillis = System.currentTimeMillis();
        // The network type is read again on each call and passed with the function name and action
        // to DeviceInfoCollector.buildTimestampedToken, and the result is used as the request URL
        // unchanged.
        String newUrl = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getNetworkType(), getFunName(), action);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039558L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }
    /**
     * 上报事件数据
     * 
     * @param adUnitId 广告单元 ID，标识广告位
     * @param eventType 事件类型
     * @param successListener 成功监听器，用于处理请求成功后的响应
     * @param errorListener 错误监听器，用于处理请求失败后的错误信息
     */
    public void reportEvent(String adUnitId, String eventType, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        // Sends adUnitId, eventType, the network description and the SyncCounter value as one JSON
        // object, plus a cached strategy id and a version flag when those apply.
        long currentTimeMillis = System.currentTimeMillis();
        // 根据应用配置选择接口地址
        String adConfigUrl = AppBootstrap2.getAppConfig().isLegacyFlag() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any exception while filling the body or building and executing the request, including
        // JSONException from put, is handed to errorListener as a VolleyError instead of
        // propagating, so errorListener must be non-null for this path.
        try {
            JSONObject jSONObject = new JSONObject();
            // 构建请求参数
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkInfoHelper.describeNetwork(AppBootstrap2.getAppContext()));
            // The counter is put with its own numeric type, unlike fetchAdConfig, which narrows it
            // to int. containsPositionId is checked first, so a position with no cached strategy
            // id gets no key at all, only a debug log.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncCounter.getInstance().getCounter());
            // 检查是否存在预缓存数据
            if (PositionCacheStore.containsPositionId(adUnitId)) {
                // 获取预缓存ID并添加到请求参数
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PositionCacheStore.getStgIdByPosition(adUnitId));
            } else {
                // 未找到相关数据时记录调试日志
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 获取模块版本信息
            AdVersionRegistry.VersionInfo adVerion = AdVersionRegistry.resolveInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 如果存在模块信息且版本号不小于220，则添加标记参数
            if (adVerion!=null&&adVerion.code>=220){
                // A null VersionInfo or a code below 220 leaves the key out entirely rather than
                // sending false: a code of 219 omits it, and 220 adds true.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
            }

            // 创建并发送请求
            JsonObjectRequest adboyLog = JsonObjectRequest.newBuilder(AppBootstrap2.getAppContext())
                    .setUrl(adConfigUrl)
                    .setJsonBody(jSONObject)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1) // 设置请求方式
                    .setRetryPolicy(new RequestRetryPolicy(15000,3,1.0f)) // 设置重试策略
                    .build();
            // 将请求添加到请求队列
            adboyLog.execute();

        } catch (Exception e) {
            // 捕获异常并通过错误监听器回调返回异常信息
            errorListener.onError(new VolleyError(e));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039558L) {
            System.out.println(currentTimeMillis2 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 获取广告配置信息
     *
     * @param adPositionConfig 广告位请求参数对象
     * @param successListener 请求成功后的回调监听器，用于处理成功获取到的广告配置数据
     * @param errorListener 请求失败时的回调监听器，用于处理请求过程中出现的错误信息
     */
    public void fetchAdConfig(Config adPositionConfig, RequestCallbacks.SuccessListener<PositionConfigBean> successListener, RequestCallbacks.ErrorListener errorListener) {
        // Builds an AdConfigRequest from the Config. Its code becomes the position, its text the
        // session id, its level the real-time bid type, its count the strategy type, its ratio the
        // cache price and its weights the max-bid eCPM map.
        long currentTimeMillis = System.currentTimeMillis();
        // 获取广告配置URL
        String adConfigUrl = AppBootstrap2.getAppConfig().isLegacyFlag() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 创建Protobuf格式的广告配置请求
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(NullSafeStrings.nullToEmpty(adPositionConfig.getCode()))
                .setSessionId(NullSafeStrings.nullToEmpty(adPositionConfig.getText()))
                .setRealtimeBid(true) // 标识支持实时竞价
                .setNetworkType(NullSafeStrings.nullToEmpty(NetworkInfoHelper.describeNetwork(AppBootstrap2.getAppContext())))
                .setOperationCount((int) SyncCounter.getInstance().getCounter())
                .setRealTimeBidType(adPositionConfig.getLevel());

        // 如果存在广告位缓存数据，添加预缓存策略ID
        if (PositionCacheStore.containsPositionId(adPositionConfig.getCode())) {
            // Every string here goes through nullToEmpty because protobuf Java builder setters
            // throw NullPointerException on null. A cached id stored as null is therefore sent as
            // an empty string.
            builder.setPreStgId(NullSafeStrings.nullToEmpty(PositionCacheStore.getStgIdByPosition(adPositionConfig.getCode())));
        } else {
            // 未找到相关数据时记录调试日志
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfig.getCode(),StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfig.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 获取模块版本信息
        AdVersionRegistry.VersionInfo adVerion = AdVersionRegistry.resolveInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 如果存在模块信息且版本号不小于220，则标识支持竞价
        if (adVerion!=null&&adVerion.code>=220){
            // Mirrors the JSON flag in reportEvent. Below version code 220, or with no version
            // info, bidSupport keeps its protobuf default.
            builder.setBidSupport(true);
        }
        // 添加策略类型参数
        if (adPositionConfig.getCount() > 0) {
            // A count of zero or less leaves stgType unset, so a Config with count 0 sends the
            // proto default instead of an explicit 0.
            builder.setStgType(adPositionConfig.getCount());
        }
        // 添加缓存价格参数
        if (adPositionConfig.getRatio() != null) {
            // The null check matters because the ratio is only set when present, and a missing
            // ratio leaves cachePrice at its default.
            builder.setCachePrice(adPositionConfig.getRatio());
        }
        // 添加最高出价eCPM映射参数
        if (adPositionConfig.getWeights() != null) {
            // putAllMaxBidEcpmMap would throw on a null map, so a missing weights map simply sends
            // no eCPM entries.
            builder.putAllMaxBidEcpmMap(adPositionConfig.getWeights());
        }
        // 检查是否允许广告加载
        boolean adAllowed = AdConfigManager.getInstance().isAdAllowed(adPositionConfig.getCode());
        // This value is used only when the position is allowed. It becomes the first argument to
        // RetryPolicyWithLogging, with 0 and 1.0f as the other two.
        int retryCount = 5000;
        RetryPolicyWithLogging rp = null;
        // Only an allowed position gets a retry policy. Otherwise rp stays null and is handed to
        // the builder as-is.
        if (adAllowed) {
            // 根据配置设置重试策略
            AdConfig8 sourceConfig = PositionCacheStore.loadSourceConfig();
            // A stored retryCount of 3000 yields RetryPolicyWithLogging(3000, 0, 1.0f), while a
            // missing source config yields (5000, 0, 1.0f).
            if (sourceConfig != null) {
                // 从配置中获取重试时间
                retryCount = sourceConfig.retryCount;
            } else {
                // 默认
                retryCount = 5000;
            }
            rp = new RetryPolicyWithLogging(retryCount,0, 1.0f);
        }
        // 构建并发送Protobuf请求
        ProtoRequest<AdConfigProto.AdConfigResp> req = ProtoRequest.newBuilder(AppBootstrap2.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestProto(builder.build())
                .setUrl(adConfigUrl)
                .setMethod(1)
                .setRetryPolicy(rp)
                .setSuccessListener(response -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (successListener != null) {
                        // Conversion happens only when a success listener exists. With a null
                        // listener the response is dropped without being converted.
                        PositionConfigBean positionConfig = AdConfigConverter.toPositionConfig(response);
                        // 返回一个新的PositionConfigBean结构的对象
                        successListener.onSuccess(positionConfig);
                    }
                    long elapsedTime = System.currentTimeMillis()- currentTimeMillis2; //方法执行耗时
                    if (elapsedTime > 1716174039558L) {
                        System.out.println(elapsedTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build();
        
        // Nothing is returned: the converted config or the error reaches the caller only through
        // the listeners, and errorListener is passed on without a null check.
        req.execute();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;  //方法执行耗时
        if (currentTimeMillis3 > 1716174039558L) {
            System.out.println(currentTimeMillis3 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送请求到服务器
     * @param successListener 成功时的回调监听器
     * @param errorListener 失败时的回调监听器
     */
    public void postPing(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        // Sends an empty JSON object to the endpoint chosen by the legacy flag, using the shared
        // retry settings.
        long currentTimeMillis = System.currentTimeMillis();
        // 根据应用配置选择接口地址
        String adConfigUrl = AppBootstrap2.getAppConfig().isLegacyFlag() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 构建请求参数
        JSONObject params = new JSONObject();
        // 创建并发送请求
        JsonObjectRequest adboyLog = JsonObjectRequest.newBuilder(AppBootstrap2.getAppContext())
                .setUrl(adConfigUrl)
                .setJsonBody(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(15000,3,1.0f))
                .build();
        // No try/catch surrounds this, unlike reportEvent and reportOperationCount, so an
        // exception while building or executing the request reaches the caller instead of
        // errorListener.
        adboyLog.execute();

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174039558L) {
            System.out.println(currentTimeMillis3 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送请求状态检查到服务器
     * @param successListener 成功时的回调监听器
     * @param errorListener 失败时的回调监听器
     */
    public void requestStatus(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        // Follows the same flow as postPing: an empty JSON body, the endpoint picked by the legacy
        // flag, and the 15000, 3, 1.0f retry arguments.
        long currentTimeMillis = System.currentTimeMillis();
        // 根据应用配置选择接口地址
        String adConfigUrl = AppBootstrap2.getAppConfig().isLegacyFlag() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 构建请求参数
        JSONObject params = new JSONObject();
        // 创建并发送请求
        JsonObjectRequest adboyLog = JsonObjectRequest.newBuilder(AppBootstrap2.getAppContext())
                .setUrl(adConfigUrl)
                .setJsonBody(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(15000,3,1.0f))
                .build();
        adboyLog.execute();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174039558L) {
            System.out.println(currentTimeMillis3 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报操作次数
     * @param successListener 成功时的回调监听器
     * @param errorListener 失败时的回调监听器
     */
    public void reportOperationCount(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        // The body carries only the current SyncCounter value under a single key.
        long currentTimeMillis = System.currentTimeMillis();
        // 根据应用配置选择接口地址
        String adConfigUrl = AppBootstrap2.getAppConfig().isLegacyFlag() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 构建请求参数
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncCounter.getInstance().getCounter());
            // 创建并发送请求
            JsonObjectRequest adboyLog = JsonObjectRequest.newBuilder(AppBootstrap2.getAppContext())
                    .setUrl(adConfigUrl)
                    .setJsonBody(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RequestRetryPolicy(15000,3,1.0f))
                    .build();
            adboyLog.execute();
        } catch (Exception e) {
            // The catch covers both the JSON put and the request build, so either failure reaches
            // errorListener as a VolleyError.
            errorListener.onError(new VolleyError(e));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174039558L) {
            System.out.println(currentTimeMillis3 +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
