/*
 * Describes the strategy-file request and response as protobuf messages built at run time: a
 * single PbSchema declares each message and its fields, and one wrapper class per message reads
 * its fields by name through PbMessage helpers. Each wrapper has a DEFAULT instance made from the
 * schema type of the same name, which also serves as the element prototype when a parent reads a
 * list of it. The response holds lists of AdAutoStrategyConfig and AutoStrategyAddress, and each
 * config holds groups that in turn hold items.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;

import java.util.List;

/** The strategy file answer: strategies given in place ("flash") and addresses of strategy files to fetch. */
public final class AdAutoStrategyFileProto {
    /**
     * Private, so the class holds only the schema and the nested wrappers and is never
     * instantiated.
     */
    private AdAutoStrategyFileProto() {
    }

    /**
     * Each field is written as name:type; a type may name another message of this schema, and the
     * fields marked with * are the ones the wrappers read as lists. The name given to each message
     * must match the string that wrapper's DEFAULT passes to SCHEMA.type, and each field name must
     * match the string its getter reads.
     */
    static final PbSchema SCHEMA = new PbSchema("AdAutoStrategyFileProto")
            .message("AdAutoStrategyFileRequest")
            .message("AdAutoStrategyFileResponse", "flash:*AdAutoStrategyConfig", "addr:*AutoStrategyAddress")
            .message("AdAutoStrategyConfig", "autoStrategyId:string", "adPositionType:int32",
                    "adAutoStrategyTables:*AdAutoStrategyGroup")
            .message("AdAutoStrategyGroup", "abscissa:int32", "bidPriceHigh:double", "bidPriceLow:double",
                    "autoStrategyDetails:*AdAutoStrategyItem", "adPlatforms:*string")
            .message("AdAutoStrategyItem", "ecpmGapHigh:double", "ecpmGapLow:double", "ordinate:int32",
                    "probability:double")
            .message("AutoStrategyAddress", "autoStrategyId:string", "adPositionType:int32", "url:string");

    public static final class AdAutoStrategyFileRequest extends PbMessage<AdAutoStrategyFileRequest> {
        /**
         * Built from the schema's default DynamicMessage for this type, and the starting point of
         * every Builder.
         */
        static final AdAutoStrategyFileRequest DEFAULT =
                new AdAutoStrategyFileRequest(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyFileRequest")));

        /**
         * Private, so instances come only from DEFAULT, the Builder or wrap.
         */
        private AdAutoStrategyFileRequest(DynamicMessage data) { super(data); }

        /**
         * Turns a DynamicMessage of this type into this wrapper class, so the shared base can hand
         * back the right type.
         */
        @Override protected AdAutoStrategyFileRequest wrap(DynamicMessage data) { return new AdAutoStrategyFileRequest(data); }

        public static Builder newBuilder() { return new Builder(); }

        @Override public Builder newBuilderForType() { return new Builder(); }

        /**
         * Starts from DEFAULT; the request schema declares no fields, so there is nothing to set
         * before building.
         */
        public static final class Builder extends PbMessage.Builder<AdAutoStrategyFileRequest, Builder> {
            Builder() { super(DEFAULT); }

            /**
             * Returns the result of the base class's build as this request type.
             */
            public AdAutoStrategyFileRequest build_3() { return build(); }
        }
    }

    public static final class AdAutoStrategyFileResponse extends PbMessage<AdAutoStrategyFileResponse> {
        static final AdAutoStrategyFileResponse DEFAULT =
                new AdAutoStrategyFileResponse(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyFileResponse")));

        private AdAutoStrategyFileResponse(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategyFileResponse wrap(DynamicMessage data) { return new AdAutoStrategyFileResponse(data); }

        /**
         * Returns the shared DEFAULT, not a new instance.
         */
        public static AdAutoStrategyFileResponse getDefaultInstance() { return DEFAULT; }

        /**
         * Passes the element wrapper's DEFAULT so each entry of the repeated field comes back as
         * an AdAutoStrategyConfig.
         */
        public List<AdAutoStrategyConfig> getFlashList() { return messages("flash", AdAutoStrategyConfig.DEFAULT); }
        public List<AutoStrategyAddress> getAddrList() { return messages("addr", AutoStrategyAddress.DEFAULT); }
    }

    public static final class AdAutoStrategyConfig extends PbMessage<AdAutoStrategyConfig> {
        static final AdAutoStrategyConfig DEFAULT =
                new AdAutoStrategyConfig(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyConfig")));

        private AdAutoStrategyConfig(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategyConfig wrap(DynamicMessage data) { return new AdAutoStrategyConfig(data); }

        public String getAutoStrategyId() { return string("autoStrategyId"); }
        public int getAdPositionType() { return int32("adPositionType"); }
        /**
         * Each group carries its own price range, its items and its list of platform strings.
         */
        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() { return messages("adAutoStrategyTables", AdAutoStrategyGroup.DEFAULT); }
    }

    public static final class AdAutoStrategyGroup extends PbMessage<AdAutoStrategyGroup> {
        static final AdAutoStrategyGroup DEFAULT =
                new AdAutoStrategyGroup(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyGroup")));

        private AdAutoStrategyGroup(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategyGroup wrap(DynamicMessage data) { return new AdAutoStrategyGroup(data); }

        public int getAbscissa() { return int32("abscissa"); }
        public double getBidPriceHigh() { return float64("bidPriceHigh"); }
        public double getBidPriceLow() { return float64("bidPriceLow"); }
        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() { return messages("autoStrategyDetails", AdAutoStrategyItem.DEFAULT); }
        /**
         * Unlike the message lists, this repeated field holds plain strings, so it is read with
         * list and no prototype.
         */
        public List<String> getAdPlatformsList_2() { return list("adPlatforms"); }
    }

    public static final class AdAutoStrategyItem extends PbMessage<AdAutoStrategyItem> {
        static final AdAutoStrategyItem DEFAULT =
                new AdAutoStrategyItem(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyItem")));

        private AdAutoStrategyItem(DynamicMessage data) { super(data); }

        @Override protected AdAutoStrategyItem wrap(DynamicMessage data) { return new AdAutoStrategyItem(data); }

        public double getEcpmGapHigh() { return float64("ecpmGapHigh"); }
        public double getEcpmGapLow() { return float64("ecpmGapLow"); }
        public int getOrdinate() { return int32("ordinate"); }
        public double getProbability() { return float64("probability"); }
    }

    public static final class AutoStrategyAddress extends PbMessage<AutoStrategyAddress> {
        static final AutoStrategyAddress DEFAULT =
                new AutoStrategyAddress(DynamicMessage.getDefaultInstance(SCHEMA.type("AutoStrategyAddress")));

        private AutoStrategyAddress(DynamicMessage data) { super(data); }

        @Override protected AutoStrategyAddress wrap(DynamicMessage data) { return new AutoStrategyAddress(data); }

        /**
         * Like AdAutoStrategyConfig, keyed by strategy id and position type, but it carries a url
         * to fetch instead of the strategy's groups.
         */
        public String getAutoStrategyId() { return string("autoStrategyId"); }
        public int getAdPositionType() { return int32("adPositionType"); }
        public String getUrl() { return string("url"); }
    }
}
