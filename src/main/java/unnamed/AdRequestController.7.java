package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequestController {
    private boolean isLoading;
    public String adPosition;
    private boolean clickable;
    private Transaction adCallback2;
    private AdLoaderChain adConfig;
    private StringBuilder logBuilder;
    private LoaderNode adConfig2;
    private AdLoader currentLoader2;
    private AdLoaderProvider adCache;
    private int retryCount;
    // 默认为零， 当前状态
    private int flags = 0;
    private boolean loading = false;
    private AdLoader currentLoader = null;
    private Context context;
    private final String positionId;
    private AdSlotState adCallback;
    private String logTag;
    private final AdLoadController adCacheManager;

    // Counts the loaders linked from the current chain, unwrapping a delegating chain first.
    public int getChainLength() {
        long performance222l36diff = System.currentTimeMillis();
        LoaderNode chain = this.adConfig2;
        if (chain instanceof DelegatingLoaderChain) {
            chain = ((DelegatingLoaderChain) chain).getDelegate();
        }
        int count = 0;
        while (chain != null) {
            chain = chain.getNext();
            count++;
        }
        long performanceEnd222l36diff = System.currentTimeMillis();
        long performancel36diff = (long)(performanceEnd222l36diff - performance222l36diff);
        if (performancel36diff > 1716174039848L) {
            System.out.println(performancel36diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return count;
    }

    public boolean isFlag128Set() {
        long performance222l37diff = System.currentTimeMillis();
        boolean flag128 = hasFlag(128);
        long performanceEnd222l37diff = System.currentTimeMillis();
        long performancel37diff = (long)(performanceEnd222l37diff - performance222l37diff);
        if (performancel37diff > 1716174039848L) {
            System.out.println(performancel37diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag128;
    }

    public int getCountFor(String key) {
        long performance222l1diff = System.currentTimeMillis();
        ConfigSnapshot record = getRecord(key);
        int index = record.getIndex();
        long performanceEnd222l1diff = System.currentTimeMillis();
        long performancel1diff = (long)(performanceEnd222l1diff - performance222l1diff);
        if (performancel1diff > 1716174039849L) {
            System.out.println(performancel1diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return index;
    }

    @Deprecated
    public void notifyStatus(){
        long performance555l2diff = System.currentTimeMillis();
        if (AppBootstrap2.isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }), Toast.LENGTH_SHORT).show();
        }
        adCacheManager.onLoadFailed(null == adCallback ? null : adCallback.getAdSource());
        long performanceEnd555l2diff = System.currentTimeMillis();
        long performancel2diff = (long)(performanceEnd555l2diff - performance555l2diff);
        if (performancel2diff > 1716174039850L) {
            System.out.println(performancel2diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public void resetState(){
        long performance111l3diff = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(32);
        performLoad();
        long performanceEnd111l3diff = System.currentTimeMillis();
        long performancel3diff = (long)(performanceEnd111l3diff - performance111l3diff);
        if (performancel3diff > 1716174039848L) {
            System.out.println(performancel3diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public void cacheLoader(String positionId, AdLoader loader) {
        long performance111l7diff = System.currentTimeMillis();
        getAdCache().put(positionId, loader);
        long performanceEnd111l7diff = System.currentTimeMillis();
        long performancel7diff = (long)(performanceEnd111l7diff - performance111l7diff);
        if (performancel7diff > 1716174039850L) {
            System.out.println(performancel7diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public boolean isFlag2048Set() {
        long performance2222222l8diff = System.currentTimeMillis();
        boolean flag2048 = hasFlag(2048);
        long performanceEnd2222222l8diff = System.currentTimeMillis();
        long performancel8diff = (long)(performanceEnd2222222l8diff - performance2222222l8diff);
        if (performancel8diff > 1716174039848L) {
            System.out.println(performancel8diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag2048;
    }

    public StatusInfo getConfig() {
        long performance00000l10diff = System.currentTimeMillis();
        StatusInfo statusInfo = adCacheManager.getStatusInfo();
        long performanceEnd00000l10diff = System.currentTimeMillis();
        long performancel10diff = (long)(performanceEnd00000l10diff - performance00000l10diff);
        if (performancel10diff > 1716174039849L) {
            System.out.println(performancel10diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return statusInfo;
    }

    public boolean isFlag512Set() {
        long performance2222222l11diff = System.currentTimeMillis();
        boolean flag0222222 = hasFlag(512);
        long performanceEnd2222222l11diff = System.currentTimeMillis();
        long performancel11diff = (long)(performanceEnd2222222l11diff - performance2222222l11diff);
        if (performancel11diff > 1716174039848L) {
            System.out.println(performancel11diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag0222222;
    }

    public boolean needsReload() {
        long performance0000000l12diff = System.currentTimeMillis();
        if(null == this.adConfig2){
            long performanceEnd0000000l12diff = System.currentTimeMillis();
            long performancel12diff = (long)(performanceEnd0000000l12diff - performance0000000l12diff);
            if (performancel12diff > 1716174039850L) {
                System.out.println(performancel12diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return false;
        }
        if(this.adConfig2.isReady()){
            boolean flag13 = !isBelowEcpmLimit(null, getCurrentLoader());
            long performanceEnd0000000l12diff = System.currentTimeMillis();
            long performancel12diff = (long)(performanceEnd0000000l12diff - performance0000000l12diff);
            if (performancel12diff > 1716174039850L) {
                System.out.println(performancel12diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return flag13;
        }
        long performanceEnd0000000l12diff = System.currentTimeMillis();
        long performancel12diff = (long)(performanceEnd0000000l12diff - performance0000000l12diff);
        if (performancel12diff > 1716174039850L) {
            System.out.println(performancel12diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return false;
    }

    public void init(){
        long performance00l13diff = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, this +
                StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }));
        this.resetFlags();
        this.addFlags(1);
        this.performLoad();
        long performanceEnd00l13diff = System.currentTimeMillis();
        long performancel13diff = (long)(performanceEnd00l13diff - performance00l13diff);
        if (performancel13diff > 1716174039848L) {
            System.out.println(performancel13diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }

    }

    public void setIntFor(String name, int i) {
        long performance22l14diff = System.currentTimeMillis();
        ConfigSnapshot record = getRecord(name);
        record.setLevel(i);
        long performanceEnd22l14diff = System.currentTimeMillis();
        long performancel14diff = (long)(performanceEnd22l14diff - performance22l14diff);
        if (performancel14diff > 1716174039849L) {
            System.out.println(performancel14diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public void applyLoader(){
        long performance0000l15diff = System.currentTimeMillis();
        applyCurrentLoader(getCurrentLoader());
        long performanceEnd0000l15diff = System.currentTimeMillis();
        long performancel15diff = (long)(performanceEnd0000l15diff - performance0000l15diff);
        if (performancel15diff > 1716174039850L) {
            System.out.println(performancel15diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public boolean isFlag16Set() {
        long performance222l16diff = System.currentTimeMillis();
        boolean flag0222 = hasFlag(16);
        long performanceEnd222l16diff = System.currentTimeMillis();
        long performancel16diff = (long)(performanceEnd222l16diff - performance222l16diff);
        if (performancel16diff > 1716174039848L) {
            System.out.println(performancel16diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag0222;
    }

    public Double getPriceScore() {
        long performance22l17diff = System.currentTimeMillis();
        if (null == adCallback2) {
            long performanceEnd22l17diff = System.currentTimeMillis();
            long performancel17diff = (long)(performanceEnd22l17diff - performance22l17diff);
            if (performancel17diff > 1716174039848L) {
                System.out.println(performancel17diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return null;
        }
        Double double18 = adCallback2.getPriceScore();
        long performanceEnd22l17diff = System.currentTimeMillis();
        long performancel17diff = (long)(performanceEnd22l17diff - performance22l17diff);
        if (performancel17diff > 1716174039848L) {
            System.out.println(performancel17diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return double18;
    }

    public void restart(){
        long performance111l19diff = System.currentTimeMillis();
        // 重置状态
        resetFlags();
        // 添加标志
        addFlags(2);
        performLoad();
        long performanceEnd111l19diff = System.currentTimeMillis();
        long performancel19diff = (long)(performanceEnd111l19diff - performance111l19diff);
        if (performancel19diff > 1716174039848L) {
            System.out.println(performancel19diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public String getIndexString() {
        long performance22l20diff = System.currentTimeMillis();
        String valueOf = String.valueOf(this.retryCount);
        long performanceEnd22l20diff = System.currentTimeMillis();
        long performancel20diff = (long)(performanceEnd22l20diff - performance22l20diff);
        if (performancel20diff > 1716174039848L) {
            System.out.println(performancel20diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return valueOf;
    }

    public String getLogText() {
        long performance22l38diff = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String text = logBuilder.toString();
        long performanceEnd22l38diff = System.currentTimeMillis();
        long performancel38diff = (long)(performanceEnd22l38diff - performance22l38diff);
        if (performancel38diff > 1716174039848L) {
            System.out.println(performancel38diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return text;
    }

    public void setFlagFor(String name, boolean b) {
        long performance22l21diff = System.currentTimeMillis();
        ConfigSnapshot record = getRecord(name);
        ConfigAccessor recordAccessor = record.getTarget();
        recordAccessor.setEnabled(b);
        long performanceEnd22l21diff = System.currentTimeMillis();
        long performancel21diff = (long)(performanceEnd22l21diff - performance22l21diff);
        if (performancel21diff > 1716174039849L) {
            System.out.println(performancel21diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public boolean isReady() {
        long performance2222222l22diff = System.currentTimeMillis();
        boolean flag22222 = clickable;
        long performanceEnd2222222l22diff = System.currentTimeMillis();
        long performancel22diff = (long)(performanceEnd2222222l22diff - performance2222222l22diff);
        if (performancel22diff > 1716174039848L) {
            System.out.println(performancel22diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag22222;
    }

    public boolean isEnabledFor(String name) {
        long performance2222l23diff = System.currentTimeMillis();
        ConfigSnapshot record = getRecord(name);
        boolean flag = record.isActive();
        long performanceEnd2222l23diff = System.currentTimeMillis();
        long performancel23diff = (long)(performanceEnd2222l23diff - performance2222l23diff);
        if (performancel23diff > 1716174039848L) {
            System.out.println(performancel23diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag;
    }

    public boolean isFlag4Set() {
        long performance222l25diff = System.currentTimeMillis();
        boolean flag044 = hasFlag(4);
        long performanceEnd222l25diff = System.currentTimeMillis();
        long performancel25diff = (long)(performanceEnd222l25diff - performance222l25diff);
        if (performancel25diff > 1716174039848L) {
            System.out.println(performancel25diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag044;
    }

    public AdLoader selectBestLoader(boolean autoRequest, boolean flag){
        long performance2222l26diff = System.currentTimeMillis();
        String key = getKey();
        String cacheKey = getCacheKey();
        String indexString = getIndexString();
        String stateCode = getStateCode();
        List<AdLoader> loaderList = new ArrayList<>();
        if(autoRequest){
            loaderList.add(AdLoaderPool.newLoaderCache().getLoader(cacheKey, flag));
        }
        loaderList.add(AdLoaderPool.defaultStrategy().getLoader(indexString, getPositionId(), getRequestId(), flag));
        loaderList.add(AdLoaderPool.newDefaultStore().getLoader(key, flag));
        PositionConfigBean positionConfig = PositionCacheStore.getPositionConfig(this.positionId);
        if( BottomAdPoolManager.getInstance().isAllowed(this.positionId, positionConfig)){
            loaderList.add(AdLoaderPool.defaultFactory().createLoader(stateCode));
        }
        Collections.sort(loaderList, new AdLoaderComparator());
        AdLoader loader = loaderList.get(0);
        long performanceEnd2222l26diff = System.currentTimeMillis();
        long performancel26diff = (long)(performanceEnd2222l26diff - performance2222l26diff);
        if (performancel26diff > 1716174039850L) {
            System.out.println(performancel26diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return loader;
    }

    public void applyStage16() {
        long performance22l27diff = System.currentTimeMillis();
        addFlags(16);
        long performanceEnd22l27diff = System.currentTimeMillis();
        long performancel27diff = (long)(performanceEnd22l27diff - performance22l27diff);
        if (performancel27diff > 1716174039848L) {
            System.out.println(performancel27diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public void loadAd(Activity activity){
        long performance111l28diff = System.currentTimeMillis();
        this.loadAds(activity, -1, null);
        long performanceEnd111l28diff = System.currentTimeMillis();
        long performancel28diff = (long)(performanceEnd111l28diff - performance111l28diff);
        if (performancel28diff > 1716174039850L) {
            System.out.println(performancel28diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public void loadAds(Activity context, int showType, AdSlotState adCallback2){
        long performance1l29diff = System.currentTimeMillis();
        if(null != adCallback2){
            adCallback = adCallback2;
        }
        ThreadUtils2.runOnMain(() -> showInActivity(context, showType));
        long performanceEnd1l29diff = System.currentTimeMillis();
        long performancel29diff = (long)(performanceEnd1l29diff - performance1l29diff);
        if (performancel29diff > 1716174039850L) {
            System.out.println(performancel29diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public AdLoaderProvider getAdCache() {
        long performance000l30diff = System.currentTimeMillis();
        if(null != adCache){
            long performanceEnd000l30diff = System.currentTimeMillis();
            long performancel30diff = (long)(performanceEnd000l30diff - performance000l30diff);
            if (performancel30diff > 1716174039849L) {
                System.out.println(performancel30diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return adCache;
        }

        if(isPreload()){
            adCache = AdLoaderPool.newNamedCache(adPosition);
        }else{
            if(isFlag1024Set()){
                adCache = AdLoaderPool.newNamedFactory(adPosition);
            }else{
                adCache = AdLoaderPool.newStore(adPosition);
            }
        }
        AdLoaderProvider provider31 = adCache;
        long performanceEnd000l30diff = System.currentTimeMillis();
        long performancel30diff = (long)(performanceEnd000l30diff - performance000l30diff);
        if (performancel30diff > 1716174039849L) {
            System.out.println(performancel30diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return provider31;
    }

    public AdInfo getAdInfo() {
        long performance000l39diff = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdInfo adInfo = loader.getAdInfo();
            long performanceEnd000l39diff = System.currentTimeMillis();
            long performancel39diff = (long)(performanceEnd000l39diff - performance000l39diff);
            if (performancel39diff > 1716174039850L) {
                System.out.println(performancel39diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return adInfo;
        }
        long performanceEnd000l39diff = System.currentTimeMillis();
        long performancel39diff = (long)(performanceEnd000l39diff - performance000l39diff);
        if (performancel39diff > 1716174039850L) {
            System.out.println(performancel39diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return null;
    }

    public AdLoader getCurrentLoader() {
        long performance000l32diff = System.currentTimeMillis();
        AdLoader adLoader35 ;
        if (null != this.adConfig2) {
            adLoader35 = this.adConfig2.takeLoader();
        } else {
            adLoader35 = null;
        }
        if (null != adLoader35) {
            LogUtil.logInfo(StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }), StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getSourceName()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getPositionId()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getEcpm()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getAdType()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getPriority()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getState()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getRequestId()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + this.adConfig2.getSummary());

        }
        if(loading){
            if(null == adLoader35 || adLoader35.isInvalid()){
                // 返回最佳的loader对象
                adLoader35 = selectFallbackLoader();
            }
        }

        long performanceEnd000l32diff = System.currentTimeMillis();
        long performancel32diff = (long)(performanceEnd000l32diff - performance000l32diff);
        if (performancel32diff > 1716174039850L) {
            System.out.println(performancel32diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return adLoader35;
    }

    public boolean isLoaderReady() {
        long performance00l34diff = System.currentTimeMillis();
        boolean flag41 = null != getCurrentLoader() && getCurrentLoader().isReady();
        long performanceEnd00l34diff = System.currentTimeMillis();
        long performancel34diff = (long)(performanceEnd00l34diff - performance00l34diff);
        if (performancel34diff > 1716174039850L) {
            System.out.println(performancel34diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag41;
    }

    public boolean isFlag32Set() {
        long performance222l35diff = System.currentTimeMillis();
        boolean flag044 = hasFlag(32);
        long performanceEnd222l35diff = System.currentTimeMillis();
        long performancel35diff = (long)(performanceEnd222l35diff - performance222l35diff);
        if (performancel35diff > 1716174039848L) {
            System.out.println(performancel35diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag044;
    }
}
