/*
 * Models a user's profile snapshot as JSON data. Each public field is bound to a JSON key through
 * fastjson's @JSONField, so the name string, not the Java field name, decides the key that is read
 * and written. Top-level fields hold level, experience, timestamps, ticket counters and mode
 * strings. Nested static classes describe withdraw rules, statistics, server config, balance,
 * membership goods, ad timing and per-drama viewing progress. The few methods work on objects that
 * are already filled: TopDramaConfig converts itself to a ScriptInfo or copies itself, MemberGoods
 * picks payment types from its payTypes list, and WithdrawBalanceRatio builds a text form.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so the field initializers below run whenever
 * an instance is created, and a JSON value for the same key later overwrites them.
 */
public class UserProfileData {

    /**
     * These five constants are computed by StringDecoder.decode while the class initializes, so an
     * exception thrown there surfaces as an ExceptionInInitializerError the first time
     * UserProfileData is used.
     */
    public static final String textOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "currTime")
    public long currTime;
    /**
     * Starts as an empty list, so callers can iterate it without a null check when the key is
     * missing. List fields without an initializer, such as withdrawInfos and everydayTasks, stay
     * null in that case.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDrama> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "highEcpmComparePre")
    public RecentStats highEcpmComparePre;
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "everydayTasks")
    public List<ValueRange> everydayTasks;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoStats> highEcpmJudgeList;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    /**
     * The defaults 1 here and -1 for viewOrder apply only when the key is absent. An explicit 0 in
     * the JSON replaces them, so -1 is the only value that tells an unset viewOrder apart from a
     * real one.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;


    public static class WithdrawInfo {
        /**
         * The Java name withdrawType is bound to the JSON key "type", so Java code uses
         * withdrawType while the payload carries type.
         */
        @JSONField(name = "type")
        public int withdrawType;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "ord")
        public int ord;

        /**
         * Conditions are kept in the order the list arrives, and lastShow is a separate int flag
         * per entry rather than anything derived from the position in the list.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "conditionType")
            public int conditionType;
            @JSONField(name = "lastShow")
            public int lastShow;  // 是否最后一个
        }
    }


    public static class UserStatistics {

        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        // 今日观看集数
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        // 今日完播集数
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        // 累计观看集数
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        // 累计完播集数
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
    }

    /**
     * minEcpm and maxBalanceAward arrive as strings, while episodeBalanceAward and
     * viewFinishEpisodeRatio are doubles, so callers must parse the string values themselves
     * before doing arithmetic.
     */
    public static class ConfigInfo {
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        @JSONField(name = "topDramaConfigs")
        public List<TopDramaConfig> topDramaConfigs;
        /**
         * dramaTypeConfigs and recommendDramaConfigs start as empty lists. lvConfigs and
         * topDramaConfigs have no initializer and stay null when their keys are absent.
         */
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        // 推荐专题剧集
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();

        /**
         * MemberInfo.carouselDramas reuses this type, so renaming a key here changes how both
         * payloads are read.
         */
        public static class RecommendDrama {
            // 人气
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "dramaName")
            public String dramaName;
            // 推荐语
            @JSONField(name = "recommendation")
            public String recommendation;
            // 是否居中显示
            @JSONField(name = "center")
            public int center;
        }

        /**
         * specialUnlockConfigs starts empty. globalUnlockEpisode falls back to 0 when the key is
         * absent.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;

            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        public static class TopDramaConfig {
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "current")
            public int current;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "type")
            public int type;

            /**
             * Builds a fresh ScriptInfo on each call. It maps dramaId to id, dramaName to title,
             * coverUrl to coverImage, maxEpisodeNo to total and current to current. The textual
             * typeName, not the int type, fills ScriptInfo.type. desc, heatNum, playUrl,
             * dramaSourceType and the int type are not carried over, so a caller that needs them
             * must keep the TopDramaConfig.
             */
            public ScriptInfo toDramaInfo() {
                ScriptInfo dramaInfo = new ScriptInfo();
                dramaInfo.id = dramaId;
                dramaInfo.title = dramaName;
                dramaInfo.type = typeName;
                dramaInfo.coverImage = coverUrl;
                dramaInfo.total = maxEpisodeNo;
                dramaInfo.current = current;
                return dramaInfo;
            }

            /**
             * Copies all eleven fields of TopDramaConfig one by one. Every field is a primitive or
             * a String, so changing the copy never affects orig. orig must be non-null, because
             * its first field read would otherwise throw. A field added to the class must also be
             * added here, or copies will carry that field's default value.
             */
            public static TopDramaConfig copyOf(TopDramaConfig orig) {
                TopDramaConfig copy = new TopDramaConfig();
                copy.dramaSourceType = orig.dramaSourceType;
                copy.dramaId = orig.dramaId;
                copy.dramaName = orig.dramaName;
                copy.desc = orig.desc;
                copy.type = orig.type;
                copy.typeName = orig.typeName;
                copy.heatNum = orig.heatNum;
                copy.coverUrl = orig.coverUrl;
                copy.playUrl = orig.playUrl;
                copy.maxEpisodeNo = orig.maxEpisodeNo;
                copy.current = orig.current;
                return copy;
            }
        }

        /**
         * specialIdxConfigs and excludeIds start as empty lists, so lookups on them work even when
         * the server omits either key.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            public static class SpecialIdxConfig {
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "id")
                public String id;
            }
        }

        /**
         * Experience bounds are long, matching the type of the top-level userExp.
         */
        public static class LevelConfig {

            @JSONField(name = "endExp")
            public long endExp;
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "startExp")
            public long startExp;
        }
    }

    /**
     * Money appears in two forms here: showBalance is a string for display, while balance,
     * totalBalance and withdrawMinMoney are doubles.
     */
    public static class BalanceInfo {
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<WithdrawBalanceRatio> withdrawBalanceRatioConfigs;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateConfig> adTimesRedpackRateReverses;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;

        /**
         * adTimes is a long here, while BalanceInfo.adTimes is an int. redpackRate is a string
         * that callers must parse.
         */
        public static class RedpackRateConfig {
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }

        /**
         * Every threshold in the stair configs, and noAdDivide, arrives as a string, so comparing
         * balances against them needs explicit parsing.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;
            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            public static class StairConfig {
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
            }
        }

        /**
         * startLv and endLv are longs, unlike the int level fields elsewhere, so they must be
         * compared as long values.
         */
        public static class WithdrawBalanceRatio {
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "configId")
            public int configId;  // 当前配置id
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            /**
             * Joins text pieces with startLv, endLv, withdrawRatio, noWithdrawAllUpgrade,
             * cashbackRatio and configId, in that order, and ends with a closing brace. Each call
             * makes six StringDecoder.decode calls to build the text pieces.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv + StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + "}";
            }
        }

        /**
         * Money amounts and limits are strings, while counters and configId are ints. Callers
         * combining todayWithdrawMoney with todayWithdrawMoneyLimit must parse both.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "configId")
            public int configId;  // 当前配置id
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            /**
             * When the key is absent this stays Double.MIN_VALUE, which is the smallest positive
             * double, not a negative number. A test such as cashbackRatio > 0 therefore passes for
             * a missing value, and only an equality test against Double.MIN_VALUE detects that the
             * value was not sent.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
        }
    }

    /**
     * Groups the user's current membership, the goods that can be bought, and carousel entries
     * that reuse the RecommendDrama shape.
     */
    public static class MemberInfo {

        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;


        public static class UserMemberInfo {
            @JSONField(name = "memberDay")  //会员天数
            public int memberDay;
            @JSONField(name = "expireTime")  //到期时间
            public long expireTime;
            @JSONField(name = "preOrderId")  //上次购买订单号
            public String preOrderId;
            @JSONField(name = "memberType") //会员类型
            public int memberType;
            @JSONField(name = "startTime") //购买 会员 开始时间
            public long startTime;
            @JSONField(name = "payTimes") //购买 会员 次数
            public int payTimes;
        }

        /**
         * Most prices and the status values are strings. Payment choice depends on payTypes
         * together with defaultPayType, which the methods below combine.
         */
        public static class MemberGoods {
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "defaultPayType") //默认支付方式
            public int defaultPayType;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            @JSONField(name = "payTypes")  //支付类型
            public List<Integer> payTypes;
            @JSONField(name = "remark") // 备注字段
            public String remark;
            @JSONField(name = "commodityName") // 商品名字
            public String commodityName;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "timeliness")//商品有效期
            public String timeliness;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "payType")  //支付类型
            public int payType;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;

            /**
             * Returns false for a null or empty list. Null elements are skipped, and each
             * remaining element is unboxed and compared with payTypeCodeOne. For example, [2,
             * null, 1] yields true.
             */
            public boolean hasPayTypeOne() {
                if (null == payTypes || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer a : payTypes) {
                    if (a != null && a == payTypeCodeOne) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Prefers defaultPayType only when it is positive and present in payTypes. Otherwise
             * it falls back to the first list entry, and to 0 when the list is null or empty. For
             * example, defaultPayType 3 with payTypes [2, 1] returns 2, while defaultPayType 1
             * with the same list returns 1. The first entry is unboxed, so it must be non-null.
             */
            public int getPreferredPayType() {
                if (this.defaultPayType > 0 && this.payTypes != null && this.payTypes.contains(this.defaultPayType)) {
                    return this.defaultPayType;
                }
                if (this.payTypes != null && !this.payTypes.isEmpty()) {
                    return this.payTypes.get(0);
                }
                return 0;
            }

            /**
             * Same scan as hasPayTypeOne, but it compares against typeCodeTwo. For example, a null
             * list or [1] yields false, and [1, 2] yields true.
             */
            public boolean hasPayTypeTwo() {
                if (null == payTypes || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer a : payTypes) {
                    if (a != null && a == typeCodeTwo) {
                        return true;
                    }
                }
                return false;
            }
            /**
             * typeCodeTwo, typeCodeFour, payTypeCodeOne and typeCodeEight are non-final statics.
             * Assigning to one of them at runtime changes what hasPayTypeOne or hasPayTypeTwo
             * match for every instance. typeCodeOne, typeCodeTen and typeCodeTwenty are final
             * constants.
             */
            public static int typeCodeTwo = 2;
            public static final int typeCodeOne = 1;
            public static final int typeCodeTwenty = 20;
            public static final int typeCodeTen = 10;
            public static int typeCodeFour = 4;
            public static int payTypeCodeOne = 1;
            public static int typeCodeEight = 8;
        }
    }

    /**
     * forceViewAdIntervalTimes and selectDramaAdCloseSec are boxed Integers, so they stay null
     * when absent and must be checked before unboxing. The int and double fields fall back to 0
     * instead.
     */
    public static class FastAdConfig {
        @JSONField(name = "firstAdTimeoutSec")//广告超时时间，单位秒s
        public double firstAdTimeoutSec;
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
        @JSONField(name = "interactionAdType")
        public int interactionAdType;  // 插屏类型
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "interactionAdTimeoutSec")//广告超时时间，单位秒s
        public double interactionAdTimeoutSec;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;  //广告间隔时间，单位秒s
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;
    }


    /**
     * Tracks one drama's viewing progress. The episode lists hold strings, so an int such as
     * lastViewNo 5 must be converted to "5" before checking membership with contains.
     */
    public static class ViewDrama {
        @JSONField(name = "id")
        public String id;
        // 看到第几集
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        /**
         * Starts empty, so contains checks work even when the server sends no unlocked episodes.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        // 完播集数
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;//已领取激励的集号
        /**
         * Defaults to -1 when the key is absent, matching the top-level viewOrder default.
         */
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }


    public static class ValueRange {
        public int maxValue;
        public int minValue;
    }
}
