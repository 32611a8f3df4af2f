/*
 * Defines the ad module's global config request and response as runtime protobuf types, with typed
 * wrappers over them. The request carries an operation count and a group packages string and is
 * filled through Req.Builder. The response Resp is read-only and fans out into nested messages for
 * pools, per-platform impression limits, request frequency and recycling rules, risk eCPM and
 * per-network parallel counts. Every nested getter wraps the stored DynamicMessage with that
 * type's DEFAULT, so an unset nested field reads as a default-valued object, not null. Each read
 * rebuilds its wrappers and lists, and none of them can be modified.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;

import java.util.List;

/** The ad module's global config request and answer (pools, limits, frequency and cache rules of every position). */
public final class GlobalConfigBeanPb {
    private GlobalConfigBeanPb() {
    }

    /**
     * Field types may name messages that appear later in the chain, as Resp does with PoolConfig
     * and ImpressionLimitVO. Every string a getter passes must match a name here exactly, because
     * PbMessage finds fields by name and a name missing from the descriptor leaves it no field to
     * read.
     */
    static final PbSchema SCHEMA = new PbSchema("GlobalConfigBeanPb")
            .message("Req", "operationCount:int32", "supportGroupPackages:string")
            .message("Resp", "appSourceConfig:string", "userMustang:bool", "projectId:string", "wiPrice:double",
                    "faPrice:double", "uploadRate:int32", "uploadMissPosition:*string", "closePositionList:*string",
                    "filterEventList:*string", "bidCacheTime:int32", "positionAdTypeConfigs:*PositionAdTypeConfig",
                    "impressionLimits:*ImpressionLimitVO", "adReqFreqConfigDto:AdReqFreqConfigDto",
                    "basePoolConfigList:*PoolConfig", "highPoolConfigList:*PoolConfig", "ip:string", "ksMediaId:string",
                    "riskShowEcpm:RiskShowVo", "waterfallDropNum:int32", "waterfallParallelNum:WaterfallParallel",
                    "bidCacheLimit:int32", "presetStrategyTimeout:int32")
            .message("PoolConfig", "adType:int32", "poolId:string", "positionId:*string")
            .message("RiskShowVo", "riskEcpm:double")
            .message("AdReqFreqConfigDto", "fillSkipRate:int32", "fillAudience:*string", "freqTime:int32",
                    "freqAdIdCeil:int32", "shareEcpm:double", "shareStatus:bool", "mergeStatus:bool",
                    "firstUnshowRecycleStatus:int32", "highPriceUnShowRecycleFields:*HighPriceUnShowRecycleField",
                    "highPriceCacheTime:int32", "highPriceBackendNotify:int32", "highPriceUnshowRecycleStatus:int32",
                    "bidCacheStatus:bool", "unusedSharePoolPositionList:*string", "clientBid:bool")
            .message("HighPriceUnShowRecycleField", "ecpm:double", "positionType:int32")
            .message("PositionAdTypeConfig", "adType:string", "expireTime:int32", "overTime:int32")
            .message("WaterfallParallel", "csjParallelNum:int32", "gdtParallelNum:int32", "baiduParallelNum:int32",
                    "ksParallelNum:int32", "elsePlatformParallelNum:int32")
            .message("PlatformLimitVO", "limitedBidding:bool", "limitedPlatform:string", "limitedTime:int32")
            .message("ImpressionLimitVO", "adPositionType:string", "platformLimits:*PlatformLimitVO");

    public static final class Req extends PbMessage<Req> {
        /**
         * Prototype that the builder's build wraps results with and that getDefaultInstance hands
         * out.
         */
        static final Req DEFAULT = new Req(DynamicMessage.getDefaultInstance(SCHEMA.type("Req")));

        private Req(DynamicMessage data) { super(data); }

        @Override protected Req wrap(DynamicMessage data) { return new Req(data); }

        public static Req getDefaultInstance() { return DEFAULT; }

        public static Builder newBuilder() { return new Builder(); }

        /**
         * Overriding this keeps the inherited parser building through the typed Builder as well.
         */
        @Override public Builder newBuilderForType() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            Builder() { super(DEFAULT); }

            /**
             * Both setters store into the builder's DynamicMessage builder and return this builder
             * for chaining; build then wraps the result as a Req.
             */
            public Builder setOperationCount(int value) { return set("operationCount", value); }
            public Builder setSupportGroupPackages(String value) { return set("supportGroupPackages", value); }
        }
    }

    public static final class Resp extends PbMessage<Resp> {
        static final Resp DEFAULT = new Resp(DynamicMessage.getDefaultInstance(SCHEMA.type("Resp")));

        private Resp(DynamicMessage data) { super(data); }

        @Override protected Resp wrap(DynamicMessage data) { return new Resp(data); }

        public static Resp getDefaultInstance() { return DEFAULT; }

        /**
         * Unset string fields such as this one read as the empty string, never null.
         */
        public String getAppSourceConfig() { return string("appSourceConfig"); }
        public boolean getUserMustang() { return bool("userMustang"); }
        public String getProjectId() { return string("projectId"); }
        /**
         * wiPrice and faPrice are separate doubles, and either one reads 0.0 when unset.
         */
        public double getWiPrice() { return float64("wiPrice"); }
        public double getFaPrice() { return float64("faPrice"); }
        public int getUploadRate() { return int32("uploadRate"); }
        /**
         * Returns a read-only view in stored order; any attempt to add or remove through it throws
         * UnsupportedOperationException.
         */
        public List<String> getUploadMissPositionList_2() { return list("uploadMissPosition"); }
        public List<String> getClosePositionListList_2() { return list("closePositionList"); }
        public List<String> getFilterEventListList_2() { return list("filterEventList"); }
        /**
         * bidCacheTime and bidCacheLimit are independent int32 fields, and each reads 0 when
         * unset.
         */
        public int getBidCacheTime() { return int32("bidCacheTime"); }
        /**
         * Rebuilt on every call by wrapping each stored element in a new PositionAdTypeConfig; an
         * absent field gives an empty list.
         */
        public List<PositionAdTypeConfig> getPositionAdTypeConfigsList() { return messages("positionAdTypeConfigs", PositionAdTypeConfig.DEFAULT); }
        public List<ImpressionLimitVO> getImpressionLimitsList() { return messages("impressionLimits", ImpressionLimitVO.DEFAULT); }
        /**
         * A singular nested message: when it is absent, the default instance is wrapped instead,
         * so callers get an AdReqFreqConfigDto whose ints are 0, flags false and lists empty.
         */
        public AdReqFreqConfigDto getAdReqFreqConfigDto() { return message("adReqFreqConfigDto", AdReqFreqConfigDto.DEFAULT); }
        /**
         * Base and high pools share the PoolConfig type, but they come from separate fields and
         * are each returned in stored order.
         */
        public List<PoolConfig> getBasePoolConfigListList() { return messages("basePoolConfigList", PoolConfig.DEFAULT); }
        public List<PoolConfig> getHighPoolConfigListList() { return messages("highPoolConfigList", PoolConfig.DEFAULT); }
        public String getIp() { return string("ip"); }
        public String getKsMediaId() { return string("ksMediaId"); }
        /**
         * An unset riskShowEcpm gives a RiskShowVo with riskEcpm 0.0, so
         * getRiskShowEcpm().getRiskEcpm() can be called without a null check.
         */
        public RiskShowVo getRiskShowEcpm() { return message("riskShowEcpm", RiskShowVo.DEFAULT); }
        public int getWaterfallDropNum() { return int32("waterfallDropNum"); }
        /**
         * Despite the field name, this returns the WaterfallParallel message holding one count per
         * network, not a number.
         */
        public WaterfallParallel getWaterfallParallelNum() { return message("waterfallParallelNum", WaterfallParallel.DEFAULT); }
        public int getBidCacheLimit() { return int32("bidCacheLimit"); }
        /**
         * Plain int32 read; an unset value gives 0.
         */
        public int getPresetStrategyTimeout() { return int32("presetStrategyTimeout"); }
    }

    /** The positions of one ad pool. */
    public static final class PoolConfig extends PbMessage<PoolConfig> {
        static final PoolConfig DEFAULT = new PoolConfig(DynamicMessage.getDefaultInstance(SCHEMA.type("PoolConfig")));

        private PoolConfig(DynamicMessage data) { super(data); }

        @Override protected PoolConfig wrap(DynamicMessage data) { return new PoolConfig(data); }

        /**
         * adType here is int32, while PositionAdTypeConfig.adType is a string; each getter reads
         * the type its own message declares.
         */
        public int getAdType() { return int32("adType"); }
        public String getPoolId() { return string("poolId"); }
        /**
         * Returns a read-only list of the pool's position ids, in stored order.
         */
        public List<String> getPositionIdList_2() { return list("positionId"); }
    }

    public static final class RiskShowVo extends PbMessage<RiskShowVo> {
        static final RiskShowVo DEFAULT = new RiskShowVo(DynamicMessage.getDefaultInstance(SCHEMA.type("RiskShowVo")));

        private RiskShowVo(DynamicMessage data) { super(data); }

        @Override protected RiskShowVo wrap(DynamicMessage data) { return new RiskShowVo(data); }

        /**
         * Reads 0.0 both when riskEcpm is unset and when the whole riskShowEcpm message is absent
         * from Resp.
         */
        public double getRiskEcpm() { return float64("riskEcpm"); }
    }

    /** Request frequency, sharing and recycling rules. */
    public static final class AdReqFreqConfigDto extends PbMessage<AdReqFreqConfigDto> {
        static final AdReqFreqConfigDto DEFAULT =
                new AdReqFreqConfigDto(DynamicMessage.getDefaultInstance(SCHEMA.type("AdReqFreqConfigDto")));

        private AdReqFreqConfigDto(DynamicMessage data) { super(data); }

        @Override protected AdReqFreqConfigDto wrap(DynamicMessage data) { return new AdReqFreqConfigDto(data); }

        /**
         * Like every int32 getter in this class, an unset value reads as 0.
         */
        public int getFillSkipRate() { return int32("fillSkipRate"); }
        public List<String> getFillAudienceList_2() { return list("fillAudience"); }
        public int getFreqTime() { return int32("freqTime"); }
        public int getFreqAdIdCeil() { return int32("freqAdIdCeil"); }
        public double getShareEcpm() { return float64("shareEcpm"); }
        /**
         * shareStatus, mergeStatus, bidCacheStatus and clientBid are separate bool fields that
         * each read false when unset. The recycle statuses, by contrast, are int32 values.
         */
        public boolean getShareStatus() { return bool("shareStatus"); }
        public boolean getMergeStatus() { return bool("mergeStatus"); }
        public int getFirstUnshowRecycleStatus() { return int32("firstUnshowRecycleStatus"); }
        /**
         * Each element pairs an eCPM with a position type; the list keeps stored order and is
         * rebuilt on every call.
         */
        public List<HighPriceUnShowRecycleField> getHighPriceUnShowRecycleFieldsList() { return messages("highPriceUnShowRecycleFields", HighPriceUnShowRecycleField.DEFAULT); }
        public int getHighPriceCacheTime() { return int32("highPriceCacheTime"); }
        public int getHighPriceBackendNotify() { return int32("highPriceBackendNotify"); }
        public int getHighPriceUnshowRecycleStatus() { return int32("highPriceUnshowRecycleStatus"); }
        public boolean getBidCacheStatus() { return bool("bidCacheStatus"); }
        /**
         * Counts the repeated entries without building the list that
         * getUnusedSharePoolPositionListList_2 returns; both read the same field.
         */
        public int getUnusedSharePoolPositionListCount() { return count("unusedSharePoolPositionList"); }
        public List<String> getUnusedSharePoolPositionListList_2() { return list("unusedSharePoolPositionList"); }
        public boolean getClientBid() { return bool("clientBid"); }
    }

    public static final class HighPriceUnShowRecycleField extends PbMessage<HighPriceUnShowRecycleField> {
        static final HighPriceUnShowRecycleField DEFAULT =
                new HighPriceUnShowRecycleField(DynamicMessage.getDefaultInstance(SCHEMA.type("HighPriceUnShowRecycleField")));

        private HighPriceUnShowRecycleField(DynamicMessage data) { super(data); }

        @Override protected HighPriceUnShowRecycleField wrap(DynamicMessage data) { return new HighPriceUnShowRecycleField(data); }

        public double getEcpm() { return float64("ecpm"); }
        public int getPositionType() { return int32("positionType"); }
    }

    public static final class PositionAdTypeConfig extends PbMessage<PositionAdTypeConfig> {
        static final PositionAdTypeConfig DEFAULT =
                new PositionAdTypeConfig(DynamicMessage.getDefaultInstance(SCHEMA.type("PositionAdTypeConfig")));

        private PositionAdTypeConfig(DynamicMessage data) { super(data); }

        @Override protected PositionAdTypeConfig wrap(DynamicMessage data) { return new PositionAdTypeConfig(data); }

        /**
         * adType is declared string here, so it is read with string; reading it with int32 would
         * fail the cast.
         */
        public String getAdType() { return string("adType"); }
        public int getExpireTime() { return int32("expireTime"); }
        public int getOverTime() { return int32("overTime"); }
    }

    /** How many loaders of each network load side by side. */
    public static final class WaterfallParallel extends PbMessage<WaterfallParallel> {
        static final WaterfallParallel DEFAULT =
                new WaterfallParallel(DynamicMessage.getDefaultInstance(SCHEMA.type("WaterfallParallel")));

        private WaterfallParallel(DynamicMessage data) { super(data); }

        @Override protected WaterfallParallel wrap(DynamicMessage data) { return new WaterfallParallel(data); }

        /**
         * Each count comes from its own int32 field. An unset field, or an unset
         * waterfallParallelNum on Resp, gives 0.
         */
        public int getCsjParallelNum() { return int32("csjParallelNum"); }
        public int getGdtParallelNum() { return int32("gdtParallelNum"); }
        public int getBaiduParallelNum() { return int32("baiduParallelNum"); }
        public int getKsParallelNum() { return int32("ksParallelNum"); }
        public int getElsePlatformParallelNum() { return int32("elsePlatformParallelNum"); }
    }

    public static final class PlatformLimitVO extends PbMessage<PlatformLimitVO> {
        static final PlatformLimitVO DEFAULT =
                new PlatformLimitVO(DynamicMessage.getDefaultInstance(SCHEMA.type("PlatformLimitVO")));

        private PlatformLimitVO(DynamicMessage data) { super(data); }

        @Override protected PlatformLimitVO wrap(DynamicMessage data) { return new PlatformLimitVO(data); }

        /**
         * Plain reads of one platform's limit; unset fields give false, the empty string and 0.
         */
        public boolean getLimitedBidding() { return bool("limitedBidding"); }
        public String getLimitedPlatform() { return string("limitedPlatform"); }
        public int getLimitedTime() { return int32("limitedTime"); }
    }

    public static final class ImpressionLimitVO extends PbMessage<ImpressionLimitVO> {
        static final ImpressionLimitVO DEFAULT =
                new ImpressionLimitVO(DynamicMessage.getDefaultInstance(SCHEMA.type("ImpressionLimitVO")));

        private ImpressionLimitVO(DynamicMessage data) { super(data); }

        @Override protected ImpressionLimitVO wrap(DynamicMessage data) { return new ImpressionLimitVO(data); }

        public String getAdPositionType() { return string("adPositionType"); }
        /**
         * Rebuilt on every call by wrapping each element with PlatformLimitVO.DEFAULT; from Resp,
         * a PlatformLimitVO is reached only through this list.
         */
        public List<PlatformLimitVO> getPlatformLimitsList() { return messages("platformLimits", PlatformLimitVO.DEFAULT); }
    }
}
