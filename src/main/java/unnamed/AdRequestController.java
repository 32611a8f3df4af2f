package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {

    private static final int BIT_8 = 1 << 3;
    private static final int BIT_16 = 1 << 4;
    private static final int BIT_32 = 1 << 5;
    private static final int BIT_2 = 1 << 1;
    private static final int BIT_64 = 1 << 6;
    private static final int BIT_128 = 1 << 7;
    private static final int BIT_256 = 1 << 8;
    private static final int BIT_512 = 1 << 9;
    private static final int BIT_1024 = 1 << 10;
    private static final int BIT_2048 = 1 << 11;
    private static final int BIT_1 = 1 << 0;
    private static final int BIT_4 = 1 << 2;

    private final String adKey;

    private final String positionId;

    private LabelHolder adConfig;

    public volatile boolean adPending;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private int flags = 0;

    public static long defaultTimeoutMs = 5000L;
    private long requestStartTime;
    private long lastLoadTime;
    private boolean loaded;
    public String adPosition;
    private boolean started;
    private LoadSession loadSession;
    private PositionConfigCallback positionConfigCallback;
    private StringBuilder logBuilder;
    private long loadStartTime;
    private AdStatistics adStatistics;
    private BottomPoolItemHolder adSource;
    private String sessionId;
    private boolean flagRetry;
    private AdLoader succeedLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdListenerProxy adCallback3;
    private String adPositionTypeName;
    private AdPlatformConfig platformConfig;
    private String vAdPosId;
    private long showTime;
    private int retryCount;
    private List<AdLoadListener> loadListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final Map<String, ConfigSnapshot> recordMap = new ConcurrentHashMap<>();
    private boolean cancelled = false;
    private AdLoader winnerLoader = null;
    private Context context;
    private final Handler mainHandler;
    private ReportInfo adCallback;
    private String logTag;
    private final AtomicBoolean inFlight;
    private final AdLoadController adCacheManager;

    public AdRequestController(Context context, @NonNull LabelHolder adConfig) {
        this(context, adConfig, null, null);
    }

    private void finishLoadReport() {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adSource != null && adSource.getItem() != null) {
            String slotUuid = ReportHelper2.getSessionKey();
            ConfigSnapshot record = getRecord(slotUuid);
            record.setByteCount(SystemClock.uptimeMillis());
            if (adSource.getItem().isSuccess()) {
                new AdSlotConfigCallback(this, slotUuid).onPositionConfig(adSource.getItem());
            } else {
                new AdSlotConfigCallback(this, slotUuid).logEvent(-1, adSource.getItem().errorMsg);
            }
        } else if (adCallback3 != null) {
            adCallback3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportChain(AdRequestController adRequestController, String scheme) {
        long startTime = System.currentTimeMillis();
        adRequestController.reportChainType(scheme);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039851L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Chooses among the bidding, strategy and cached loaders and records which key the winner came from.
    private AdLoader pickLoader(PositionConfigBean position, boolean isResult) {
        long startTime = System.currentTimeMillis();
        AdLoader retLoaderBoolean = null;
        AdLoader retLoaderCache = null;
        AdLoader retLoaderStrategy = null;

        String key = getKey();
        String key2 = getBidKey();
        String key3 = getIndexString();

        boolean isMutex = getReportInfo() != null && getReportInfo().isActive();

        if (!isMutex && AdPositionManager.getInstance().isAdAllowed(positionId, position)) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retLoaderBoolean = AdLoaderPool.newLoaderCache().getCached(key2, false);
            if (retLoaderBoolean != null) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderBoolean.getName());
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderBoolean.getPrice());
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPositionManager.getInstance().loadPositionIfEnabled(key2);
            }
        } else {
            if (isMutex) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        retLoaderStrategy = AdLoaderPool.getStrategyPool().selectLoader(key3, getPositionId(), getRequestId(), false);
        boolean loaderAvailable = AdLoaderPool.getStrategyPool().isLoaderAvailable(key, key3);
        if (retLoaderStrategy != null) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderStrategy.getName());
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderStrategy.getPrice());
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (position.isEnableCache()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retLoaderCache = AdLoaderPool.getCachePool().getCachedLoader(key);
            if (retLoaderCache != null) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderCache.getName());
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderCache.getPrice());
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader tempLoader;
        tempLoader = pickHigherPriced(retLoaderCache, pickHigherPriced(retLoaderBoolean, retLoaderStrategy));
        if (retLoaderBoolean == null && retLoaderCache == null && !loaderAvailable) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            tempLoader = null;
        }
        if (tempLoader != null) {
            if(retLoaderBoolean != null && tempLoader != retLoaderBoolean) {
                retLoaderBoolean.getBidInfo().setPriceValue(retLoaderBoolean.getPrice());
                double price = tempLoader.getPrice();
                retLoaderBoolean.getBidInfo().setBidPriceValue(price);
            }
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempLoader.getName());
            if (!isResult) {
                tempLoader.markUsed();
            }
            if (tempLoader.isBid()) {
                adPosition = key2;
            } else if (tempLoader.isFallback()) {
                adPosition = key3;
            } else {
                adPosition = key;
            }
        }

        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039849L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tempLoader;
    }

    private void releaseResources() {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingFlag.set(true);
        if (adCallback3 != null) {
            adCallback3.setPrimary(null);
        }
        AdLoader loader = getCurrentLoader();

        if (loader != null) {

            if (!AdRequestQueue.getInstance().canLoad(this)) {
                LogUtil.logDebugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isReleasable()) {

                LogUtil.logDebugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }

        }
        context = null;

        adCallback = null;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String setAdPositionTypeName(AdRequestController adRequestController, String str) {
        long startTime = System.currentTimeMillis();
        adRequestController.adPositionTypeName = str;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public static String getAdKey(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        String adKey = adRequestController.adKey;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039851L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    public static int setRetryCount(AdRequestController adRequestController, int i) {
        long startTime = System.currentTimeMillis();
        adRequestController.retryCount = i;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    private void triggerLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adCacheManager.loadAd(this);
        if(inFlight.get()) {
            postToMainThread(new AdPlatformInfo(
                    500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean setFlagRetry(AdRequestController adRequestController, boolean z) {
        long startTime = System.currentTimeMillis();
        adRequestController.flagRetry = z;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return z;
    }

    public static String getVAdPosId(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        String str = adRequestController.vAdPosId;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public static Handler getMainHandler(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        Handler handler = adRequestController.mainHandler;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039851L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

}
