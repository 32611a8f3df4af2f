package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// Declared in other parts of this class and used here:
//   private void runScheduledTask()
//   private void performLoad()
//   private void addFlags(int flag)
//   private boolean hasFlag(int flag)
//   private void releaseLoader(AdLoader loader)
//   private void resetFlags()
//   public boolean isShowing()
//   public void loadAds(Activity activity, int requestCode, AdSlotState slotState)
//   public boolean isFlag512Set()
//   public boolean isFlag2048Set()
//   public AdLoaderProvider getAdCache()
//   public AdLoader getCurrentLoader()
//   public boolean isFlag4Set()
public class AdRequestController {

    private BottomPoolItemHolder adSource;
    private final AdLoadController adCacheManager;
    private final Handler mainHandler;
    public volatile boolean adPending;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final Map<String, ConfigSnapshot> loadersByKey = new ConcurrentHashMap<>();
    private final String positionId;
    private int retryCount;
    private int flags = 0;
    private boolean flagRetry;
    private LoaderNode adConfig2;

    private AdSlotState adCallback;

    private CompositeAdListener adCallback3;

    private AdLoader currentLoader = null;

    private AdLoader currentLoader2;

    private String vAdPosId;

    private String logTag;

    private AdLoaderProvider adCache;

    private StringBuilder logBuilder;

    private String adUnitId;

    public AdListener4 getListener() {
        long startTime = System.currentTimeMillis();

        CompositeAdListener listener = this.adCallback3;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public boolean isCapped(String key) {
        long startTime = System.currentTimeMillis();

        boolean running = getSnapshot(key).isRunning();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String defaultKey = positionId;
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716174039848L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultKey;
        }
        String virtualKey = vAdPosId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return virtualKey;
    }

    public void notifyClosed() {
        long startTime = System.currentTimeMillis();

        CompositeAdListener listener = this.adCallback3;
        if (listener != null) {
            listener.onAdClosed();
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isUsed()) {
            //当前加载器使用过之后，就立即释放
            releaseLoader(loader);
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void incrementShowCount(String key) {
        long startTime = System.currentTimeMillis();
        ConfigSnapshot snapshot = getSnapshot(key);
        snapshot.setCount(snapshot.getCount() + 1);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagEightSet() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(8);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public String getFlagsBinary() {
        long startTime = System.currentTimeMillis();
        String binary = Integer.toBinaryString(flags);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }

    public String getRecordTag(String key) {
        long startTime = System.currentTimeMillis();
        String label = getSnapshot(key).getLabel();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setSceneId(String tag) {
        long startTime = System.currentTimeMillis();
        this.logTag = tag;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCacheExpiry(String key) {
        long startTime = System.currentTimeMillis();

        long cacheStartTime = adCacheManager.getStartTime(key);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheStartTime;
    }

    public boolean isFlagFourSet() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(4);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public void loadAd2(Activity activity, int secondId){
        long startTime = System.currentTimeMillis();
        loadAds(activity, secondId, null);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ConfigSnapshot getSnapshot(String key) {
        long startTime = System.currentTimeMillis();
        // 获取统计信息，如果不存在则创建新的
        ConfigSnapshot snapshot;
        if (loadersByKey.containsKey(key)) {
            snapshot = loadersByKey.get(key);
        } else {
            snapshot = new ConfigSnapshot();
            snapshot.setActive(ConfigCenter.getInstance().shouldSample(positionId));
            loadersByKey.put(key, snapshot);
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return snapshot;
    }

    public void incrementClickCount(String key) {
        long startTime = System.currentTimeMillis();
        ConfigSnapshot snapshot = getSnapshot(key);
        snapshot.setIndex(snapshot.getIndex() + 1);

        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAll() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2048);
        addFlags(2);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderNode getConfig2() {
        long startTime = System.currentTimeMillis();
        LoaderNode config = adConfig2;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }


    public AdSlotState getReportInfo() {
        long startTime = System.currentTimeMillis();
        AdSlotState slotState = adCallback;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    public void scheduleReset(){
        long startTime = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::runScheduledTask, false);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetWithMask32() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(32);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  判断广告的价格是否小于广告的最低价格
     */
    public boolean isBelowEcpmLimit(PositionConfigBean configBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (null != adLoader) {
        if (adLoader.isBidding()) {
            if (null == configBean){
                configBean = PositionCacheStore.getPositionConfig(positionId);
            }
            double ecpmLimit;
            if (null == configBean){
                ecpmLimit = -1;
            }else{
                ecpmLimit = configBean.getBidEcpmLimit();
            }
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            if (adLoader.getEcpm() < ecpmLimit) {
                result = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean loading = loadingFlag.get();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    public void syncLoaderStats(String label, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // 同步统计信息
        ConfigSnapshot snapshot = getSnapshot(label);
        ReportInfo source = loader.getReportInfo();
        ReportInfo target = snapshot.getTarget();
        if (null != target) {
        target.setNote2(source.getNote2());
        target.setCrowdId(source.getCrowdId());
        target.setTag2(source.getRegion());
        target.setPath(source.getPath2());
        target.setScore(source.getScore());
        target.setRate(source.resolveRatio());
        target.setActive(source.getActive());
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = retryCount;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(1024);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public AdLoader createLoader(String adUnitId, String channelType, int priority) {
        long startTime = System.currentTimeMillis();
        AdLoader fbLoader = getAdCache().obtainLoader(adUnitId, channelType, priority);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fbLoader;
    }

    public void resetWithMask512() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(2);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getFallbackLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = currentLoader;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public int getLoadState() {
        long startTime = System.currentTimeMillis();

        if (isFlagFourSet()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (isFlag4Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isShowing()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isFlag512Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isFlag1024Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (isFlag2048Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void resetWithMask128() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2);
        addFlags(128);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetWithMask256() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(256);
        addFlags(2);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyRecordConfig(String label, AdParams.Placement config) {
        long startTime = System.currentTimeMillis();
        if (null == config) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039849L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReportInfo target = getSnapshot(label).getTarget();
        if(null != target) {
        target.setSlug(config.slug);
        target.setDisplayName(config.displayName);
        target.setWeight(config.weight);
        target.setRatio(config.ratio);
        target.setSessionId(config.sessionId);
        target.setCount2(2);
        if (target.getSelectedIndex() > 0) {
            target.setCount2(target.getSelectedIndex());
        } else
        {
            target.setCount2(2);
        }
        if (null != config.grid) {
            target.setCount(config.grid.getIndex());
            target.setRange(config.grid.getColumns(), config.grid.getRows());
        }
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
