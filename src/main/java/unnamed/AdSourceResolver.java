/*
 * Picks one AdInstance for a loader by comparing its source type against four decoded channel
 * identifiers in turn, and falls back to a default branch when none match. Each branch builds its
 * instance lazily through a BasePriority subclass and keeps it in its own field, so later calls
 * for the same branch get the same object back. Building an instance wraps the id in a
 * TimedChannelAdapter whose max size comes from one count field of the stored AdConfig8 limits, or
 * 1 when no limits are stored. The size is set only at creation, so a cached instance keeps it
 * even if the stored limits change later.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源解析器 —— 按配置优先级给出单一 AdInstance
 */
public class AdSourceResolver {

    // 五种策略缓存（懒加载）
    private AdInstance primaryCache;
    /**
     * The caches belong to each resolver instance. primaryCache serves every source type that
     * matches none of the four checks, and each of the other four belongs to one checked
     * identifier.
     */
    private AdInstance secondaryCache;
    private AdInstance tertiaryCache;
    private AdInstance quaternaryCache;
    private AdInstance quinaryCache;

    /**
     * The checks run in a fixed order (total, show, click, load, then default) and the first match
     * returns, so this order decides which strategy a source type gets.
     */
    public AdInstance resolve(AdLoader loader) {
        // The start time is read only by the elapsed checks before each return, which print a
        // message only when the elapsed time exceeds the fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        // A null source type matches none of the checks, because equals is called on the decoded
        // string, so it reaches the default branch.
        String channelId = loader.getAdSource().getSourceType();

        // 按渠道 ID 选择对应策略，未命中时走默认策略
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(channelId)) {
            if (quinaryCache != null) {
                AdInstance cached = quinaryCache;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039817L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return cached;
            } else {
                // The adapter is built with the loader's own source type as its id, unlike in the
                // default branch.
                quinaryCache = new TotalPriority().createAd(channelId);
                AdInstance created = quinaryCache;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039817L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return created;
            }
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(channelId)) {
            // This is the same lazy pattern as the first branch, written as a single creation
            // check followed by one shared return.
            if (secondaryCache == null) {
                secondaryCache = new ShowPriority().createAd(channelId);
            }
            AdInstance cached = secondaryCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
            if (tertiaryCache == null) {
                tertiaryCache = new ClickPriority().createAd(channelId);
            }
            AdInstance cached = tertiaryCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelId)) {
            if (quaternaryCache == null) {
                quaternaryCache = new LoadPriority().createAd(channelId);
            }
            AdInstance cached = quaternaryCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        }

        if (primaryCache == null) {
            // The default instance is built with a decoded id instead of channelId, so it carries
            // the same id whichever unmatched source type first reached this branch.
            primaryCache = new BidPriority().createAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdInstance created = primaryCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return created;
        }
        AdInstance cached = primaryCache;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /* ---------------- 五种策略 ---------------- */

    public abstract static class BasePriority implements AdFactory {
        public static final int DEFAULT_PRIORITY = 1;

        /**
         * Builds the adapter, sizes it from the subclass's count, and logs the id with that count.
         * For example, if the stored loadCount is 3, LoadPriority gives an adapter with max size
         * 3; with no stored limits, every subclass gives 1.
         */
        @Override public AdInstance createAd(String id) {
            long currentTimeMillis = System.currentTimeMillis();
            AdInstance instance = new TimedChannelAdapter(id);
            int priority = getPriority(id);
            instance.setMaxSize(priority);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority;
            LogUtil.logDebugChunked(tag, message);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039815L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        /**
         * Each subclass returns one CountLimits field, and none of the five subclasses in this
         * class reads the id argument.
         */
        public abstract int getPriority(String id);

        /**
         * Loads the source config from PositionCacheStore on every call, with no caching here.
         * Returns null when either the config or its countLimits is missing.
         */
        public AdConfig8.CountLimits getCurrentConfig() {
            long currentTimeMillis = System.currentTimeMillis();
            AdConfig8 config = PositionCacheStore.loadSourceConfig();
            if (config != null) {
                AdConfig8.CountLimits limits = config.countLimits;
                if (limits != null) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174039815L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return limits;
                }
            }

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039815L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    public static final class LoadPriority extends BasePriority {

        @Override
        public int getPriority(String id) {
            long currentTimeMillis = System.currentTimeMillis();
            // Calls getCurrentConfig twice, once to test it and once to read loadCount. A null
            // result gives the fallback value 1.
            int priority = getCurrentConfig() != null ? getCurrentConfig().loadCount : 1;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039815L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return priority;
        }
    }

    public static final class ShowPriority extends BasePriority {
        @Override
        public int getPriority(String id) {
            long currentTimeMillis = System.currentTimeMillis();
            // Reads showCount, and falls back to 1 when no limits are stored.
            int priority = getCurrentConfig() != null ? getCurrentConfig().showCount : 1;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return priority;
        }
    }

    public static final class ClickPriority extends BasePriority {
        @Override
        public int getPriority(String id) {
            long currentTimeMillis = System.currentTimeMillis();
            // Reads clickCount, and falls back to 1 when no limits are stored.
            int priority = getCurrentConfig() != null ? getCurrentConfig().clickCount : 1;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return priority;
        }
    }

    public static final class TotalPriority extends BasePriority {
        @Override
        public int getPriority(String id) {
            long currentTimeMillis = System.currentTimeMillis();
            // Reads totalCount, which sizes the first channel checked in resolve, with 1 as the
            // fallback.
            int priority = getCurrentConfig() != null ? getCurrentConfig().totalCount : 1;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return priority;
        }
    }

    public static final class BidPriority extends BasePriority {
        @Override
        public int getPriority(String id) {
            long currentTimeMillis = System.currentTimeMillis();
            // Reads bidCount, which sizes the default instance in resolve, with 1 as the fallback.
            int priority = getCurrentConfig() != null ? getCurrentConfig().bidCount : 1;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039816L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return priority;
        }
    }
}
