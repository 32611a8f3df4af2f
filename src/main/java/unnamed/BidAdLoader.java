/*
 * Decides whether loaded ads in a bidding slot are kept, by comparing each ad's price with the
 * slot's threshold score or bid limit. The constructor builds a shared log prefix from the slot
 * flags, level, tile description and ad type. notifyRemoved and recordLoader both check
 * isLoaderReady and then isPriceCompetitive, and skip the parent's handling only when both hold.
 * switchLoader takes the outgoing loader off the chain and, if its price is not competitive,
 * records it again and reinserts it. isReady, showAd and fillChain do nothing beyond returning
 * false where a result is needed.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 竞价广告加载器
 *  根据价格阈值或固价配置，决定已加载的广告是否保留。
 */
public class BidAdLoader extends AbstractAdController {

    public BidAdLoader(Tile tile) {
        super(tile);

        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String typeStr = "";
        // The branches are tested in order, so a slot with flag 8 or 16 set gets the first label
        // even if flag 4 or preload is also set. Only the preload branch replaces the prefix.
        if (slotConfig.isFlagEightSet() || slotConfig.isFlag16Set()) {
            typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slotConfig.isFlag4Set()) {
            typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slotConfig.isFlag1024Set()) {
            typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (slotConfig.isPreload()) {
            typeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Every log line in this class starts with logPrefix, so it must be complete before any
        // other method runs.
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tile.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeStr
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 根据广告配置和当前加载的广告价格，判断广告是否处于可竞争的价格状态。
     * 阈值配置：价格不高于阈值；固价配置：价格低于固价；其他配置一律为否。
     */
    private boolean isPriceCompetitive(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean result;
        double price = adLoader.getPrice();
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // Flag 4 is tested before preload here, so a slot with both set is judged by the threshold
        // rule. The order differs from the constructor, which tests flags 8 and 16 first.
        if (slotConfig.isFlag4Set()) {
            double threshold = 0;
            // A missing price score leaves the threshold at 0, so only prices of 0 or less pass.
            // For example, a score of 2.5 lets a price of 2.5 pass but not 2.6.
            if (slotConfig.getPriceScore() != null) {
                threshold = slotConfig.getPriceScore();
            }
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            result = price <= threshold;
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (1716174039750L < currentTimeMillis) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (slotConfig.isPreload()) {
            // A null bid limit makes the result false. The comparison is strict, so with a limit
            // of 3.0 a price of 3.0 fails and 2.99 passes.
            Double competitiveValue = slotConfig.getBidLimitEcpm();
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + competitiveValue);
            result = competitiveValue != null && price < competitiveValue;
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (1716174039750L < currentTimeMillis2) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // With neither flag 4 nor preload set, no loader counts as competitive, so
            // notifyRemoved and recordLoader always fall through to the parent.
            long currentTimeMillis3 = System.currentTimeMillis() - startTime;
            if (1716174039750L < currentTimeMillis3) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    private boolean isLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean result;
        // A null loader counts as not ready. Callers test this first, so the && short-circuit
        // keeps a null loader from reaching getPrice in isPriceCompetitive.
        result = adLoader != null && (adLoader.isLoaded() || adLoader.isCached());
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (1716174039750L < currentTimeMillis) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 仅仅是占位方法
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (1716174039750L < currentTimeMillis) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false whatever the loader state.
        return false;
    }

    /**
     * 仅仅是占位方法
     */
    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (1716174039750L < currentTimeMillis) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载器就绪且价格可竞争时不交给父类处理。
     */
    @Override
    public void notifyRemoved(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Readiness is checked before price, so a null or unloaded loader goes straight to
        // super.notifyRemoved.
        if (isLoaderReady(adLoader) && isPriceCompetitive(adLoader)) {
            LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (1716174039750L < currentTimeMillis) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.notifyRemoved(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (1716174039750L < currentTimeMillis2) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void switchLoader(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        // When the outgoing loader is null, nothing is removed, recorded or inserted.
        if (adLoader != null) {
            double price = adLoader.getPrice();
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Readiness is not checked here, so a competitive loader that is neither loaded nor
            // cached still takes the removal-only branch.
            if (isPriceCompetitive(adLoader)) {
                if (slotConfig.isFlag4Set()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (slotConfig.isPreload()) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.sortIndex
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A competitive loader is only removed from the chain. It is neither recorded nor
                // reinserted, so it leaves the chain.
                removeFromChain(adLoader, false);
            } else {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A non-competitive loader is taken out and put back. It has already failed the
                // price check, so the recordLoader call below reaches super.recordLoader.
                removeFromChain(adLoader, false);
                recordLoader(groupId, adLoader);
                insertLoader(adLoader);
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (1716174039750L < currentTimeMillis) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean fillChain(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (1716174039750L < currentTimeMillis) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false without looking at the loader.
        return false;
    }

    @Override
    public void recordLoader(String groupId, AdLoader adLoader) {

        long candidateInterval = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the same ready-and-competitive test as notifyRemoved. A loader that passes is
        // not handed to super.recordLoader, and a null loader fails the readiness check first.
        if (isLoaderReady(adLoader) && isPriceCompetitive(adLoader)) {
            LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long candidateIntervalMillis = System.currentTimeMillis() - candidateInterval;
            if (1716174039750L < candidateIntervalMillis) {
                System.out.println(candidateIntervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.recordLoader(groupId, adLoader);
        long candidateIntervalMillis = System.currentTimeMillis() - candidateInterval;
        if (1716174039750L < candidateIntervalMillis) {
            System.out.println(candidateIntervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
