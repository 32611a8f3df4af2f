package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    private final String positionId;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private boolean loadingState;
    private long loadStartTime, lastLoadTime, configTime;
    private AdLoaderProvider adCache;
    private String adPositionTypeName;
    private final String requestTag;
    private String vAdPosId;
    private LoaderNode adConfig2;
    private AdLoader currentLoader2;
    private int retryCount;
    private Context context;
    private List<AdListener3> listeners = new CopyOnWriteArrayList<>();
    private static final int BIT_1 = 1, BIT_2 = 2, BIT_4 = 4, BIT_8 = 8, BIT_16 = 16,
            BIT_32 = 32, BIT_64 = 64, BIT_128 = 128, BIT_256 = 256, BIT_512 = 512,
            BIT_1024 = 1024, BIT_2048 = 2048;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long DEFAULT_TIMEOUT_MS = 5000;
    public String adPosition;

    public static class AdSlotConfigCallback implements ConfigCallback {

        private final String adId;
        private final AdRequestController manager;

        @Override
        public void onPositionConfig(final PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            if (manager == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174039846L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (manager.isLoading()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174039846L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getCallback(manager) != null) {
                getCallback(manager).onPositionConfig(bean);
            }
            setPositionKey(manager, bean.getVAdPosId());
            setAdPositionType(manager, bean.getAdPositionType());
            setAdPositionTypeName(manager, bean.getAdPositionTypeName());
            getAdCacheManager(manager).recordBeanWithTag(bean, adId);
            if (manager.isPreload() || manager.isFlag1024Set()) {
                manager.adPosition = String.valueOf(bean.getAdPositionType());
            } else {
                manager.adPosition = manager.getKey();
            }

            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                LogUtil.logInfo(ReportHelper2.TAG, manager.getDebugName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigCache2.getInstance().markForceRefresh();
            }

            if (manager.isStarted()) {
                if (!TextUtils.isEmpty(getVAdPosId(manager))) {
                    boolean canLoad = AdRequestQueue.getInstance().addRequest(getVAdPosId(manager), manager);
                    if (canLoad) {
                        LogUtil.logVerbose(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVAdPosId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716174039846L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.logVerbose(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVAdPosId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader loader = loadAdForBean(manager, bean, false);
                if (loader != null) {
                    startLoad(manager, bean, loader, adId);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174039846L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (manager.canReuseLoader() && getLoader(manager) != null) {
                preloadAd(manager, bean, getLoader(manager));
                LogUtil.logVerbose(getTag(manager), getPositionId(manager) + " " + getVAdPosId(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174039846L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!manager.isFlag128Set() || loadAdForBean(manager, bean, true) == null) {
                getAdCacheManager(manager).recordPending(bean);
                int position = bean.getAdPositionType();
                AdConfigCache2 configCache = AdConfigCache2.getInstance();
                int expireTime = configCache.getItem(position).expireDelay;
                ConfigSnapshot pack = manager.getRecord(adId);
                long currentTimeMillis = pack.getByteCount();
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    AdPositionStrategy data = AdPositionStrategy.fromBean(bean);
                    data.setSelection(manager.hashCode());
                    ReportHelper2.applyLimitConfig(data, bean);
                    data.setAdId(adId);
                    data.setPositionId(getPositionId(manager));
                    data.setUpdatedAt(SystemClock.uptimeMillis());
                    if (manager.isFlag4Set()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isPreload()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isFlag1024Set()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isShowing()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isFlag512Set()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isFlag2048Set()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        data.setFooter(bean.isConfigFromCache()
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    data.setActive2(bean.isConfigFromCache());
                    if (manager.isPreload()) {
                        data.setLastMark(getStartTime(manager));
                    } else {
                        data.setLastMark(SystemClock.uptimeMillis());
                    }
                    data.setLevel(0);
                    data.setExpireDelay(expireTime);
                    data.setFlagsBinary(manager.getFlagsBinary());
                    if (getPayloadProvider(manager) != null) {
                        data.setPayload(getPayloadProvider(manager).getPayload());
                    }
                    ReportHelper2.reportExtended(data);
                    LogUtil.logVerbose(getTag(manager), getPositionId(manager) + " " + getVAdPosId(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtils2.runOnMain(() -> notifyFailedWithBean(bean));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174039846L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                long updateTime = SystemClock.uptimeMillis();
                pack.setLastUpdate(updateTime);

                AdPositionStrategy data = AdPositionStrategy.fromBean(bean);
                data.setAdId(adId);
                data.setPositionId(getPositionId(manager));
                data.setFillAdTargetNum(bean.getFillAdTargetNum());
                data.setUpdatedAt(updateTime);
                if (manager.isFlag4Set()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isPreload()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag1024Set()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else if (manager.isShowing()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else if (manager.isFlag512Set()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag2048Set()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    data.setFooter(bean.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                data.setExpireDelay(expireTime);
                data.setActive2(bean.isConfigFromCache());
                data.setLocked(bean.isUsePresetCache());
                data.setName(bean.getUseLocalStgReason());
                data.setFlagsBinary(manager.getFlagsBinary());
                if (getPayloadProvider(manager) != null) {
                    data.setPayload(getPayloadProvider(manager).getPayload());
                }
                data.setPredictEcpmValue(manager.getPriceScore());
                ReportHelper2.applyLimitConfig(data, bean);
                pack.setTarget(data);
                AdPositionStrategy data2 = AdPositionStrategy.fromBean(bean);
                ReportHelper2.applyLimitConfig(data2, bean);
                data2.setAdId(adId);
                data2.setSelection(manager.hashCode());
                data2.setPositionId(getPositionId(manager));
                data2.setUpdatedAt(currentTimeMillis);
                if (manager.isFlag4Set()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isPreload()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag1024Set()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isShowing()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag512Set()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag2048Set()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    data2.setFooter(bean.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                data2.setActive2(bean.isConfigFromCache());
                data2.setName(bean.getUseLocalStgReason());
                if (manager.isPreload()) {
                    data2.setLastMark(getStartTime(manager));
                } else {
                    data2.setLastMark(SystemClock.uptimeMillis());
                }
                data2.setLevel(0);
                data2.setExpireDelay(expireTime);
                data2.setFlagsBinary(manager.getFlagsBinary());
                if (getPayloadProvider(manager) != null) {
                    data2.setPayload(getPayloadProvider(manager).getPayload());
                }
                ReportHelper2.reportExtended(data2);
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getRequestKey(manager));
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getPositionId(manager));
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getCpAdPosId());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getVAdPosId());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getAdPosName());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getStgId());
                LogUtil.logDebugChunked(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getPositionId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                storeLoader(manager, adId, bean);
                if (getLoadChain(manager) == null) {
                    LogUtil.logError(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtils2.runOnMain(() -> handleFailure());
                    long endTime3 = System.currentTimeMillis();
                    if (endTime3 - startTime > 1716174039846L) {
                        System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdRequestController.applyTag(manager, adId);
                LogUtil.logDebugChunked(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager));
                AdRequestController.setReady(manager, false);
                getLoadChain(manager).onReset();
                int num = manager.countLoaderChain();
                AdRequestController.getHandler(manager).removeCallbacksAndMessages(null);
                AdRequestController.getHandler(manager).postDelayed(() -> {
                    long startTime2 = System.currentTimeMillis();
                    resetRequest(manager);
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1716174039846L) {
                        System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }, getLoadChain(manager).getExpireTime() * num);
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1716174039846L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logDebugChunked(getTag(manager), getPositionId(manager) + " " + getVAdPosId(manager)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getAdCacheManager(manager).recordLoaded(bean);
            if (listener(manager) != null) {
                listener(manager).onAdLoaded();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039846L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        private AdSlotConfigCallback(String adId, AdRequestController manager) {
            this.adId = adId;
            this.manager = manager;
        }

    }
}
