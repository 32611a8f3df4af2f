/*
 * Loads an ad from one or two ad units at the same time, decides when to report it as loaded, and
 * shows whichever loaded unit bids higher. loadAd builds one shared AdListener, and each loader's
 * AdListener2 forwards into it after updating atomic per-unit loaded and failed flags.
 * startTimeouts arms two timers on the main looper. After the first timer, a second unit that has
 * already loaded counts as ready. After the total timer, fallback is reported if no load was
 * reported. showAd picks the loader to display and schedules one delayed refresh. Events that
 * arrive while callback is null are not passed on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告管理器 - 负责双广位的加载、调度、超时和回调处理。
 *
 * <p>核心流程：
 * <ol>
 *   <li>传入第二广位ID时启用双广位</li>
 *   <li>同时加载双广位</li>
 *   <li>展示时两个广位都已加载 → 选择价格高的展示</li>
 *   <li>第一次超时时第二广位已加载 → 直接回调加载完成</li>
 *   <li>总超时仍未回调加载完成 → 通知兜底</li>
 *   <li>广位都失败 → 回调失败</li>
 * </ol>
 */
public class AdManager {

    public final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 用于保存缓存的广告配置超时时间（配置有缓存）
    private int cachedTimeout = -1;
    // 已触发的超时时间（秒），-1 表示尚未超时
    private final AtomicInteger timeoutSeconds = new AtomicInteger(-1);
    // 是否已回调加载完成
    private final AtomicBoolean finished = new AtomicBoolean(false);
    // 已加载的广告（可能有两个）
    private AdLoader2 primaryAd;
    /**
     * Stays null when no second unit id is given; showAd reads it only after secondaryEnabled has
     * been set by this loader's own load callback.
     */
    private AdLoader2 secondaryAd;
    // 第一广位广告是否加载完成，回调了onLoaded
    private final AtomicBoolean loadCallbackSent = new AtomicBoolean(false);
    // 第二广位广告是否可用
    private final AtomicBoolean secondaryEnabled = new AtomicBoolean(false);
    // 第一广位广告是否加载失败
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    // 第二广位广告是否加载失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    // 总超时是否已触发（触发后不再回调加载完成）
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);

    /**
     * Serializes onAdLoaded and onTimeout so that only one of a load report and a fallback report
     * wins. Whichever enters first sets finished or primaryLoaded, and the other then backs off.
     */
    private final Object lock = new Object();

    // 是否启用双广位
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
    // 当前展示的广告
    private AdLoader2 currentAd;
    // 加载超时回调
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    // 展示后定时触发兜底
    private final Handler fallbackHandler = new Handler(Looper.getMainLooper());
    // 外部回调
    private AdCallback callback;
    /**
     * Assigned in loadAd and shared by both loaders and by onFirstTimeout, which merges events
     * from both units into one stream for callback.
     */
    private AdListener listener;

    /**
     * Builds the shared listener, turns on dual mode only when secondaryId is non-null and
     * non-empty, then starts the primary load before the secondary one. No timers are armed here;
     * startTimeouts must be called separately.
     */
    public void loadAd(@NonNull Context context,
                       @NonNull String primaryId,
                       @Nullable String secondaryId,
                       @NonNull ViewGroup container) {

        this.listener = new AdListener() {
            // 当前的广告是否被点击了。
            public boolean clicked = false;

            @Override
            public void onVisibilityChanged(boolean isVisibility) {
                notifyVisibility(isVisibility);
            }

            @Override
            public void onPaused() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onHidden();
                }
            }

            // 通知可见状态变化
            private void notifyVisibility(boolean isVisibility) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onStateChanged(isVisibility);
                }
            }

            @Override
            public void onResumed(boolean isVisibility) {
                notifyVisibility(isVisibility);
            }

            @Override
            public void onDismissed(boolean isVisibility) {
                notifyVisibility(isVisibility);
            }

            @Override
            public void onAdExpired() {
                if (callback != null) {
                    callback.onExpired();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // Each loader sets its own failed flag before it calls this method. In dual mode,
                // failure is reported only when both units have failed. If the other unit has
                // already loaded, a failure becomes a load report instead; for example, primary
                // fails after secondary loaded and onAdLoaded runs. If the other unit is still
                // pending, nothing happens yet.
                if (hasSecondary.get()) {
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                        // Stops both timers so that fallback cannot also fire after a failure has
                        // been reported.
                        cancelTimeouts();
                        if (callback != null) {
                            callback.onFailed();
                        }
                    } else if (loadCallbackSent.get() || secondaryEnabled.get()) {
                        onAdLoaded();
                    }
                } else {
                    // In single-unit mode the primary's failure is final.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                        cancelTimeouts();
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Runs for a primary load, for a secondary load after the first timeout, and from
                // onAdFailed, so it can be reached several times; finished makes only the first
                // reach the callback.
                synchronized (lock) {
                    // The total timeout has already reported fallback, so a late load is ignored.
                    if (primaryLoaded.get()) return;
                    cancelTimeouts();
                    if (callback != null && !finished.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        callback.onAdLoaded();
                        // finished is set only when a callback actually received the report, so a
                        // load seen while callback was null can still be reported by a later call.
                        finished.set(true);
                    }
                }
            }
        };

        if (!TextUtils.isEmpty(secondaryId)) {
            hasSecondary.set(true);
        }

        loadPrimaryAd(context, primaryId, container, listener);
        if (hasSecondary.get()) {
            loadSecondaryAd(context, secondaryId, container, listener);
        }
    }

    private void loadPrimaryAd(Context context, String adUnitId, ViewGroup container, @NonNull final AdListener listener) {
        unnamed.AdConfig config = new unnamed.AdConfig();
        config.setContext(context);
        config.setCodeId(adUnitId);
        config.setContainer(container);
        config.setAutoLoad(true);
        config.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));

        primaryAd = ComponentManager.Companion.getInstance().getAdComponent().createLoader(config, new AdListener2() {
            // True when this loader exists, has a config, and the ad component reports its unit id
            // enabled. The result is passed on as the visibility flag.
            private boolean isAdReady() {
                return primaryAd != null && primaryAd.getConfig() != null
                        && ComponentManager.Companion.getInstance().getAdComponent().isEnabled(primaryAd.getConfig().getUnitId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The flag is set before forwarding so that showAd and onAdFailed see the primary
                // as loaded. A primary load is reported at once, with no wait for the first
                // timeout.
                loadCallbackSent.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onExpired() {
                super.onExpired();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdExpired();

            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                // Primary events other than load, click and expiry clear any refresh scheduled by
                // showAd.
                fallbackHandler.removeCallbacksAndMessages(null);
                primaryFailed.set(true);
                listener.onAdFailed(errorMsg);
            }

            @Override
            public void onAdClosed() {
                fallbackHandler.removeCallbacksAndMessages(null);
                listener.onDismissed(isAdReady());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onVisibilityChange() {
                fallbackHandler.removeCallbacksAndMessages(null);
                listener.onVisibilityChanged(isAdReady());
            }

            @Override
            public void onAdShowed() {
                fallbackHandler.removeCallbacksAndMessages(null);
                listener.onResumed(isAdReady());
            }

            @Override
            public void onAdFailedAt(ResultBean resultBean) {
                super.onAdFailedAt(resultBean);
                fallbackHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultBean.getMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // A failure at show time reaches the caller as onHidden through onPaused.
                listener.onPaused();
            }
        });

        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoad(primaryAd);
    }

    private void loadSecondaryAd(Context context, String adUnitId, ViewGroup container, AdListener listener) {
        unnamed.AdConfig config = new unnamed.AdConfig();
        config.setContext(context);
        config.setCodeId(adUnitId);
        config.setContainer(container);
        config.setAutoLoad(true);
        config.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdComponent().createLoader(config, new AdListener2() {
            private boolean isAdReady() {
                return secondaryAd != null && secondaryAd.getConfig() != null
                        && ComponentManager.Companion.getInstance().getAdComponent().isEnabled(secondaryAd.getConfig().getUnitId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                secondaryEnabled.set(true);
                // Holds the secondary's report until the first timeout. timeoutSeconds is -1 until
                // a timer fires, so -1000 is below any positive threshold. Example: cached timeout
                // 3 s and total 5000 ms give a threshold of 3000. After the first timeout,
                // timeoutSeconds is 3, 3000 >= 3000, and the load is reported.
                if (timeoutSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVisibilityChange() {
                // Unlike the primary's callbacks, the secondary's events leave a scheduled refresh
                // in place.
                listener.onVisibilityChanged(isAdReady());
            }

            @Override
            public void onExpired() {
                super.onExpired();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdExpired();
            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                secondaryFailed.set(true);
                listener.onAdFailed(errorMsg);
            }

            @Override
            public void onAdClosed() {
                listener.onDismissed(isAdReady());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShowed() {
                listener.onResumed(isAdReady());
            }
        });
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId;
        startLoad(secondaryAd);
    }

    /**
     * Every loader is reset and then loaded.
     */
    private void startLoad(AdLoader2 loader) {
        loader.reset();
        loader.load();
    }

    /**
     * Destroys and drops both loaders. Each is null-checked because the secondary exists only in
     * dual mode.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * The primary is chosen if it loaded. A loaded secondary replaces it when the primary did not
     * load or the secondary's price is strictly higher. Example: 1.2 against 1.5 picks the
     * secondary, while 1.5 against 1.5 keeps the primary.
     */
    public void showAd(Activity activity) {
        currentAd = null;
        // 第一广位加载完成时优先展示
        if (loadCallbackSent.get()) {
            currentAd = primaryAd;
        }
        // 双广位
        if (secondaryEnabled.get()) {
            // 第一广告位出问题，直接展示第二广告位
            if (currentAd == null) {
                currentAd = secondaryAd;
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else { // 比较价格，取价格高的来展示
                double primaryPrice = currentAd.getConfig().getPrice();
                double secondaryPrice = secondaryAd.getConfig().getPrice();
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
                if (secondaryPrice > primaryPrice) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (currentAd != null) {
            currentAd.resume();
            currentAd.show(activity);

            // Falls back to an empty id when the loader has no ad info.
            String adId = currentAd.getAdInfo() != null ? currentAd.getAdInfo().getAdId() : "";
            String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;

            // 开启兜底检测
            int fallbackInterval = AdConfigCache.getInstance().getInterval();
            // The interval is in seconds, and -1 from the config turns off the refresh. Example:
            // 30 schedules onFallbackTimeout after 30000 ms. Any pending refresh is removed first
            // so that only one is ever queued.
            if (fallbackInterval != -1) {
                fallbackHandler.removeCallbacksAndMessages(null);
                fallbackHandler.postDelayed(() -> onFallbackTimeout(fallbackInterval), fallbackInterval * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // 两个全部没有返回，移除兜底检测
            fallbackHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // 展示指定时长后触发兜底
    private void onFallbackTimeout(int fallbackInterval) {
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.refresh();
        }
    }

    /**
     * Clears earlier timers first so that repeated calls do not stack. The total timeout from
     * AdConfigCache is used directly as milliseconds. The first timer fires 10 ms before the
     * computed value and is skipped when that value is 0 or less. Example: cached 3 s and total
     * 5000 give a first timeout at 2990 ms and the total at 5000 ms.
     */
    public void startTimeouts() {
        cancelTimeouts();

        StringDecoder.decode(new byte[]{}, new byte[]{});

        // 总超时时间
        int timeout = AdConfigCache.getInstance().getTimeout();
        // 第一次超时时间
        int millisTimeout = computeTimeoutMillis();
        if (millisTimeout > 0) {
            timeoutHandler.postDelayed(() -> onFirstTimeout(millisTimeout), millisTimeout - 10);
        }
        timeoutHandler.postDelayed(() -> onTimeout(timeout), timeout);
    }

    // 根据配置计算第一次超时时间，不超过总超时时间
    private int computeTimeoutMillis() {
        int millisTimeout = getCachedTimeout() * 1000;
        int maxTimeout = AdConfigCache.getInstance().getTimeout();
        return millisTimeout >= maxTimeout ? maxTimeout : millisTimeout;
    }

    private void onTimeout(int timeout) {
        // Stored in whole seconds, the same unit the first timeout uses.
        timeoutSeconds.set(timeout / 1000);
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutSeconds.get()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            // Fallback is reported only if no load was reported. Setting primaryLoaded then makes
            // onAdLoaded reject any later load.
            if (!finished.get()) {
                primaryLoaded.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onFallback();
                }
            }
        }
    }

    private void onFirstTimeout(int timeout) {
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Recording the seconds lets a later secondary load pass the threshold check in its own
        // onAdLoaded. If the secondary has already loaded, it is reported now. A loaded primary
        // needs nothing here because it reported on arrival.
        timeoutSeconds.set(timeout / 1000);
        if (secondaryEnabled.get()) {
            listener.onAdLoaded();
        }
    }

    /**
     * Reads the splash config once and keeps it in seconds. -1 means not read yet, so a config
     * value of -1 is read again on each call.
     */
    public int getCachedTimeout() {
        if (cachedTimeout == -1) {
            cachedTimeout = SplashConfig.getInstance().getTimeout();
        }

        return cachedTimeout;
    }

    public void cancelTimeouts() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    public AdLoader2 getCurrentAd() {
        return currentAd;
    }

    public interface AdListener {
        void onVisibilityChanged(boolean isVisibility);

        void onPaused();

        void onResumed(boolean isVisibility);

        void onDismissed(boolean isVisibility);

        void onAdExpired();

        void onAdClicked();

        void onAdFailed(String errorMsg);

        void onAdLoaded();
    }

    public interface AdCallback {
        void onStateChanged(boolean isVisibility);

        void onHidden();

        public void onFallback();

        public void onFailed();

        public void onExpired();

        void onAdLoaded();
    }

    public static class UserGroupConfig {
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "timeout")
        public int timeout;

        /**
         * Splits userGroup on the decoded separator, which String.split treats as a regular
         * expression. Returns null when userGroup is absent.
         */
        public String[] getUserGroups() {
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }
}
