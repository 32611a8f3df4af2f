/*
 * Obtains a device query ID from the Main SDK, checks it, and sends it to the server for the
 * logged-in user, saving it to preferences once the server accepts it. init must run first,
 * because it sets the context that fetching and storing use and it sets up Main. Main returns each
 * result asynchronously to onQueryIdReceived. That method retries once on an invalid ID. A valid
 * ID goes to onQueryIdChanged, which either uploads it or parks it in pendingQueryId until
 * flushPending is called. Every result is reported to the configured IdCallback.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class QueryIdManager {

    // 上下文对象，用于操作系统相关的功能，如获取网络状态
    private Context context;

    // 单例模式实例，用于确保应用中只有一个队列 ID 管理器实例
    private static volatile QueryIdManager instance;

    /**
     * Counts invalid results for the life of the singleton and is never reset, so only the first
     * invalid result triggers a refetch: the first failure makes it 1 and refetches, and the
     * second makes it 2 and falls through to report failure.
     */
    private int attemptCount = 0;

    private String pendingQueryId;

    /**
     * 当队列 ID 发生变化时的回调
     *
     * @param newQueryId 新的队列 ID
     */
    private void onQueryIdChanged(String newQueryId) {
        // 检查新的队列 ID 是否与已存储的一致
        if (!newQueryId.equals(AppBootstrap2.getSharedStore().getStoredQueryId())) {
            AppBootstrap2.setSharedValue(newQueryId);
            // 如果用户未登录，缓存队列 ID，等待用户登录后再发送请求
            if (ModuleManager.getModule(UserService.class).getUserInfo() == null) {
                // Only the most recent changed ID is kept, so a newer ID received before login
                // replaces an older pending one.
                pendingQueryId = newQueryId;
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // 发送队列 ID 请求
            uploadQueryId(newQueryId);
        } else {
            // 如果队列 ID 无变化，记录日志
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上传队列id，保存到sp
     */
    private void uploadQueryId(String queryId) {
        // 通过ModuleManager获取UserService模块，并发送队列ID
        ModuleManager.getModule(UserService.class).sendQueryId(queryId, response -> {
            // 请求成功后保存队列ID
            storeQueryId(queryId, response);
        }, error -> LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse));
    }

    /**
     * 当接收到新的队列 ID 时的回调
     *
     * @param queryId 接收到的队列 ID
     */
    private void onQueryIdReceived(String queryId) {
        // An ID is valid only if it is non-empty and has at least one character other than '0'
        // after trimming: "0000" is invalid, and so are null and "".
        boolean isFetchingId = false;
        if (!TextUtils.isEmpty(queryId)) {
            for (char ch : queryId.trim().toCharArray()) {
                // 48 is the character '0'. Spaces inside the ID are not trimmed and count as
                // non-zero.
                if (ch != 48) {
                    isFetchingId = true;
                    break;
                }
            }
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        // 检查队列 ID 是否有效（全部为 0 视为无效）
        if (!isFetchingId) {
            String t = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
            // 如果应用处于调试模式且有网络连接，则显示Toast提示队列ID无效
            if (AppBootstrap2.isDebugMode() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils2.showToastDuration(context, t, true);
            }
            // 仅在第一次失败时重新获取队列 ID
            if (++attemptCount <= 1) {
                // The refetch result comes back later through onQueryIdReceived, so this return
                // skips the callback and report for the failed attempt.
                fetchQueryId();
                return;
            }
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 调用队列 ID 变化处理方法
            onQueryIdChanged(queryId);
        }

        // 回调队列获取结果，如果成功则传递队列 ID
        IdCallback idCallback = AppBootstrap2.getAppConfig().getIdCallback();
        if (idCallback != null) {
            // Passes the stored ID, not the ID just received, so a failed fetch can still hand
            // over a previously stored value.
            idCallback.onResult(isFetchingId, AppBootstrap2.getSharedStore().getStoredQueryId());
        }
        // 上报数据通信状态
        AdReportLogger.logVersion(isFetchingId);
    }

    /**
     * Double-checked locking, which relies on the volatile field so other threads see a fully
     * built instance.
     */
    public static QueryIdManager getInstance() {
        if (instance == null) {
            synchronized (QueryIdManager.class) {
                if (instance == null) {
                    instance = new QueryIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 向服务器获取新的队列 ID
     */
    private void fetchQueryId() {
        // Delivers its result asynchronously to onQueryIdReceived, and uses context, which is null
        // until init succeeds.
        Main.getQueryID(context, AppBootstrap2.getAppKeyOrEmpty(), null, 1, this::onQueryIdReceived);
    }

    /**
     * 存储queryId到sp
     */
    private void storeQueryId(String queryId, JSONObject response) {
        // Runs only from the success callback of uploadQueryId. A failed upload is just logged,
        // not retried, and nothing is saved.
        new SharedPrefsWrapper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void init(Application application, AdRequestConfig config) {
        String appKey = config.getTargetTitle();
        // With no app key, failure is reported at once and context stays unset, so no fetch ever
        // happens.
        if (TextUtils.isEmpty(appKey)) {
            IdCallback idCallback = config.getIdCallback();
            if (idCallback != null) {
                idCallback.onResult(false, null);
            }
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        this.context = application;
        // 初始化一些必要的配置，如获取存储的队列 ID，并将配置应用到 Main 类
        String queryId = new SharedPrefsWrapper(application, StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty saved value leaves the shared value untouched rather than overwriting it.
        if (!TextUtils.isEmpty(queryId)) {
            AppBootstrap2.setSharedValue(queryId);
        }
        // Main must be set up and configured before fetchQueryId asks it for an ID.
        Main.init(application, appKey);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        fetchQueryId();
    }

    /**
     * Meant to be called once a user is logged in. It uploads the parked ID and clears it straight
     * away, whatever the upload's outcome. It does nothing when no ID is pending.
     */
    public void flushPending() {
        if (!TextUtils.isEmpty(this.pendingQueryId)) {
            uploadQueryId(this.pendingQueryId);
            this.pendingQueryId = null;
        }
    }
}
