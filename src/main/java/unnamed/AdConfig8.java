/*
 * Holds an ad configuration that fastjson fills from JSON, with public fields bound to JSON keys
 * through @JSONField and nested static classes for pool lists, request-frequency strategy,
 * impression limits, counters and per-position ad type settings. Most types are plain data holders
 * read directly by callers. PositionLimitConfig keeps two limits as raw JSON strings and turns
 * them into a map and a SourceLimits object on the first getter call, caching the result for later
 * calls. PositionAdTypeConfig.createDefault gives a fallback instance with preset expiry and
 * timeout values.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig8 {

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * The Java field name differs from the JSON key, so parsing depends on the name attribute
     * here, not on the field name; renaming the field is harmless but editing the attribute
     * changes which key is read.
     */
    @JSONField(name = "highPoolConfigList")
    public List<BasePoolConfig> highPoolConfigs;

    @JSONField(name = "basePoolConfigList")
    public List<BasePoolConfig> basePoolConfigs;

    @JSONField(name = "adReqFreqConfigDto")
    public AdStrategyConfig adReqFreqConfig;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    /**
     * 广告竞价缓存时间
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    public int retryCount;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    /**
     * 用户是否是野马用户
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * Boxed Integer, so a missing key leaves null here, while the int fields around it fall back
     * to 0 and cannot tell absent from zero.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    public int sequenceNo;

    public CountLimits countLimits;

    /**
     * 广告池分组：每组按广告源名给出池内的价格与是否允许竞价
     */
    public List<AdPoolGroup> groups;

    public static class AdPoolGroup {
        public String name;
        public List<AdPoolItem> items;
    }

    public static class AdPoolItem {
        public String name;
        public boolean bidding;
        /**
         * Boxed so an item with no price stays null instead of reading as a price of 0.
         */
        public Integer price;
    }

    public static class BasePoolConfig {

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "poolId")
        public String poolId;

        /**
         * The JSON key is the singular positionId even though it carries a list of ids.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;

    }

    /**
     * These match the status checks below: isPositionTypeLimitEnabled compares only against 0, so
     * any value other than STATUS_DISABLED counts as on.
     */
    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;


    @Deprecated
    public static class PositionLimitConfig {

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        /**
         * Cache for the parsed form of positionTypeLimit; it stays null until getPositionLimitMap
         * runs with a non-null string, and has no JSON key of its own.
         */
        private Map<Integer, Integer> positionLimitMap;

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        //enable 1 开启 ,0 关闭
        public boolean isPositionTypeLimitEnabled() {
            long l = System.currentTimeMillis();
            // Any nonzero status is enabled, for example a status of 2 returns true just like
            // STATUS_ENABLED.
            boolean b = positionTypeLimitStatus != 0;
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1716174039806L) {
                System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }

        @JSONField(name = "platformLimit")
        public String platformLimit;

        private SourceLimits sourceLimits;

        /**
         * Returns null when positionTypeLimit is null; otherwise parses it with a TypeReference so
         * keys and values come back as Integer, e.g. a string {"1":3} gives a map from 1 to 3.
         */
        public Map<Integer, Integer> getPositionLimitMap() {
            long l = System.currentTimeMillis();
            if (positionTypeLimit == null) {
                long l1 = System.currentTimeMillis();
                if (l1 - l > 1716174039806L) {
                    System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // Parsing happens only while the cache is empty, so changing positionTypeLimit after
            // the first successful call does not change what this getter returns.
            if (positionLimitMap == null) {
                positionLimitMap = JSON.parseObject(positionTypeLimit,
                        new TypeReference<Map<Integer, Integer>>() {
                        }.getType());
            }

            Map<Integer, Integer> limitMap = positionLimitMap;
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1716174039806L) {
                System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limitMap;
        }

        /**
         * Works like getPositionLimitMap: null when platformLimit is null, otherwise platformLimit
         * parsed into SourceLimits on the first call and the cached object returned after that.
         */
        public SourceLimits getSourceLimits() {
            long l = System.currentTimeMillis();
            if (platformLimit == null) {
                long l1 = System.currentTimeMillis();
                if (l1 - l > 1716174039806L) {
                    System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // Once filled, the cache is kept even if platformLimit is replaced later, so callers
            // must set platformLimit before the first read.
            if (sourceLimits == null) {
                sourceLimits = JSON.parseObject(platformLimit, SourceLimits.class);
            }
            SourceLimits limits = sourceLimits;
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1716174039806L) {
                System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limits;
        }

        /**
         * Per-network caps plus a total, filled only through getSourceLimits from the JSON in
         * platformLimit.
         */
        public static class SourceLimits {

            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }

    public static class RiskEcpmConfig {

        @JSONField(name = "riskEcpm")
        public double riskEcpm;

    }


    public static final class ImpressionLimit {

        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }


    /**
     * Each entry names a platform and its limited time and bidding flag, grouped by position type
     * in ImpressionLimit.platformLimits.
     */
    public static final class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedTime")
        public int limitedTime;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

    }

    public static class CountLimits {

        /**
         * 竞价次数
         */
        public int bidCount;
        /**
         * 请求次数
         */
        public int loadCount;
        /**
         * 曝光次数
         */
        public int showCount;
        /**
         * 点击次数
         */
        public int clickCount;
        public int totalCount;
        /** Loaders of each network that load side by side (global config's waterfall parallel numbers). */
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;

    }

    public static class PositionAdTypeConfig {

        @Deprecated
        @JSONField(name = "id")
        public int id;

        /**
         * 广告类型
         */
        @JSONField(name = "adType")
        public int adType;

        /**
         * 最大有效期
         */
        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * 超时时间
         */
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds a config with expireTime 30 and overTime 5000; adType and the deprecated id are
         * left at 0, so callers needing a specific ad type must set it themselves.
         */
        public static PositionAdTypeConfig createDefault() {
            long l = System.currentTimeMillis();
            PositionAdTypeConfig config = new PositionAdTypeConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1716174039807L) {
                System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

    }

    public static class AdStrategyConfig {

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * Boxed Double, so an absent shareEcpm is null rather than 0.0; readers must check for
         * null before unboxing.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "type")
        public int type;

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        /**
         * The JSON key spells UnShow with a capital S, unlike the field name, so the annotation is
         * what makes this list load.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<HighPriceRecycleField> highPriceUnshowRecycleFields;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

    }

    /**
     * One entry pairs a position type with an ecpm; ecpm is boxed, so a missing value is null
     * rather than 0.
     */
    public static class HighPriceRecycleField {

        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;
    }

}
