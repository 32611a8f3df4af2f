/*
 * Sends two kinds of request through RemoteApiClient and keeps their results in one MMKV store. A
 * successful fetchConfig passes the query to the inner-buy service's verifyKey, caches the query
 * string under cacheKey and reports success. A successful syncServerTime saves the boot-relative
 * clock under timestampKey. getRemainingTime then measures how much of a 60-second window has
 * passed since that saved moment, and getCachedValue and hasCachedValue read the cached query
 * back. Failures from both requests go to notifyError, which reports false with a code and
 * message, and callers reach one shared instance through getInstance.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 远程配置管理类。
 * 提供配置请求、本地缓存读取以及基于开机时间的倒计时计算。
 * 采用静态内部类持有的单例模式。
 */
public class RemoteConfig {

    // 本地缓存键名：用于存储请求成功后的查询参数
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 时间戳缓存键名：存储请求成功时的 elapsedRealtime
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private so that only the holder class creates the instance.
     */
    private RemoteConfig() {
    }

    /**
     * 发送配置请求。
     * 成功后交给内购服务处理并写入本地缓存，失败时通过监听器回调错误。
     *
     * @param queryStr 请求参数
     * @param listener 业务监听回调
     */
    public void fetchConfig(String queryStr, String configApiEndpoint, LoginService.Listener listener) {
        // A new client is built from the application context on every call. Results arrive through
        // the two lambdas rather than a return value.
        RemoteApiClient apiClient = new RemoteApiClient(AppBootstrap2.getAppContext());

        apiClient.submitWithExtra(queryStr,
                configApiEndpoint,
                res -> handleConfigResponse(queryStr, listener, res),
                e -> onRequestError(listener, e));
    }

    /**
     * 处理配置请求成功的响应回调。
     *
     * @param queryStr 请求关键字/参数
     * @param listener 业务监听回调
     * @param res      服务器返回的扩展信息
     */
    private void handleConfigResponse(String queryStr, LoginService.Listener listener, JSONObject res) {
        // 将请求参数交给内购服务处理，成功与失败回调均为空实现
        AppBootstrap2.getInnerBuyService().verifyKey(queryStr, new Callback2<String>() {
            @Override
            public void onSuccess(String value) {
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ErrorInfo err) {
            }
        });
        // 同时将请求参数写入本地缓存
        MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(cacheKey, queryStr);
        // The cache write and the success report neither wait for nor depend on verifyKey, whose
        // callbacks are empty. A null listener only skips the report.
        if (listener != null) {
            listener.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), res);
        }

    }

    /**
     * 处理配置请求错误回调。
     */
    private void onRequestError(LoginService.Listener listener, VolleyError volleyError) {
        // 透传错误信息给业务层
        notifyError(volleyError, listener);
    }

    /**
     * 处理时间同步请求失败回调。
     */
    private void onLoadError(LoginService.Listener listener, VolleyError volleyError) {
        notifyError(volleyError, listener);
    }

    /**
     * 统一错误通知，解析错误码和消息并通过监听器抛出。
     */
    private void notifyError(VolleyError volleyError, LoginService.Listener listener) {
        // 默认错误码与错误消息
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 若为自定义服务器错误，提取错误业务码和消息
        if (volleyError instanceof YGServerError) {
            YGServerError serverError = (YGServerError) volleyError;
            code = String.valueOf(serverError.getErrorCode());
            // Only YGServerError supplies a business code and message; any other VolleyError keeps
            // the defaults.
            msg = serverError.getMessage();
        }

        if (listener != null) {
            // A failure hands over an empty JSONObject rather than null, so listeners can read the
            // payload without a null check.
            listener.onResult(false, code, msg, new JSONObject());
        }
    }

    /**
     * 发送请求，成功后记录本地开机时间戳，用于计算剩余秒数。
     *
     * @param queryStr 查询字符串
     * @param listener 业务监听回调
     */
    public void syncServerTime(String queryStr, LoginService.Listener listener) {
        RemoteApiClient apiClient = new RemoteApiClient(AppBootstrap2.getAppContext());

        // The timestamp is written before the listener runs, so a listener that calls
        // getRemainingTime already sees the new reference point.
        apiClient.submitRequest(queryStr, response -> {
            // 记录请求成功时的本地开机时间戳
            MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timestampKey, SystemClock.elapsedRealtime());
            // 回调执行
            if (listener != null) {
                listener.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
        }, e -> onLoadError(listener, e));
    }

    /**
     * 计算并获取 60 秒计时的剩余秒数。
     */
    public long getRemainingTime() {
        return calcRemainingSeconds(60L);
    }

    /**
     * 获取本地缓存的配置信息。
     */
    public String getCachedValue() {
        return MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(cacheKey, "");
    }

    /**
     * 判断是否存在本地缓存配置信息。
     */
    public boolean hasCachedValue() {
        return !TextUtils.isEmpty(getCachedValue());
    }

    /**
     * 通过本地系统启动时间戳差值，计算设定总时长内的剩余秒数。
     *
     * @param durationSeconds 倒计时总秒数，非正数时按 60 秒计算
     * @return 剩余的秒数，无效状态返回 0
     */
    private long calcRemainingSeconds(long durationSeconds) {
        if (durationSeconds <= 0) {
            durationSeconds = 60L; // 默认 60 秒
        }
        // decodeLong returns 0 when no sync has succeeded yet, and that value is treated as not
        // calibrated.
        long storedTimestamp = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timestampKey, 0L);
        // 若不存在存储时间戳，则视为未进行校准
        if (storedTimestamp == 0L) {
            return 0L;
        }
        // 计算差值
        long elapsedMs = SystemClock.elapsedRealtime() - storedTimestamp;
        // 若差值非正数，表示时间错乱，返回 0
        if (elapsedMs <= 0L) {
            // elapsedRealtime restarts from zero at boot, so after a reboot the stored value can
            // exceed the current reading and the elapsed time comes out non-positive.
            return 0L;
        }
        // 计算剩余毫秒，并向上取整至秒
        double remainingMs = (durationSeconds * 1000.0) - (double) elapsedMs;
        // Example: stored at 10,000 ms and now 25,500 ms gives 15,500 ms elapsed and 44,500 ms
        // remaining, and ceil(44.5) = 45 seconds. At 71,500 ms the remaining -1,500 ms becomes -1
        // and is clamped to 0.
        long result = (long) Math.ceil(remainingMs / 1000.0);
        // 若已超时，则返回 0
        return result >= 0L ? result : 0L;
    }

    //------------------------------------------------
    // 线程安全的单例模式实现
    //------------------------------------------------

    /**
     * 获取远程配置单例
     *
     * @return RemoteConfig 单例对象
     */
    public static RemoteConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 单例持有器内部类，用于延迟加载和线程安全的初始化
     */
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, on its first use through getInstance.
         * JVM class initialization makes this creation happen once across threads.
         */
        private final static RemoteConfig INSTANCE = new RemoteConfig();

        private SingletonHolder() {
        }

        public static RemoteConfig getInstance() {
            return INSTANCE;
        }
    }
}
