package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestController {

    // 标志位常量
    private static final int BIT_128 = 1 << 7;
    private static final int BIT_2 = 1 << 1;
    private static final int BIT_64 = 1 << 6;
    private static final int BIT_32 = 1 << 5;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 为 true 时，已有加载器直接继续加载
    private boolean continueLoading;

    private boolean clickable;

    private LoaderSelector loaderSelector;

    // 最后加载时间（uptimeMillis）
    private long lastLoadTime;

    private LoaderNode adConfig2;

    private String requestTag;

    private boolean flagRetry;

    private CompositeAdListener adCallback3;

    private String adPositionTypeName;

    private AdPositionHelper positionHelper;

    private String vAdPosId;

    private long lastShowTime;

    private int retryCount;

    private int flags = 0;

    // 加载器缓存表
    private final Map<String, ConfigSnapshot> loadersByKey = new ConcurrentHashMap<>();

    private boolean loading = false;

    private AdLoader currentLoader = null;

    private Context context;

    private final String scene;

    // 广告位标识
    private final String positionId;

    private ConfigCallback adConfigProvider;

    private LabelHolder adConfig;

    private String logTag;

    private final AdLoadController adCacheManager;

    public static void callLoadAndShow(AdRequestController controller, Activity activity, int adPositionType, PositionConfigBean cfg) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadAndShow(activity, adPositionType, cfg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ConfigCallback getAdConfigProvider(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigCallback callback = controller.adConfigProvider;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static boolean setContinueLoading(AdRequestController controller, boolean continueLoading) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.continueLoading = continueLoading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return continueLoading;
    }

    public static AdLoader callObtainLoader(AdRequestController controller, PositionConfigBean cfg, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = controller.obtainLoader(cfg, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private void requestAd(String source, PositionConfigBean cfg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cfg.getAdConfig() == null && !cfg.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.adConfig2 != null) {
            // 调试模式下，已有未失效的广告时又收到新请求，给出提示
            if (AppBootstrap2.isDebugMode()) {
                AdLoader currla = getCurrentLoader();
                if (currla != null && !currla.isInvalid() && !this.flagRetry) {
                    LogUtil.logError(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.logError(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            this.flagRetry = false;
            this.adConfig2.release();
        }
        long loadTimeout = SystemClock.uptimeMillis() - this.lastLoadTime;
        boolean isBidding = loadingOrFlagged() || isFlag4Set() || hasError() || isPreload() || isFlag1024Set();
        AdChainFactory.AdRequestParams params = new AdChainFactory.AdRequestParams();
        params.sceneTag = source;
        params.scene = this.scene;
        params.isBidding = isBidding;
        params.context = this.context;
        params.adContext = this;
        params.positionConfig = cfg;
        params.callback = this.adConfig;
        params.loadTimeout = loadTimeout;
        this.adConfig2 = AdChainFactory.buildAdChain(params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastShowTime(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastShowTime = controller.lastShowTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastShowTime;
    }

    /**
     * 以原有配置重新创建一个控制器
     */
    public static AdRequestController recreate(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppBootstrap2.getAppContext();
        }
        ConfigCallback callback = controller.adConfigProvider;
        if (callback != null) {
            callback.reset();
        }
        AdRequestController newController = new AdRequestController(context, controller.adConfig, controller.adConfigProvider);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newController;
    }

    public static String getLogTag(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = controller.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 加载广告并展示
     * 已有加载器时继续加载，否则选择加载器展示，失败时上报
     */
    private void loadAndShow(Activity activity, int adPositionType, PositionConfigBean cfg) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.positionId)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.adConfig2 != null)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.continueLoading)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this).toString());
        if (!this.isLoading() && this.flags != 0 && cfg != null) {
            AdLoader loader = this.getCurrentLoader();
            if (this.continueLoading && loader != null) {
                this.loading = true;
                this.currentLoader = loader;
                this.loadAd2(activity, adPositionType);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039850L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            this.vAdPosId = cfg.getVAdPosId();
            this.retryCount = cfg.getAdPositionType();
            this.adPositionTypeName = cfg.getAdPositionTypeName();
            AdLoader selectedLoader = this.selectBestLoader();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + selectedLoader);
            if (selectedLoader != null && !selectedLoader.isInvalid() && !isBelowEcpmLimit(cfg, selectedLoader)) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdSource()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.isShown()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.isExpired()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.needsReload()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.isCached()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.isLoadFailed()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestTag);
                // 需要重新加载的处理
                if (selectedLoader.needsReload()) {
                    selectedLoader = selectedLoader.reloadWith(activity, this, this.adConfigProvider, this.requestTag, this.adCallback3);
                    if (selectedLoader != null) {
                        LoaderNode chain = this.adConfig2;
                        if (chain != null) {
                            selectedLoader.bindChain(chain);
                        }
                    }
                }
                if (selectedLoader != null) {
                    this.adCacheManager.markStartTime(this, this.positionId, this.requestTag);
                    this.loading = true;
                    this.currentLoader = selectedLoader;
                    LoaderNode chain = this.adConfig2;
                    String placementId;
                    if (chain != null) {
                        placementId = chain.getPlacementId();
                    } else {
                        placementId = getAdUnitId();
                    }
                    ReportHelper2.reportStringPair(this.positionId, placementId);

                    // 展示广告
                    selectedLoader.showWithActivity(activity, adPositionType, true);
                    ConfigSnapshot record = getRecord(placementId);
                    if (record != null && record.isRunning()) {
                        showLoadedAd(cfg);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174039850L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            // 没有可用的加载器：上报并通知失败
            reportAdRequest(cfg, adPositionType);
            if (this.adCallback3 != null) {
                AdErrorInfo error = new AdErrorInfo();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.adCallback3.onAdFailed(error);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = (this.flags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    private void releaseLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.release();
        loader.clearCallbacks();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static CompositeAdListener getAdListener(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        CompositeAdListener listener = controller.adCallback3;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
