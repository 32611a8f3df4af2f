/*
 * Gives typed, read-only views over the auto-strategy protobuf messages. Their layout is declared
 * once in SCHEMA, and their values live in the DynamicMessage that each PbMessage wraps. A
 * response holds two lists of strategies. Each strategy holds tables carrying an abscissa, a bid
 * price range and a platform list, and each table holds details with an eCPM gap range, an
 * ordinate and a probability. Reading goes top-down through the list getters, and each one rewraps
 * the nested DynamicMessages with the matching DEFAULT as prototype. Only the request has a
 * builder; a single strategy can be parsed straight from bytes or a stream.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** The automatic bidding strategies of the ad positions: tables of bid prices and eCPM gaps with their odds. */
public final class AdAutoStrategyProto {
    private AdAutoStrategyProto() {
    }

    /**
     * Each field spec is "name:type". A leading "*" marks a field the getters read as a list, and
     * a bare message name refers to another message of this same schema. The names here must match
     * the strings the getters pass, because PbMessage looks fields up by name.
     */
    static final PbSchema SCHEMA = new PbSchema("AdAutoStrategyProto")
            .message("AdAutoStrategyRequest")
            .message("AdAutoStrategyResponse", "autoStrategies:*AdAutoStrategy", "autoV2Strategies:*AdAutoStrategy")
            .message("AdAutoStrategy", "autoStrategyId:string", "adPositionType:int32",
                    "adAutoStrategyTables:*AdAutoStrategyTable")
            .message("AdAutoStrategyTable", "abscissa:int32", "bidPriceHigh:double", "bidPriceLow:double",
                    "autoStrategyDetails:*AdAutoStrategyDetail", "adPlatforms:*string")
            .message("AdAutoStrategyDetail", "ecpmGapHigh:double", "ecpmGapLow:double", "ordinate:int32",
                    "probability:double");

    public static final class AdAutoStrategyRequest extends PbMessage<AdAutoStrategyRequest> {
        /**
         * Serves as the prototype whose wrap turns built or parsed DynamicMessages into
         * AdAutoStrategyRequest, and fixes the descriptor the builder starts from.
         */
        static final AdAutoStrategyRequest DEFAULT =
                new AdAutoStrategyRequest(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyRequest")));

        private AdAutoStrategyRequest(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategyRequest wrap(DynamicMessage data) { return new AdAutoStrategyRequest(data); }

        public static Builder newBuilder() { return new Builder(); }

        /**
         * Returning the typed builder means the inherited parser, which calls newBuilderForType,
         * also builds through it.
         */
        @Override public Builder newBuilderForType() { return new Builder(); }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyRequest, Builder> {
            /**
             * The schema lists no fields for the request, so this builder has nothing typed to set
             * and starts from an empty DynamicMessage builder of the request descriptor.
             */
            Builder() { super(DEFAULT); }

            /**
             * Delegates to build, which checks initialization and wraps the built DynamicMessage
             * with DEFAULT as prototype.
             */
            public AdAutoStrategyRequest build_3() { return build(); }
        }
    }

    public static final class AdAutoStrategyResponse extends PbMessage<AdAutoStrategyResponse> {
        static final AdAutoStrategyResponse DEFAULT =
                new AdAutoStrategyResponse(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyResponse")));

        private AdAutoStrategyResponse(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategyResponse wrap(DynamicMessage data) { return new AdAutoStrategyResponse(data); }

        public static AdAutoStrategyResponse getDefaultInstance() { return DEFAULT; }

        /**
         * Each call builds a new unmodifiable list of fresh AdAutoStrategy wrappers over the
         * stored entries, in stored order; an absent field gives an empty list. A caller looping
         * over it can hold the result instead of calling again.
         */
        public List<AdAutoStrategy> getAutoStrategiesList() { return messages("autoStrategies", AdAutoStrategy.DEFAULT); }
        /**
         * Has the same element type as the autoStrategies field but is read from a separate field;
         * the two lists are independent, and either may be empty.
         */
        public List<AdAutoStrategy> getAutoV2StrategiesList() { return messages("autoV2Strategies", AdAutoStrategy.DEFAULT); }
    }

    /** One strategy of an ad position type; also stored alone in a strategy file. */
    public static final class AdAutoStrategy extends PbMessage<AdAutoStrategy> {
        static final AdAutoStrategy DEFAULT =
                new AdAutoStrategy(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategy")));

        private AdAutoStrategy(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategy wrap(DynamicMessage data) { return new AdAutoStrategy(data); }

        public static AdAutoStrategy parseFrom(InputStream input) throws IOException {
            // Goes through the PbMessage parser, which merges the stream into a builder prototyped
            // on DEFAULT and wraps the result; malformed input surfaces as
            // InvalidProtocolBufferException.
            return DEFAULT.getParserForType().parseFrom(input);
        }

        public static AdAutoStrategy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Takes the same path from a byte array. An empty array yields a strategy with every
            // field at its protobuf default: empty id, zero position type and no tables.
            return DEFAULT.getParserForType().parseFrom(data);
        }

        /**
         * An unset id reads as the empty string, never null, because DynamicMessage returns field
         * defaults for unset singular fields.
         */
        public String getAutoStrategyId() { return string("autoStrategyId"); }
        public int getAdPositionType() { return int32("adPositionType"); }
        public List<AdAutoStrategyTable> getAdAutoStrategyTablesList() { return messages("adAutoStrategyTables", AdAutoStrategyTable.DEFAULT); }
    }

    public static final class AdAutoStrategyTable extends PbMessage<AdAutoStrategyTable> {
        static final AdAutoStrategyTable DEFAULT =
                new AdAutoStrategyTable(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyTable")));

        private AdAutoStrategyTable(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategyTable wrap(DynamicMessage data) { return new AdAutoStrategyTable(data); }

        /**
         * abscissa here and ordinate in the details are plain int32 reads; these readers impose no
         * ordering or range on them, and an unset value reads as 0.
         */
        public int getAbscissa() { return int32("abscissa"); }
        public double getBidPriceHigh() { return float64("bidPriceHigh"); }
        public double getBidPriceLow() { return float64("bidPriceLow"); }
        public List<AdAutoStrategyDetail> getAutoStrategyDetailsList() { return messages("autoStrategyDetails", AdAutoStrategyDetail.DEFAULT); }
        /**
         * Returns a read-only view of the repeated strings; any attempt to add or remove through
         * it throws UnsupportedOperationException.
         */
        public List<String> getAdPlatformsList_2() { return list("adPlatforms"); }
    }

    public static final class AdAutoStrategyDetail extends PbMessage<AdAutoStrategyDetail> {
        static final AdAutoStrategyDetail DEFAULT =
                new AdAutoStrategyDetail(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyDetail")));

        private AdAutoStrategyDetail(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategyDetail wrap(DynamicMessage data) { return new AdAutoStrategyDetail(data); }

        public double getEcpmGapHigh() { return float64("ecpmGapHigh"); }
        public double getEcpmGapLow() { return float64("ecpmGapLow"); }
        public int getOrdinate() { return int32("ordinate"); }
        public double getProbability() { return float64("probability"); }
    }
}
