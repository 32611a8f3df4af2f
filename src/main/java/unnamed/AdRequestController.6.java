package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestController {

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int BIT_1 = 0x1;
    private static final int BIT_2 = 0x2;
    private static final int BIT_4 = 0x4;
    private static final int BIT_8 = 0x8;
    private static final int BIT_32 = 0x20;
    private static final int BIT_64 = 0x40;
    private static final int BIT_128 = 0x80;
    private static final int BIT_1024 = 0x400;
    private static final int BIT_2048 = 0x800;

    private String adPositionTypeName;

    private String logTag;
    private String adUnitId;
    public String adPosition;
    private int retryCount;
    private boolean configRequestFailed;

    private String vAdPosId;
    private final String positionId;
    private LoaderNode adConfig2;
    private List<AdListener5> listeners = new CopyOnWriteArrayList<>();
    private AdParams adConfig;

    private int flags = 0;//状态码
    public volatile boolean adPending;
    private AdLoader currentLoader = null;

    private CompositeAdListener adCallback3;

    private AdLoader currentLoader2;
    private ConfigCallback adConfigProvider;
    private long lastShowTime;
    private AdContainer adCallback;
    private PriceInfo adCallback2;
    private long loadStartTime;

    private void clearFlags(int flag) {
        flags &= ~flag;
    }

    public static void callFinishRequest(AdRequestController controller) {
        controller.finishRequest();
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getRetryCountText() {
        return String.valueOf(retryCount);
    }

    /**
     * 是否已经启动
     */
    public boolean isStarted() {
        return hasFlag(BIT_1);
    }

    public boolean isFlag256Set() {
        return hasFlag(256);
    }

    public boolean isPreload() {
        return hasFlag(BIT_64);
    }

    public void loadWithLoader(AdLoader loader) {
        resetFlags();
        addFlags(BIT_8);
        this.currentLoader2 = loader;
        performLoad();
    }

    public boolean canHandle(AdLoader loader) {
        return adConfig2 != null && adConfig2.contains(loader);
    }

    public String getReportTag() {
        return logTag;
    }

    public boolean isChainReady() {
        boolean isReady = true;
        LoaderNode node = adConfig2;
        // adConfig2 作为链表头
        while (node != null) {
            if (!node.isReady()) {
                isReady = false;
                break;
            }
            node = node.getNext();
        }
        return isReady;
    }

    public AdConfig getAdInfo() {
        AdLoader loader = getCurrentLoader(); // current
        return loader != null ? loader.getAdConfig() : null;
    }


    /****************************** 广告加载 ******************************/

    public void setAdCallback(PriceInfo priceInfo) {
        resetFlags();
        addFlags(BIT_4);
        this.adCallback2 = priceInfo;
        performLoad();
    }

    public void loadAd(Activity activity, int adPositionType) {
        if (!isLoading() && flags != 0) {
            PositionConfigBean configBean = PositionCacheStore.getPositionConfig(positionId);
            if (configBean == null) {
                this.adConfigProvider = new ConfigCallback() {
                    @Override
                    public void onPositionConfig(PositionConfigBean configBean) {
                        showAdTimed(AdRequestController.this, activity, adPositionType, configBean);
                    }

                    @Override
                    public void logEvent(int code, String msg) {
                        if (getErrorListener(AdRequestController.this) != null) {
                            AdLoadInfo adLoadInfo = new AdLoadInfo();
                            adLoadInfo.setPriority(code);
                            adLoadInfo.setPlatformName(msg);
                            getErrorListener(AdRequestController.this).onAdDispatch(adLoadInfo);
                        }

                    }
                };
                if (configRequestFailed) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                    adConfigProvider.logEvent(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                }
            } else {
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                loadAndShow(activity, adPositionType, configBean);
            }
        }
    }

    public void loadAdDefault(Activity activity, AdContainer adContainer) {
        loadAds(activity, -1, adContainer);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void initPipeline(final AdListener5 listener) {
        adCallback3 = new CompositeAdListener(listener, listeners) {

            @Override
            public void onAdLoaded() {
                AdLoader adLoader = AdRequestController.this.getCurrentLoader();
                LogUtil.logDebugChunked(getTag(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader != null ? adLoader.getCurrentLoader() : -1));
                if (AdRequestController.this.isBelowEcpmLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                if (AdRequestController.this.isStarted()) {
                    AdReportLogger.logLoaderInfo(getPositionIdOf(AdRequestController.this), AdRequestController.this.getCurrentLoader());
                }

                runPendingLoad(AdRequestController.this);
                super.onAdLoaded();

                if (!AdRequestController.this.isLoading()) {
                    return;
                }

                // 加载成功的广告需要缓存
                if (adLoader != null && !adLoader.isShown() && !adLoader.isInvalid()) {
                    if (adLoader.getEcpm() != 0) {
                        if (AdRequestController.this.isPreload()) {
                            AdLoaderPool.newLoaderCache().cacheLoader(AdRequestController.this.adPosition, adLoader);
                        } else {
                            AdLoaderPool.newDefaultStore().storeLoader(AdRequestController.this.adPosition, adLoader);
                        }
                    }
                }
            }

            @Override
            public void onAdDispatch(AdLoadInfo adLoadInfo) {
                AdReportLogger.logSourceInfo(getPositionIdOf(AdRequestController.this), adLoadInfo);
                handleResponse(AdRequestController.this, adLoadInfo);
                super.onAdDispatch(adLoadInfo);
            }

            @Override
            public void onAdFailed(String error) {
                LogUtil.logDebugChunked(getTag(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdRequestController.this.isStarted()) {
                    AdReportLogger.logPosition(getPositionIdOf(AdRequestController.this), error);
                }
                runPendingLoad(AdRequestController.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                    AdRequestController.this.adPending = true;
                }
                super.onAdFailed(error);
            }

            @Override
            public void onAdClosed() {
                setClosed(AdRequestController.this, true);
                super.onAdClosed();
            }


            @Override
            public void onAdStart() {
                AdReportLogger.logMessage(getPositionIdOf(AdRequestController.this));
                ThreadUtils2.runOnMain(this::refreshCurrentLoader);
                super.onAdStart();
            }

            private void refreshCurrentLoader() {
                getAdCacheManager(AdRequestController.this).forceRefresh(AdRequestController.this, AdRequestController.this.getCurrentLoader());
            }
        };
    }

    public void addListener(AdListener5 adListener) {
        listeners.add(adListener);
    }
}
