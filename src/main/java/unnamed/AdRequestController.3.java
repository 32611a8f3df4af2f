package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {

    private static final int BIT_1 = 1 << 0;
    private static final int BIT_2 = 1 << 1;
    private static final int BIT_4 = 1 << 2;
    private static final int BIT_8 = 1 << 3;
    private static final int BIT_16 = 1 << 4;
    private static final int BIT_32 = 1 << 5;
    private static final int BIT_64 = 1 << 6;
    private static final int BIT_128 = 1 << 7;
    private static final int BIT_256 = 1 << 8;
    private static final int BIT_512 = 1 << 9;
    private static final int BIT_1024 = 1 << 10;
    private static final int BIT_2048 = 1 << 11;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String logTag;
    public static long DEFAULT_TIMEOUT_MS = 5000;

    private final String positionId;

    private final String platformLabel;
    private final AtomicBoolean inFlight;

    private Context context;

    private final AdLoadController adCacheManager;

    private long lastShowTime;

    private long cacheTime;

    private long lastLoadTime;

    private String adUnitId;

    public String adPosition;

    private AdSlotState adCallback;
    private Transaction adCallback2;
    private CompositeAdListener adCallback3;
    private boolean loading = false;
    public volatile boolean adPending;
    private int retryCount;
    private String vAdPosId;
    private String adPositionTypeName;
    private LoaderNode adConfig2;
    private AdLoader currentLoader2;

    // Each exit path prints the elapsed time when it exceeds the threshold.
    private void performLoad() {
        long startCheck = System.currentTimeMillis();
        boolean abnormal = false;

        if (!AppBootstrap2.isAppInitialized()) {
            if (adCallback3 != null) {
                adCallback3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isLoading()) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        adPending = false;
        loading = false;

        AdConfig8 strategy = PositionCacheStore.loadSourceConfig();
        List<String> disabled = strategy != null ? strategy.closePositionList : null;

        if (disabled != null && disabled.size() > 0 && disabled.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adCallback3 != null) adCallback3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        adCacheManager.reset();

        if (isStarted()) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> scheduleFinish());
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isFlag1024Set()) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> schedulePostLoad());
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        lastLoadTime = SystemClock.uptimeMillis();

        PositionConfigBean posPolicy1 = PositionCacheStore.getPositionConfig(positionId);

        int modeId = posPolicy1 != null ? posPolicy1.getBidStrategyType() : 0;

        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Config.modeName(modeId));

        String sessionId = ReportHelper2.getSessionKey();
        adUnitId = sessionId;

        if (isStandardLoad()) {
            AdPositionStrategy basicInfo = new AdPositionStrategy();
            basicInfo.setPositionId(positionId);
            basicInfo.setSessionKey(sessionId);

            AdPositionStrategy baseInfo = basicInfo;
            ReportHelper2.reportBasicInfo2(baseInfo);

            if (posPolicy1 != null) {
                vAdPosId = posPolicy1.getVAdPosId();
                retryCount = posPolicy1.getAdPositionType();
                adPositionTypeName = posPolicy1.getAdPositionTypeName();

                adCacheManager.applyPositionConfig(posPolicy1, sessionId);
                adPosition = getKey();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdRequestQueue.getInstance().addRequest(vAdPosId, this)) {
                        LogUtil.logVerbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long consumed = System.currentTimeMillis() - startCheck;
                        if (consumed > 1716174039849L) {
                            abnormal = true;
                        }
                        if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        LogUtil.logVerbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            if (!inFlight.compareAndSet(false, true)) {
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long consumed = System.currentTimeMillis() - startCheck;
                if (consumed > 1716174039849L) {
                    abnormal = true;
                }
                if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (!isChainReady()) {
                AdLoader current = getCurrentLoader();
                if (current != null && !current.isInvalid() && !isBelowEcpmLimit(posPolicy1, current) && !PrioritizedLoader.isAvailable(current)) {
                    LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adCallback3 != null) adCallback3.onAdLoaded();
                    long consumed = System.currentTimeMillis() - startCheck;
                    if (consumed > 1716174039849L) {
                        abnormal = true;
                    }
                    if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            String chainId = getReportInfo() != null ? getReportInfo().getAdSource() : null;
            adCacheManager.onAdSuccess(chainId);

            if (posPolicy1 != null) {
                vAdPosId = posPolicy1.getVAdPosId();
                retryCount = posPolicy1.getAdPositionType();
                adPositionTypeName = posPolicy1.getAdPositionTypeName();

                AdLoader readyLoader = resolveLoader(posPolicy1, false);

                if (readyLoader != null) {
                    if (!isBelowEcpmLimit(posPolicy1, readyLoader)) {
                        dispatchLoad(posPolicy1, readyLoader, sessionId);

                        if (!Config.isOne(modeId)) {
                            Config servedConfig = Config.builder().withLabel(platformLabel).withCode(positionId).withText(sessionId).withRatio(getPriceScore()).withLevel(getLoadState()).withCount(modeId).build();
                            PositionConfigLoader.getInstance(context).loadConfig(servedConfig);
                        }
                        long consumed = System.currentTimeMillis() - startCheck;
                        if (consumed > 1716174039849L) {
                            abnormal = true;
                        }
                        if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
            }
        }

        if (isFlagEightSet() && posPolicy1 != null) {
            vAdPosId = posPolicy1.getVAdPosId();
            retryCount = posPolicy1.getAdPositionType();
            adPositionTypeName = posPolicy1.getAdPositionTypeName();
            adPosition = getKey();

            AdLoader cached = currentLoader2;
            if (cached != null) {
                startPreload(posPolicy1, cached);
                LogUtil.logVerbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isFlag128Set() && posPolicy1 != null) {
            vAdPosId = posPolicy1.getVAdPosId();
            AdLoader cmp = resolveLoader(posPolicy1, true);

            if (cmp != null && !isBelowEcpmLimit(posPolicy1, cmp)) {
                LogUtil.logDebugChunked(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCacheManager.applyBiddingStrategy(posPolicy1);

                if (adCallback3 != null) adCallback3.onAdLoaded();

                long consumed = System.currentTimeMillis() - startCheck;
                if (consumed > 1716174039849L) {
                    abnormal = true;
                }
                if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        getRecord(sessionId).setByteCount(SystemClock.uptimeMillis());

        Config.Builder builder = Config.builder().withLabel(platformLabel).withCode(positionId).withText(sessionId).withRatio(getPriceScore()).withLevel(getLoadState()).withCount(modeId);

        ConfigCallback callback = new AdSlotConfigCallback(this, sessionId);
        Config.Builder fetchConfig = builder.withDelegate(callback);

        boolean enabled = adCallback != null && adCallback.isEnabled();
        Config request = fetchConfig.withEnabled(enabled).build();

        PositionConfigLoader.getInstance(context).loadConfig(request);
        long consumed = System.currentTimeMillis() - startCheck;
        if (consumed > 1716174039849L) {
            abnormal = true;
        }
        if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
