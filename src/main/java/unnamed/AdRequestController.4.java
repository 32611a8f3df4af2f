package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long DEFAULT_TIMEOUT_MS = 5 * 1000;
    private static final int BIT_1 = 1 << 0;
    private static final int BIT_2 = 1 << 1;
    private static final int BIT_4 = 1 << 2;
    private static final int BIT_16 = 1 << 4;
    private static final int BIT_1024 = 1 << 10;
    private static final int BIT_2048 = 1 << 11;
    private final String positionId;
    private final String slotKey;
    private String vAdPosId;
    private int retryCount;
    private long cacheTime;
    private long lastLoadTime;
    private long lastShowTime;
    private int flags = 0;
    private boolean isLoading;
    private boolean clickable;
    private String adUnitId;
    private Context context;
    private AdSlotState adCallback;
    private LabelHolder adConfig;
    private BottomPoolItemHolder adSource;
    private ConfigCallback adConfigProvider;
    private final AdLoadController adCacheManager;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private LoaderNode adConfig2;
    private List<AdListener5> listeners = new CopyOnWriteArrayList<>();
    private Transaction adCallback2;
    private CompositeAdListener adCallback3;
    private String logTag;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private AdLoader currentLoader2;
    private final AtomicBoolean inFlight;

    private void dispatchLoad(PositionConfigBean config, AdLoader loader, String key) {
        long startTime = System.currentTimeMillis();
        Tile params = new Tile();
        params.setConfig(this);
        params.setTitle(this.positionId);
        params.setOverlay(adCallback3);
        params.setContext(context);
        params.setSource(adCallback);
        params.setDescription(config.getStgId());
        params.setIndex(config.getAdPositionType());
        params.setLabel(key);
        params.setCount(loader.getLoadMode() == 0 ? 0 : 1);
        AdRequestController controller = loader.getRequestController();
        if (controller != null) {
            controller.clickable = true;
            if (controller.isFlag4Set() || controller.isPreload()) {
                if (controller.isPreload()) {
                    loader.getStatBean().setModuleId(config.getModuleId());
                    loader.getStatBean().setModuleName(config.getModuleName());
                    loader.getStatBean().setAdPosName(config.getAdPosName());
                    loader.getStatBean().setAdPositionType(config.getAdPositionType());
                    loader.getStatBean().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    loader.getStatBean().setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getStatBean().setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        adConfig2 = AdLoaderChain.create(params, loader);
        clickable = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderDesc());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState());
        adCacheManager.applyBiddingStrategy(config);
        adConfig2.onReset();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleFinish() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::notifyLoadResult);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startPreload(PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Tile params = new Tile();
        params.setConfig(this);
        params.setTitle(this.positionId);
        params.setOverlay(adCallback3);
        params.setContext(context);
        params.setSource(adCallback);
        params.setDescription(config.getStgId());
        params.setIndex(config.getAdPositionType());
        params.setCount(loader.getLoadMode() == 0 ? 0 : 1);
        params.setLabel(loader.getSourceLabel());
        adConfig2 = AdLoaderChain.create(params, loader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderDesc());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState());
        adCacheManager.applyStrategy(config);
        adConfig2.onReset();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void schedulePostLoad() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::performPostLoad);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setPositionKey(AdRequestController $this, String vAdPosId) {
        long startTime = System.currentTimeMillis();
        $this.vAdPosId = vAdPosId;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    public static ConfigCallback getCallback(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        ConfigCallback temp = $this.adConfigProvider;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdLoadController getAdCacheManager(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        AdLoadController temp = $this.adCacheManager;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 沿链路逐层检查各节点的加载器数量，据此为该位置记录链路类型
     */
    private void reportChainType(String vAdPosId) {
        long startTime = System.currentTimeMillis();
        boolean destiny = adConfig2 instanceof AbstractAdController;
        boolean hasSingle = false;
        boolean hasAggregate = false;
        LoaderNode current = adConfig2;
        while (current != null) {
            if (current.countLoaders() < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasAggregate) {
                hasAggregate = true;
            }
            /**
             * 单 Loader控制器已出现 且 多 Loader控制器已出现 → 跳出整条链查询
             */
            if (hasSingle && hasAggregate) {
                break;
            }
            current = current.getParent();
        }
        String chainType;
        if (hasAggregate) {
            chainType = destiny ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            chainType = destiny ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        getRecord(vAdPosId).setLabel(chainType);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039848L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String vAdPosId = ReportHelper2.getSessionKey();
            getRecord(vAdPosId).setByteCount(lastShowTime);
            if (highEcpmItem.isSuccess()) {
                new AdSlotConfigCallback(this, vAdPosId).onPositionConfig(highEcpmItem);
            } else {
                new AdSlotConfigCallback(this, vAdPosId).logEvent(-1, highEcpmItem.errorMsg);
            }
        } else {
            // 没有高价位配置时直接回调失败
            CompositeAdListener listener = adCallback3;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isLoadingNow(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        boolean temp = $this.isLoading;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039851L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static String getPositionId(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        String temp = $this.positionId;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static void preloadAd(AdRequestController $this, PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        $this.startPreload(config, loader);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039851L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runPendingLoad(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        $this.resetState2();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void unlockAndRegister() {
        long startTime = System.currentTimeMillis();
        inFlight.compareAndSet(true, false);
        if (!isLoading) {
            AdRequestQueue.getInstance().failPending(this);
        }
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startLoad(AdRequestController $this, PositionConfigBean config, AdLoader loader, String key) {
        long startTime = System.currentTimeMillis();
        $this.dispatchLoad(config, loader, key);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039851L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdRequest(PositionConfigBean config, int weight) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy report = new AdPositionStrategy();
        if (adCallback != null) {
            report.setSessionId(adCallback.getSessionId());
            report.setPositionId(this.positionId);
            report.setSourceSessionId(adCallback.getSessionId());
            report.setTraceId(adCallback.getTraceId());
        }
        if (config == null) {
            config = PositionCacheStore.getPositionConfig(this.positionId);
        }
        if (config != null) {
            report.setCpAdPosId(config.getCpAdPosId());
            report.setVAdPosId(config.getVAdPosId());
            report.setVadPosName(config.getVadPosName());
            report.setAdPosName(config.getAdPosName());
            report.setAdPositionType(config.getAdPositionType());
            report.setAdPositionTypeName(config.getAdPositionTypeName());
            report.setEventType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setWeight(String.valueOf(weight));
            report.setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setStgId(config.getStgId());
            report.setStgName(config.getStgName());
            report.setCrowdId(config.getCrowdId());
            report.setModuleId(config.getModuleId());
            report.setModuleName(config.getModuleName());
            report.setEcpmLimit(config.getEcpmLimit());
            report.setAdUnitId(adUnitId);
        }
        ReportHelper2.report(report, getConfig(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRequestResult(AdPlatformInfo result) {
        long startTime = System.currentTimeMillis();
        adCacheManager.onLoadResult(this, getCurrentLoader(), result);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlags(int flag) {
        long startTime = System.currentTimeMillis();
        flags |= flag;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039848L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportStatus(AdPositionStrategy report, StatusInfo record) {
        long startTime = System.currentTimeMillis();
        report.setEncoding(record.getEncoding());
        if (isFlag4Set()) {
            report.setLoadStatus(3);
        } else if (isPreload()) {
            report.setLoadStatus(4);
        } else if (isLoaded() || hasError()) {
            if (isShowing()) {
                report.setLoadStatus(1);
            } else if (isFlag512Set()) {
                report.setLoadStatus(2);
            } else if (isFlag2048Set()) {
                report.setLoadStatus(2);
            } else {
                report.setLoadStatus(0);
            }
        } else {
            report.setLoadStatus(0);
        }
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleResponse(AdRequestController $this, AdPlatformInfo config) {
        long startTime = System.currentTimeMillis();
        $this.postToMainThread(config);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LoaderNode getLoadChain(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        LoaderNode temp = $this.adConfig2;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039851L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }
}
