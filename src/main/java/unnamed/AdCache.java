/*
 * Picks one cached ad loader per position type from two preload pools and hands the picks to a
 * per-type listener or to an AdCallback. Each candidate must pass a chain of three filters,
 * checked in this order: load age, per-type eCPM threshold, not yet consumed. CompositeFetcher
 * asks each pool fetcher in turn and merges their maps by eCPM. loadAd serves a single type and
 * keeps in-use entries. deliverAds drops every type whose kept entry is in use. Both methods do
 * the pool walk on the calling thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCache {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Age limit in minutes used by ExpiryFilter only when no strategy config is available; a
     * present config's highPriceCacheTime wins even when it is zero.
     */
    public static final int DEFAULT_LIMIT = 10;
    /**
     * Multiplied by the age limit after a cast to long, so a large limit such as 40000 minutes
     * (2.4e9 ms) does not overflow int.
     */
    public static final int MILLIS_PER_MINUTE = 60000;
    /**
     * Used only to turn elapsed milliseconds into whole seconds for log output.
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * 接口回调，用来传递筛选后的预加载广告
     */
    private final AdCallback callback;
    /**
     * Head of the filter chain; calling accept on it runs ExpiryFilter, then PriceFilter, then the
     * consumed check.
     */
    private final Filter filter;
    /**
     * Always the CompositeFetcher built in the constructor.
     */
    private final Fetcher loader;

    /**
     * The callback may be null; deliverAds then still fetches and logs but delivers nothing.
     */
    public AdCache(AdCallback callback) {
        this.callback = callback;
        // 过滤器使用责任链模式
        Filter chained = new ExpiryFilter(null);
        chained = new PriceFilter(chained);
        this.filter = new LoadedFilter(chained);
        // 获取器组合新池和默认池两个池的结果，并按过滤器筛选
        Fetcher primary = new SecondaryFetcher();
        Fetcher secondary = new PrimaryFetcher();
        this.loader = new CompositeFetcher(primary, secondary);
    }

    /** 打印 map 中的所有广告 */
    private static void logEntries(HashMap<Integer, PrioritizedLoader> cacheImpl) {
        long startup = System.currentTimeMillis();
        // An empty map gets one summary log line instead of per-entry lines; entries with a null
        // value or null loader are skipped silently.
        if (cacheImpl.size() > 0) {
            for (Integer index : cacheImpl.keySet()) {
                PrioritizedLoader entry = cacheImpl.get(index);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    // The label depends only on the loader: a bidding loader gets one label, a
                    // non-bidding fallback loader a second, and any other loader a third.
                    String key = loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            loader.isFallback() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            Logger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long mil = System.currentTimeMillis() - startup;
        if (mil > 1716174039545L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes a raw HashMap so any map can be passed; logEntries then treats it as position type to
     * PrioritizedLoader.
     */
    public static void logMap(HashMap impl) {
        long startup = System.currentTimeMillis();
        logEntries(impl);
        long mil = System.currentTimeMillis() - startup;
        if (mil > 1716174039545L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs the fetch on the caller's thread, with the annotation saying that must be a worker
     * thread, and then posts the listener call to the main thread. The listener therefore never
     * runs on the caller's thread, whether or not an ad was found.
     */
    @WorkerThread
    public void loadAd(int adType, final LoadListener2 listener) {
        long startup = System.currentTimeMillis();
        // With removeInUse false, in-use entries stay in the result, and equal-eCPM ties are
        // broken by the later load time.
        HashMap<Integer, PrioritizedLoader> all = loader.fetch(filter, false);
        PrioritizedLoader entry = all.get(adType);
        // No entry passed the filters for this type, so the listener is still called, with null,
        // to tell it that nothing is available.
        if (entry == null) {
            Logger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            TaskRunner.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long startup = System.currentTimeMillis();
                    listener.onLoaded(null);
                    long mil = System.currentTimeMillis() - startup;
                    if (mil > 1716174039545L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // A final copy lets the anonymous Runnable capture the entry.
            final PrioritizedLoader finEntry = entry;
            TaskRunner.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long startup = System.currentTimeMillis();
                    // Reports the position type, eCPM and remaining time of the chosen loader. The
                    // loader itself is not handed over or marked consumed here.
                    listener.onLoaded(new BidResult(finEntry.loader.getPositionType(), finEntry.loader.getEcpm(), finEntry.getRemainingTime()));
                    long mil = System.currentTimeMillis() - startup;
                    if (mil > 1716174039545L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long mil = System.currentTimeMillis() - startup;
        if (mil > 1716174039545L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delivers the whole per-type map in one callback on the calling thread. Because removeInUse
     * is true, any type whose winning entry is in use is missing from the map.
     */
    @WorkerThread
    public void deliverAds() {
        long startup = System.currentTimeMillis();
        HashMap<Integer, PrioritizedLoader> all = loader.fetch(filter, true);
        if (callback != null) {
            // Makes sure the callback receives an empty map rather than null.
            if (all == null) {
                all = new HashMap<>();
            }
            callback.onAds(all);
        }
        long mil = System.currentTimeMillis() - startup;
        if (mil > 1716174039545L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Outermost filter: it rejects any loader that reports it has been consumed, but only after
     * the inner filters have accepted the entry.
     */
    public static final class LoadedFilter extends FilterBase {
        public LoadedFilter(Filter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(PrioritizedLoader entry) {
            long startup = System.currentTimeMillis();
            boolean accepted = true;
            // Delegates first; when the chain already rejected the entry, the consumed check and
            // its log line are skipped.
            if (this.nextFilter != null && !this.nextFilter.accept(entry)) {
                accepted = false;
            }
            if (accepted) {
                // 已消耗的广告不再通过
                accepted = !entry.loader.isConsumed();
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.isConsumed() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039543L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return accepted;
        }

    }

    /**
     * Rejects an entry unless the strategy config lists a threshold for its position type and its
     * eCPM meets that threshold. With no config, or no matching row, every entry is rejected.
     */
    public static final class PriceFilter extends FilterBase {
        public PriceFilter(Filter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(PrioritizedLoader entry) {
            long startup = System.currentTimeMillis();
            boolean accepted = true;
            if (this.nextFilter != null && !this.nextFilter.accept(entry)) {
                accepted = false;
            }
            // 广告项必须广告类型和ecpm满足最低要求
            if (accepted) {
                AdLoader loader = entry.loader;
                int adType = loader.getPositionType();
                double ecpm = loader.getEcpm();

                boolean found = false;
                // The config is looked up on every call, so an update to the stored config takes
                // effect on the next fetch.
                List<AdConfig8.HighPriceRecycleField> highPrices = getConfig() != null ? getConfig().highPriceUnshowRecycleFields : null;

                // Only the first row whose positionType matches is used. For example, rows for
                // type 3 with 5.0 and then 8.0 test an eCPM of 6.0 against 5.0 alone and accept
                // it.
                if (highPrices != null) for (AdConfig8.HighPriceRecycleField highPrice : highPrices) {
                    if (adType == highPrice.positionType) {
                        accepted = ecpm >= highPrice.ecpm;
                        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + highPrice.ecpm +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        found = true;
                        break;
                    }
                }
                // A type that is missing from the thresholds is logged and refused, not let
                // through.
                if (!found) {
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accepted = false;
                }
            }
            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039542L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return accepted;
        }

    }

    /**
     * Passes only entries that are not expired and whose age since loading has reached the
     * configured limit. Younger entries are refused, as well as expired ones.
     */
    public static final class ExpiryFilter extends FilterBase {
        public ExpiryFilter(Filter nextFilter) {
            super(nextFilter);
        }

        @Override
        public boolean accept(PrioritizedLoader entry) {
            long startup = System.currentTimeMillis();
            boolean accepted = true;

            if (this.nextFilter != null && !this.nextFilter.accept(entry)) {
                accepted = false;
            }

            if (accepted) {
                // When config is present, highPriceCacheTime is used unchanged; a value of 0 makes
                // every non-expired entry old enough.
                int expirationLimit = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_LIMIT;
                long loadTime = entry.getLoadTime();
                // loadTime is subtracted from SystemClock.elapsedRealtime, so it must be recorded
                // on that same boot-relative clock for the age to mean anything.
                long elapsed = SystemClock.elapsedRealtime() - loadTime;
                int adType = entry.loader.getPositionType();
                String key = entry.loader.getPositionId();

                // An expired entry is refused at once; the elapsed seconds are only logged.
                if (entry.isExpired()) {
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accepted = false;
                } else {
                    // Example with a limit of 10: the threshold is 600000 ms, so an entry loaded
                    // 540000 ms ago is refused and one loaded 720000 ms ago passes.
                    accepted = elapsed >= expirationLimit * (long) MILLIS_PER_MINUTE;

                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}) + expirationLimit + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039544L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return accepted;
        }

    }

    /** 广告缓存过滤器 */
    public interface Filter {
        /**
         * Returns true when the entry may be offered. The fetchers call this for each pool entry
         * until one passes.
         */
        boolean accept(PrioritizedLoader entry);
    }

    /**
     * Holds the successor for the chain and a shared config lookup. nextFilter is public and
     * mutable, so the chain can be rewired after construction.
     */
    public abstract static class FilterBase implements Filter {
        public Filter nextFilter;

        public FilterBase(Filter nextFilter) {
            this.nextFilter = nextFilter;
        }

        /**
         * Returns adReqFreqConfig from the stored source config, or null when there is no source
         * config; loadSourceConfig is called twice per lookup.
         */
        public AdConfig8.AdStrategyConfig getConfig() {
            long startup = System.currentTimeMillis();
            AdConfig8.AdStrategyConfig config = PositionCacheStore.loadSourceConfig() != null ? PositionCacheStore.loadSourceConfig().adReqFreqConfig : null;
            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039543L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return config;
        }
    }

    /**
     * Merges the per-type maps of several fetchers into one map, keeping the best entry for each
     * position type.
     */
    public static final class CompositeFetcher implements Fetcher {

        /**
         * Fixed-size list over the varargs array; its order is the merge order.
         */
        private final List<Fetcher> loaders;

        /**
         * Private, so only AdCache can build the composite.
         */
        private CompositeFetcher(Fetcher... loaders) {
            // 组合代理
            this.loaders = Arrays.asList(loaders);
        }

        /**
         * Inserts the candidate when the key is new. Otherwise the candidate replaces the old
         * entry only on a strictly higher eCPM, with the tie rule set by allowInUse. For example,
         * old 5.0 against candidate 7.5 replaces it, and 7.5 against 5.0 keeps the old entry.
         */
        private void putBetter(HashMap<Integer, PrioritizedLoader> target, Integer key, PrioritizedLoader candidate, boolean allowInUse) {
            long startup = System.currentTimeMillis();
            if (!target.containsKey(key)) {
                // 如果 key 还没存在，插入一项
                target.put(key, candidate);
            } else {
                PrioritizedLoader old = target.get(key);
                // A missing old entry or loader counts as an eCPM of 0, so any positive candidate
                // replaces it.
                double oldECpm = (old != null && old.loader != null) ? old.loader.getEcpm() : 0;

                // 如果 key 已经存在
                int compare = Double.compare(candidate.loader.getEcpm(), oldECpm);
                if (compare > 0) {
                    // 仅当高出 oldECpm 时才替代
                    target.put(key, candidate);
                } else if (compare == 0) {
                    // 相等时
                    if (allowInUse) {
                        // On a tie the old entry is kept, but an in-use flag on either side is
                        // copied onto it. Under deliverAds that means removeFailed then drops the
                        // type.
                        if (old.getInUse() || candidate.getInUse()) {
                            // 只要任一项被占用, 保留项也标记为占用
                            old.setInUse(true);
                        }
                    } else {
                        // Without in-use handling, a tie goes to the later load time; with equal
                        // load times the entry merged first stays.
                        if (old.getLoadTime() < candidate.getLoadTime()) {
                            // 保留加载时间更晚的广告
                            target.put(key, candidate);
                        }
                    }
                }
            }
            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039543L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Removes every entry flagged in use. For example, an in-use winner at 5.0 is removed
         * unless a later fetcher offered a strictly higher eCPM for that type.
         */
        private void removeFailed(HashMap<Integer, PrioritizedLoader> target) {
            long startup = System.currentTimeMillis();
            if (target != null && target.size() > 0) {
                // Keys are collected first and removed afterwards, because removing while
                // iterating entrySet would throw ConcurrentModificationException.
                List<Integer> failed = new ArrayList<>();
                for (Map.Entry<Integer, PrioritizedLoader> entry : target.entrySet()) {
                    if (entry.getValue().getInUse()) {
                        failed.add(entry.getKey());
                    }
                }
                // Each removal is logged with the same bidding, fallback or other label used by
                // logEntries.
                if (failed.size() > 0) for (Integer failedKey : failed) {
                    PrioritizedLoader item = target.remove(failedKey);
                    if (item != null) {
                        AdLoader loader = item.loader;
                        String key = loader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                loader.isFallback() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + failedKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039543L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public HashMap<Integer, PrioritizedLoader> fetch(Filter filter, boolean removeInUse) {
            long startup = System.currentTimeMillis();
            HashMap<Integer, PrioritizedLoader> dest = new HashMap<>();
            // 多个加载策略的组合
            for (Fetcher loader : loaders) {
                // A null result from a fetcher is skipped rather than treated as an error.
                HashMap<Integer, PrioritizedLoader> src = loader.fetch(filter, removeInUse);
                if (src != null) {
                    for (Map.Entry<Integer, PrioritizedLoader> entry : src.entrySet()) {
                        putBetter(dest, entry.getKey(), entry.getValue(), removeInUse);
                    }
                }
            }
            // In-use entries are removed only after all merging is done, so an in-use entry can
            // still block an equal-eCPM rival through putBetter before it is dropped.
            if (removeInUse) {
                removeFailed(dest);
            }
            logMap(dest);
            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039543L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return dest;
        }
    }

    /**
     * 从默认预加载池中为每个广告位选出一个通过过滤的广告
     */
    public static final class PrimaryFetcher implements Fetcher {
        /**
         * Private, so only AdCache creates instances.
         */
        private PrimaryFetcher() {}

        /**
         * Walks the pool returned by AdLoaderPool.newLoaderCache and takes at most one entry per
         * sorted set. That entry is the first one, in iteration order, that passes the filter.
         */
        @Override
        public HashMap<Integer, PrioritizedLoader> fetch(Filter filter, boolean removeInUse) {
            long startup = System.currentTimeMillis();
            // Each SortedSet is iterated in its own order, so that order decides which accepted
            // entry is picked.
            Collection<? extends SortedSet<PrioritizedLoader>> source = AdLoaderPool.newLoaderCache().getAllEntries();
            if (source.size() == 0) {
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, PrioritizedLoader> dest = new HashMap<>();
            // 遍历广告加载池，从中选出适合的广告
            for (SortedSet<PrioritizedLoader> fetchSet : source) {
                // Entries that fail the filter are skipped, and the walk moves on to the next
                // entry in the same set.
                for (PrioritizedLoader entry : fetchSet) {
                    if (filter.accept(entry)) {
                        int key = entry.loader.getPositionType();
                        // 被占用的广告直接记入该广告位
                        if (removeInUse && entry.getInUse()) {
                            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            dest.put(key, entry);
                            break;
                        }
                        // Otherwise the first set that yields an entry for a type keeps it, and
                        // later sets with the same type are ignored.
                        if (dest.get(key) == null) {
                            // 每个广告位只保留第一个通过过滤的广告
                            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getEcpm());
                            dest.put(key, entry);
                        }
                        // The set is abandoned after its first accepted entry, whether or not that
                        // entry was stored.
                        break;
                    }
                }
            }
            // The summary is for logging only and does not change the map.
            if (dest.size() > 0) {
                for (Integer key : dest.keySet()) {
                    PrioritizedLoader entry = dest.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039545L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return dest;
        }

    }

    /**
     * 从新预加载池中为每个广告位选出一个通过过滤的广告
     */
    public static final class SecondaryFetcher implements Fetcher {
        /**
         * Private, so only AdCache creates instances.
         */
        private SecondaryFetcher() {
        }

        @Override
        public HashMap<Integer, PrioritizedLoader> fetch(Filter filter, boolean removeInUse) {
            long startup = System.currentTimeMillis();
            // An empty pool is logged but not treated as an error; the method then returns an
            // empty map.
            Collection<? extends SortedSet<PrioritizedLoader>> source = AdLoaderPool.newDefaultStore().getAllEntries();
            if (source.size() == 0) {
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, PrioritizedLoader> dest = new HashMap<>();
            for (SortedSet<PrioritizedLoader> fetchSet : source) {
                for (PrioritizedLoader entry : fetchSet) {
                    if (filter.accept(entry)) {
                        int key = entry.loader.getPositionType();
                        // An in-use entry overwrites an earlier pick for its type so that
                        // removeFailed can drop it later.
                        if (removeInUse && entry.getInUse()) {
                            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            dest.put(key, entry);
                            break;
                        }
                        if (dest.get(key) == null) {
                            Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getEcpm());
                            dest.put(key, entry);
                        }

                        break;
                    }
                }
            }
            // Logs the chosen position id and eCPM for each type, or a single line when nothing
            // was chosen.
            if (dest.size() > 0) {
                for (Integer key : dest.keySet()) {
                    PrioritizedLoader entry = dest.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long mil = System.currentTimeMillis() - startup;
            if (mil > 1716174039544L) System.out.println(mil + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return dest;
        }

    }

    /** 广告缓存获取器 */
    public interface Fetcher {
        /**
         * Returns a map from position type to the selected entry. When removeInUse is true, in-use
         * entries are kept in the result so that the caller can remove them.
         */
        HashMap<Integer, PrioritizedLoader> fetch(Filter filter, boolean removeInUse);
    }
}
