package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequestController {

    private static final int BIT_8 = 1 << 3;

    private final String positionId;

    /**
     * 当前缓存的广告加载器对象。
     */
    private AdLoader currentLoader = null;

    private BottomPoolItemHolder adSource;
    /**
     * 高价广告配置对象
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdChainData adConfig2;

    private final LoaderNode adCacheManager;
    private boolean clickable;
    private long cacheTime;
    private long lastShowTime;

    public String adPosition;
    private Transaction adCallback2;
    private AdLoader currentLoader2;


    public void refreshState() {
        long stmp = System.currentTimeMillis();
        //重置状态
        resetFlags();
        addFlags(256);
        addFlags(32);
        performLoad();
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039848L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchAdEvent(String adPosition) {
        long stmp = System.currentTimeMillis();
        AdLoaderProvider adCache = getAdCache();
        if (isPreload()) {
            AdLoaderPool.newLoaderCache().register(adPosition, adCache);
        } else if (isFlag1024Set()) {
            AdLoaderPool.defaultFactory().register(adPosition, adCache);
        } else {
            AdLoaderPool.newDefaultStore().register(adPosition, adCache);
        }
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039850L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long stmp = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem = this.highEcpmItem;
        if (highEcpmItem == null) {
            long etmp = System.currentTimeMillis();
            long dtmp = etmp - stmp;
            if (dtmp > 1716174039848L) {
                System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double val = highEcpmItem.bidLimitEcpm;
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039848L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public void setAdSource(BottomPoolItemHolder adSource) {
        long stmp = System.currentTimeMillis();
        //清理标记
        resetFlags();
        this.adSource = adSource;
        addFlags(1024);
        performLoad();
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039848L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long lastShowTime, long cacheTime) {
        long stmp = System.currentTimeMillis();
        //清理标记
        resetFlags();
        addFlags(64);
        //设置高价广告信息
        this.highEcpmItem = highEcpmItem;
        this.lastShowTime = lastShowTime;
        this.cacheTime = cacheTime;
        performLoad();
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039848L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized void loadAd(String adPosition) {
        long stmp = System.currentTimeMillis();
        //根据广告位获取状态快照对象
        ConfigSnapshot record = getRecord(adPosition);
        boolean running = record.isRunning();
        int port = record.getCount();
        int rank = record.getLevel();
        int size = record.getIndex();
        String note = record.getLabel();
        AdPositionStrategy target = record.getTarget();
        int mode = target.getMode();
        boolean active2 = target.isActive4();
        String name = target.getName();
        target.setPredictIdField(adCacheManager.getPredictId());
        boolean needUpdate = false;
        if (!running) {
            AdLoader currentLoader = getCurrentLoader();
            long lastMark = target.getExpiry();
            long currentTime = SystemClock.uptimeMillis();
            AdLoader cachedLoader = this.currentLoader;
            // 只有当缓存加载器的 存储key和 当前一致时才作为兜底缓存
            if (cachedLoader != null) {
                if (cachedLoader.getCacheKey().equals(adPosition)) {
                    if (currentLoader == null || currentLoader.getEcpm() < cachedLoader.getEcpm()) {
                        currentLoader = cachedLoader;
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId());
                    }
                }
            }

            if (currentLoader != null) {
                AdPositionStrategy adopter;
                if (currentLoader.isShared() && !currentLoader.getCacheKey().equals(adPosition)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isFlag4Set()) {
                        target.setStgIdLabel(target.getPath2());
                        target.setEmail(target.getRegion());
                        target.setScale2(target.getRatio());
                        target.setLocale(target.getStgIdValue());
                        target.setElapsed(SystemClock.elapsedRealtime() - adCallback2.getTimestamp());
                    }
                    adopter = target;
                } else {
                    adopter = currentLoader.getStrategy();
                    adopter.setPath(currentLoader.getSourceId());
                    if (isFlag4Set()) {
                        adopter.setStgIdLabel(currentLoader.getSourceId());
                        adopter.setEmail(currentLoader.getSourceInfo().getRegion());
                        adopter.setScale2(currentLoader.getEcpm());
                        adopter.setLocale(currentLoader.getStrategy().getStgIdValue());
                        adopter.setElapsed(currentLoader.getLoadedTime() - adCallback2.getTimestamp());
                    }
                }
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter.getPath2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter.getRatio());
                fillReportStatus(adopter, getConfig());

                //广告位上报标识优先级最高
                if (isFlag4Set()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adopter.setSource2(adCallback2.getSource());
                    adopter.setOwner(adCallback2.getOwner());
                    adopter.setScore2(adCallback2.getScore());
                    adopter.setLabel2(adCallback2.getLabel());
                } else if (isPreload()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512Set()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (currentLoader.getAdInfo() != null) {
                    adopter.setSelection(currentLoader.getAdInfo().hashCode());
                }
                adopter.setEnabled(target.getEnabled());
                adopter.setPort(port);
                adopter.setRank(rank);
                adopter.setSize(size);
                adopter.setNote(note);
                adopter.setMode(mode);
                adopter.setActive2(active2);
                adopter.setName(name);
                //重置广告加载超时时间
                long startTime = record.getLastUpdate();
                long buffer = currentTime - startTime;
                if (buffer <= 0) {
                    buffer = SystemClock.uptimeMillis() - startTime;
                }
                this.adCacheManager.setTimeoutMillis(buffer);
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter.getPath2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + buffer);
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                ReportHelper2.reportFull(adopter, startTime, currentTime, buffer);
                record.setRunning(true);
                if (record.isEnabled()) {
                    record.setEnabled(false);
                    //提交单链条数据
                    this.adCacheManager.beginCommit(adConfig2);
                }
                AdPositionStrategy adopter2 = currentLoader.getStrategy();
                BidRecordCache.getInstance().recordBid(true, adopter2.getPositionKey(), currentLoader.getPlatform(),
                        adopter2.getType(), currentLoader.getSourceId(), currentLoader.getBidMode(), adopter2.getRequestTag(),
                        adopter2.getRegion(), false, System.currentTimeMillis());
            } else {
                AdPositionStrategy adopter3 = target;
                fillReportStatus(target, getConfig());
                //广告位上报标识优先级最高
                if (isFlag4Set()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreload()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512Set()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                adopter3.setSelection(hashCode());
                adopter3.setPort(port);
                adopter3.setRank(rank);
                adopter3.setSize(size);
                adopter3.setNote(note);
                adopter3.setLastMark(SystemClock.uptimeMillis());
                ReportHelper2.reportFull(adopter3, lastMark, currentTime, adopter3.getRemaining2());
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter3.getRemaining2());
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                adCacheManager.setTimeoutMillis(adopter3.getRemaining2());
                //开启单链条任务事务
                record.setRunning(true);
                if (record.isEnabled()) {
                    record.setEnabled(false);
                    //提交单链条数据
                    this.adCacheManager.beginCommit(adConfig2);
                }
            }
            needUpdate = true;
        } else {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //分发事件
        dispatchAdEvent(this.adPosition);
        if (needUpdate) {
            //显示当前广告内容
            showLoadedAd(null);
        }
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039849L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
