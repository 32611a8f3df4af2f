/*
 * Turns a position's ad config into a ranked list of candidates that each hold a ready loader.
 * buildCandidates makes one candidate per config item, sortCandidates orders them by ecpm from
 * highest to lowest, and rankByEcpm gives them dense ranks. filterLoadable then creates a loader
 * for each candidate and links it to the candidate, a LoaderBinder and the owning LoaderNode.
 * loadAds runs this chain through ThreadUtils2.execute and hands the final list to the callback
 * through ThreadUtils2.runOnMain. positionConfig and the log tag fields are shared state that is
 * read at load time, so setters called before a load shape that load.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdPositionLoader implements AdListProcessor {
    public String logTag;
    public String logPrefix;
    /**
     * Copied into the request params as isBidding for every loader this instance creates.
     */
    public boolean isParallel;
    /**
     * Read when a load runs, by buildCandidates and buildRequestParams, so replacing it through
     * setPositionConfig affects the next load only.
     */
    public PositionConfigBean positionConfig;
    /**
     * 所属广告请求调度器
     */
    public LoaderNode adContext;
    /**
     * 所属广告源
     */
    public Tile adSource;

    public AdPositionLoader(LoaderNode adContext, PositionConfigBean positionConfig, Tile adSource, boolean isParallel) {
        this.isParallel = isParallel;
        this.positionConfig = positionConfig;
        this.adContext = adContext;
        this.adSource = adSource;
    }

    /**
     * Builds, sorts, ranks and filters the candidates on the calling thread, then posts only the
     * delivery of the finished list to the main thread.
     */
    private void loadAndNotify(ResultCallback2<List<AdCandidate>> result) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The order matters: rankByEcpm only gives equal prices the same rank when they sit next
        // to each other, which the sort ensures. bindLoader later copies those ranks, so ranking
        // must also come before filterLoadable.
        List<AdCandidate> sortedList = rankByEcpm(sortCandidates(buildCandidates(), new EcpmComparator()));
        LogUtil.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedList.size());
        List<AdCandidate> results = filterLoadable(sortedList);
        // The lambda captures the unmodifiable list from filterLoadable, so the callback sees the
        // final set and cannot change it.
        ThreadUtils2.runOnMain(() -> {
            long start2 = System.currentTimeMillis();
            // 这里的result已经是最终结果
            result.onResult(results);
            long cost2 = System.currentTimeMillis() - start2;
            if (cost2 > 1716174039776L) System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 输出过滤后的结果日志.
     */
    public void logResult(List<AdCandidate> results) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public List<AdCandidate> rankByEcpm(List<AdCandidate> candidates) {
        long start = System.currentTimeMillis();
        // *** 标记广告排名，ecpm相同的候选广告，排名后index相同
        int lastRank = 0;
        double lastEcpm = -999;
        for (AdCandidate candidate : candidates) {
            PositionConfigBean.PositionConfigItem config = candidate.configItem;
            double nextEcpm = config.getEcpmPrice();
            // Prices are compared as exact doubles, so 1.0 and 1.0000001 fall into different
            // ranks.
            if (lastEcpm != nextEcpm) {
                lastRank += 1;
            }
            candidate.rank = lastRank;
            if (LogUtil.isEnabled()) {
                LogUtil.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRank);
            }
            lastEcpm = nextEcpm;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The same list is returned, with rank set on each element in place.
        return candidates;
    }

    @Override
    public List<AdCandidate> buildCandidates() {
        long start = System.currentTimeMillis();
        List<AdCandidate> list = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> config = positionConfig.getAdConfig();
        if (config != null && config.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : config) {
                AdCandidate ad = new AdCandidate();
                ad.configItem = item;
                list.add(ad);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039775L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public void setPositionConfig(PositionConfigBean info) {
        long start = System.currentTimeMillis();
        this.positionConfig = info;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039775L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 互相关联.同步位置相关属性
     */
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.positionRank = candidate.rank;
        candidate.loader = loader;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setLogTag(String logPrefix, String logTag) {
        long start = System.currentTimeMillis();
        this.logTag = logTag;
        this.logPrefix = logPrefix;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039775L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 根据配置生成单个广告loader.
     */
    public AdChainFactory.LoadResult createLoader(PositionConfigBean.PositionConfigItem config, AdConfig8.PositionAdTypeConfig typeConfig, AdChainFactory.AdRequestParams requestParams, @Nullable LoaderListener loaderListener) {
        long start = System.currentTimeMillis();
        AdChainFactory.LoadResult result = AdChainFactory.tryLoadItem(requestParams, config, typeConfig, loaderListener);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                // 加载中其它失败原因.
                LogUtil.logDebugChunked(logPrefix, logTag + result.message);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void loadAds(@MainThread ResultCallback2<List<AdCandidate>> result) {
        long start = System.currentTimeMillis();
        ThreadUtils2.execute(() -> loadAndNotify(result));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039775L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gathers the scene tag, context, slot config, payload and timeout from the owning LoaderNode.
     * filterLoadable builds it once and passes the same instance to every loader.
     */
    public AdChainFactory.AdRequestParams buildRequestParams() {
        long start = System.currentTimeMillis();
        AdChainFactory.AdRequestParams requestParams = new AdChainFactory.AdRequestParams();
        requestParams.sceneTag = adContext.placementId;
        requestParams.isBidding = isParallel;
        requestParams.context = adContext.context;
        requestParams.positionConfig = this.positionConfig;
        requestParams.adContext = adContext.slotConfig;
        requestParams.callback = adContext.options.getPayload();
        requestParams.loadTimeout = adContext.options.getStamp();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return requestParams;
    }

    @Override
    public List<AdCandidate> filterLoadable(List<AdCandidate> candidates) {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> temp = new ArrayList<>();
        // The type config is looked up once per call, using the node's weight, and is shared by
        // all candidates.
        AdConfig8.PositionAdTypeConfig typeConfig = ConfigCenter.getInstance().getItem(adContext.getWeight());
        // 创建并绑定广告加载器.
        DebugCollector collector = AppBootstrap2.isDebugMode() ? new DebugCollector() : null;
        // 绑定加载器之间的关联.
        LoaderBinder loaderBinder = new LoaderBinder(adContext.slotConfig.getPositionId());
        AdChainFactory.AdRequestParams requestParams = buildRequestParams();
        boolean jumpedAnyAd = false;
        for (AdCandidate candidate : candidates) {
            // 创建加载器,并写入的候选广告信息中.
            AdChainFactory.LoadResult create = createLoader(candidate.configItem, typeConfig, requestParams, collector);
            // Accumulates with |=, so one skipped candidate is enough to show the toast. The toast
            // appears once after the loop, however many candidates were skipped.
            jumpedAnyAd |= create.skipped;
            AdLoader loader = create.loader;
            // A failed candidate gets no loader and no binding. It is left out of the result but
            // stays in the input list.
            if (loader == null) {
                continue;
            }
            bindLoader(candidate, loader);
            temp.add(candidate);
            loaderBinder.bindLoader(loader);
            // Loaders are appended in ranked order, so the node receives them highest price first.
            adContext.appendLoader(loader);
        }
        if (jumpedAnyAd) {
            ToastUtils2.showToast(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (LogUtil.isEnabled() && temp.size() > 0) {
            for (AdCandidate candidate : temp) {
                LogUtil.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getLoaderInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.positionRank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Wraps temp in an unmodifiable view. temp is not handed out elsewhere, so the view is
        // effectively fixed.
        List<AdCandidate> results = Collections.unmodifiableList(temp);
        logResult(results);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return results;
    }

    @Override
    public List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator) {
        long start = System.currentTimeMillis();
        // *** 候选广告按价格排名
        Collections.sort(candidates, new EcpmComparator());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039776L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return candidates;
    }

    /**
     * Orders candidates by the ecpm price of their config item, highest first.
     */
    public final static class EcpmComparator implements Comparator<AdCandidate> {
        @Override
        public int compare(AdCandidate item1, AdCandidate item2) {
            long start = System.currentTimeMillis();
            int n = compareEcpm(item1, item2);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039775L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return n;
        }

        /**
         * Both prices are read before the identity check, so every compared candidate needs a
         * non-null configItem.
         */
        public int compareEcpm(AdCandidate item1, AdCandidate item2) {
            long start = System.currentTimeMillis();
            double ecpm1 = item1.configItem.getEcpmPrice();
            double ecpm2 = item2.configItem.getEcpmPrice();
            // 同一对象，直接返回0
            if (item1 == item2) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716174039775L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 0;
            }
            // A higher price returns -1 so it sorts first: 12 against 8 gives -1, and 8 against 12
            // gives 1.
            int r = ecpm1 > ecpm2 ? -1 : 1;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039775L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return r;
        }
    }

}
