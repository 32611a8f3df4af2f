/*
 * Reads the preset strategy data: a list of PersetStrategy entries, each pairing an embedded
 * AdConfigResp with the ad position ids, type and type name it covers. The schema is built on
 * AdConfigProto's file, which lets the adConfig field name AdConfigProto.AdConfigResp. Parsing
 * starts at PresetStrategyData.parseFrom.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/** The preset strategies shipped with the app: a position config per group of ad positions. */
public final class AdPresetStrategyProto {
    private AdPresetStrategyProto() {
    }

    static final PbSchema SCHEMA = new PbSchema("AdPresetStrategyProto", AdConfigProto.SCHEMA.file())
            .message("PresetStrategyData", "data:*PersetStrategy")
            .message("PersetStrategy", "adConfig:AdConfigProto.AdConfigResp", "adPositionIdList:*string",
                    "adPositionType:int32", "adPositionTypeName:string");

    public static final class PresetStrategyData extends PbMessage<PresetStrategyData> {
        static final PresetStrategyData DEFAULT =
                new PresetStrategyData(DynamicMessage.getDefaultInstance(SCHEMA.type("PresetStrategyData")));

        private PresetStrategyData(DynamicMessage data) { super(data); }

        @Override protected PresetStrategyData wrap(DynamicMessage data) { return new PresetStrategyData(data); }

        public static PresetStrategyData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Parses through the PbMessage parser with DEFAULT as prototype; bytes that are not a
            // valid message throw InvalidProtocolBufferException.
            return DEFAULT.getParserForType().parseFrom(data);
        }

        public int getDataCount() { return count("data"); }
        /**
         * Wraps the whole list and then picks one entry, so each call allocates wrappers for every
         * entry. The index must lie from 0 to getDataCount() minus 1, otherwise an
         * IndexOutOfBoundsException results.
         */
        public PersetStrategy getData(int index) { return messages("data", PersetStrategy.DEFAULT).get(index); }
    }

    public static final class PersetStrategy extends PbMessage<PersetStrategy> {
        static final PersetStrategy DEFAULT =
                new PersetStrategy(DynamicMessage.getDefaultInstance(SCHEMA.type("PersetStrategy")));

        private PersetStrategy(DynamicMessage data) { super(data); }

        @Override protected PersetStrategy wrap(DynamicMessage data) { return new PersetStrategy(data); }

        /**
         * An unset adConfig still yields an AdConfigResp wrapping the default message, rather than
         * null.
         */
        public AdConfigProto.AdConfigResp getAdConfig() { return message("adConfig", AdConfigProto.AdConfigResp.getDefaultInstance()); }
        public List<String> getAdPositionIdListList_2() { return list("adPositionIdList"); }
        public int getAdPositionType() { return int32("adPositionType"); }
        public String getAdPositionTypeName() { return string("adPositionTypeName"); }
    }
}
