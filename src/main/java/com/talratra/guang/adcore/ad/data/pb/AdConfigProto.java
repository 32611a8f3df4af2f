/*
 * Declares the position config request and response of the ad server as protobuf types built at
 * runtime, and wraps them in typed classes. A caller fills AdConfigRequest through its builder's
 * setters, including a map of maximum bid eCPMs, and reads the answer through AdConfigResp.
 * AdConfigResp's two lists of AdRuleConfig hold the configs and the bid configs. All values sit in
 * a DynamicMessage, and every getter and setter names its field by string. AdPresetStrategyProto
 * builds on this schema's file, so its strategies can embed an AdConfigResp.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;

import java.util.List;
import java.util.Map;

/** The ad position config request and answer of the ad server (the position's waterfall and bidding sources). */
public final class AdConfigProto {
    private AdConfigProto() {
    }

    /**
     * Field specs are "name:type": "*" marks repeated fields read as lists, and
     * "map<string,double>" marks the fields read with map and filled with putAll. Each getter's
     * helper must match the declared type, because the helper casts the boxed value. For example,
     * intervalTime is int64 and is read with int64; reading it with int32 would throw
     * ClassCastException on the Long.
     */
    static final PbSchema SCHEMA = new PbSchema("AdConfigProto")
            .message("AdConfigRequest", "position:string", "sessionId:string", "realtimeBid:bool", "networkType:string",
                    "operationCount:int32", "realTimeBidType:int32", "preStgId:string", "bidSupport:bool", "stgType:int32",
                    "cachePrice:double", "maxBidEcpmMap:map<string,double>")
            .message("AdConfigResp", "configs:*AdRuleConfig", "adPositionType:int32", "adPositionTypeName:string",
                    "adPosName:string", "crowdId:string", "bidConfigs:*AdRuleConfig", "cacheAfterShow:bool",
                    "priceRatioStatus:bool", "cpAdPosId:string", "supportCacheStatus:bool", "highStatus:bool",
                    "intervalTime:int64", "limitAdId:*string", "limitPlatform:*string", "limitStg:int32", "moduleId:int32",
                    "moduleName:string", "muted:bool", "stgId:string", "stgName:string", "usePreStg:bool",
                    "vrAdPosId:string", "vrAdPosName:string", "algStrategy:bool", "predictEcpmMap:map<string,double>",
                    "predictId:string", "fillAdTargetNum:int32", "bidShowTargetEcpm:double", "strategyAudienceType:int32",
                    "autoStrategyId:string", "ip:string", "realTimeBidType:int32")
            .message("AdRuleConfig", "adId:string", "adName:string", "adPlatform:string", "adStyle:int32", "adType:int32",
                    "adTypeName:string", "openShare:bool", "outSort:int32", "property:string", "revealEcpm:double",
                    "shakeStatus:bool", "ecpm:double", "useIcon:bool", "inSort:int32");

    public static final class AdConfigRequest extends PbMessage<AdConfigRequest> {
        /**
         * Private, so outside code reaches it only through getDefaultInstance. It is also the
         * prototype the builder wraps its results with.
         */
        private static final AdConfigRequest DEFAULT =
                new AdConfigRequest(DynamicMessage.getDefaultInstance(SCHEMA.type("AdConfigRequest")));

        private AdConfigRequest(DynamicMessage data) {
            super(data);
        }

        @Override
        protected AdConfigRequest wrap(DynamicMessage data) {
            return new AdConfigRequest(data);
        }

        /**
         * Returns the same shared instance every time, with every field at its default.
         */
        public static AdConfigRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Each setter stores one value under its field name and returns this builder for chaining.
         * The typed parameters keep each value to the Java type its field needs, so the
         * DynamicMessage builder accepts it.
         */
        public static final class Builder extends PbMessage.Builder<AdConfigRequest, Builder> {
            Builder() {
                super(DEFAULT);
            }

            public Builder setPosition(String value) { return set("position", value); }
            public Builder setSessionId(String value) { return set("sessionId", value); }
            /**
             * realtimeBid (bool) and realTimeBidType (int32) are separate fields; each setter
             * writes only its own.
             */
            public Builder setRealtimeBid(boolean value) { return set("realtimeBid", value); }
            public Builder setNetworkType(String value) { return set("networkType", value); }
            public Builder setOperationCount(int value) { return set("operationCount", value); }
            public Builder setRealTimeBidType(int value) { return set("realTimeBidType", value); }
            public Builder setPreStgId(String value) { return set("preStgId", value); }
            public Builder setBidSupport(boolean value) { return set("bidSupport", value); }
            public Builder setStgType(int value) { return set("stgType", value); }
            public Builder setCachePrice(double value) { return set("cachePrice", value); }
            /**
             * Each map entry is appended as a key/value entry message, in the map's iteration
             * order, and entries already added are kept. Calling it twice with the same key
             * therefore stores both entries, and PbMessage.map on the read side keeps the later
             * one.
             */
            public Builder putAllMaxBidEcpmMap(Map<String, Double> values) { return putAll("maxBidEcpmMap", values); }
        }
    }

    public static final class AdConfigResp extends PbMessage<AdConfigResp> {
        /**
         * Shared default whose wrap turns stored or embedded DynamicMessages into AdConfigResp;
         * AdPresetStrategyProto reaches it through getDefaultInstance.
         */
        private static final AdConfigResp DEFAULT =
                new AdConfigResp(DynamicMessage.getDefaultInstance(SCHEMA.type("AdConfigResp")));

        private AdConfigResp(DynamicMessage data) {
            super(data);
        }

        @Override
        protected AdConfigResp wrap(DynamicMessage data) {
            return new AdConfigResp(data);
        }

        public static AdConfigResp getDefaultInstance() {
            return DEFAULT;
        }

        /**
         * Each call wraps every stored config anew in an unmodifiable list, in stored order, and
         * an absent field gives an empty list. configs and bidConfigs hold the same AdRuleConfig
         * type but are read from different fields.
         */
        public List<AdRuleConfig> getConfigsList() { return messages("configs", AdRuleConfig.DEFAULT); }
        public int getAdPositionType() { return int32("adPositionType"); }
        public String getAdPositionTypeName() { return string("adPositionTypeName"); }
        public String getAdPosName() { return string("adPosName"); }
        public String getCrowdId() { return string("crowdId"); }
        public List<AdRuleConfig> getBidConfigsList() { return messages("bidConfigs", AdRuleConfig.DEFAULT); }
        public boolean getCacheAfterShow() { return bool("cacheAfterShow"); }
        public boolean getPriceRatioStatus() { return bool("priceRatioStatus"); }
        public String getCpAdPosId() { return string("cpAdPosId"); }
        public boolean getSupportCacheStatus() { return bool("supportCacheStatus"); }
        public boolean getHighStatus() { return bool("highStatus"); }
        /**
         * The field is declared int64, so it comes back as a long; an unset value reads 0.
         */
        public long getIntervalTime() { return int64("intervalTime"); }
        /**
         * Returns a read-only view of the repeated strings; write attempts throw
         * UnsupportedOperationException.
         */
        public List<String> getLimitAdIdList_2() { return list("limitAdId"); }
        public List<String> getLimitPlatformList_2() { return list("limitPlatform"); }
        public int getLimitStg() { return int32("limitStg"); }
        public int getModuleId() { return int32("moduleId"); }
        public String getModuleName() { return string("moduleName"); }
        public boolean getMuted() { return bool("muted"); }
        public String getStgId() { return string("stgId"); }
        public String getStgName() { return string("stgName"); }
        public boolean getUsePreStg() { return bool("usePreStg"); }
        public String getVrAdPosId() { return string("vrAdPosId"); }
        public String getVrAdPosName() { return string("vrAdPosName"); }
        public boolean getAlgStrategy() { return bool("algStrategy"); }
        /**
         * Rebuilt on every call as an insertion-ordered map from the stored entries. When entries
         * repeat a key the later one wins: stored entries ("x",1.0) then ("x",3.0) read as
         * {x=3.0}.
         */
        public Map<String, Double> getPredictEcpmMapMap() { return map("predictEcpmMap"); }
        /**
         * Counts the stored entries, not distinct keys. With the repeated-key example above it
         * reports 2 while getPredictEcpmMapMap().size() is 1.
         */
        public int getPredictEcpmMapCount() { return count("predictEcpmMap"); }
        public String getPredictId() { return string("predictId"); }
        public int getFillAdTargetNum() { return int32("fillAdTargetNum"); }
        public double getBidShowTargetEcpm() { return float64("bidShowTargetEcpm"); }
        public int getStrategyAudienceType() { return int32("strategyAudienceType"); }
        public String getAutoStrategyId() { return string("autoStrategyId"); }
        public String getIp() { return string("ip"); }
        /**
         * realTimeBidType is declared in both the request and the response schema as int32; this
         * reads the response's own copy.
         */
        public int getRealTimeBidType() { return int32("realTimeBidType"); }

        /** One ad source of the position (network, ad id, eCPM, order). */
        public static final class AdRuleConfig extends PbMessage<AdRuleConfig> {
            /**
             * Prototype that getConfigsList and getBidConfigsList use to wrap their elements. Its
             * descriptor is the schema's top-level AdRuleConfig message, even though the Java
             * class is nested in AdConfigResp.
             */
            static final AdRuleConfig DEFAULT =
                    new AdRuleConfig(DynamicMessage.getDefaultInstance(SCHEMA.type("AdRuleConfig")));

            private AdRuleConfig(DynamicMessage data) {
                super(data);
            }

            @Override
            protected AdRuleConfig wrap(DynamicMessage data) {
                return new AdRuleConfig(data);
            }

            public String getAdId() { return string("adId"); }
            public String getAdName() { return string("adName"); }
            public String getAdPlatform() { return string("adPlatform"); }
            public int getAdStyle() { return int32("adStyle"); }
            public int getAdType() { return int32("adType"); }
            public String getAdTypeName() { return string("adTypeName"); }
            public boolean getOpenShare() { return bool("openShare"); }
            public int getOutSort() { return int32("outSort"); }
            public String getProperty() { return string("property"); }
            /**
             * revealEcpm and ecpm are separate double fields, and either one reads 0.0 when unset.
             */
            public double getRevealEcpm() { return float64("revealEcpm"); }
            public boolean getShakeStatus() { return bool("shakeStatus"); }
            public double getEcpm() { return float64("ecpm"); }
            public boolean getUseIcon() { return bool("useIcon"); }
            public int getInSort() { return int32("inSort"); }
        }
    }
}
