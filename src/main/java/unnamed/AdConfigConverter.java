/*
 * Converts protobuf ad-configuration responses into the app's plain config objects.
 * toPositionConfig builds a PositionConfigBean from an AdConfigProto.AdConfigResp, and
 * toGlobalConfig builds an AdConfig8 from a GlobalConfigBeanPb.Resp. Both public entry points hand
 * nested messages and repeated fields to private static converters, which create new target
 * objects field by field, so the class holds no state and calls can come in any order. Every
 * method returns null for a null input and runs the same elapsed-time check before each exit,
 * including the exception path in convertAdTypeConfigs. When AppBootstrap2.isDebugMode() is true,
 * the finished global config is also logged as JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All members are static and no fields exist, so nothing has to be set up before calling either
 * entry point.
 */
public class AdConfigConverter {
    
    /**
     * Maps each pool entry to a new BasePoolConfig holding adType, poolId and positionIds. A null
     * input yields null, and an empty list yields an empty, non-null list.
     */
    private static List<AdConfig8.BasePoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigs) {
        // startTime is taken before the null check so the early return is timed as well; each exit
        // repeats the compare-and-print block against the same constant.
        final long startTime = System.currentTimeMillis();
        if (poolConfigs == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        List<AdConfig8.BasePoolConfig> items = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigs) {
            AdConfig8.BasePoolConfig item = new AdConfig8.BasePoolConfig();
            item.adType = poolConfig.getAdType();
            item.poolId = poolConfig.getPoolId();
            // positionIds is assigned the list exactly as the getter returns it, without the new
            // ArrayList copy that convertFreqConfig makes for its lists.
            item.positionIds = poolConfig.getPositionIdList_2();
            items.add(item);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Wraps the single riskEcpm value in a new RiskEcpmConfig. A null message gives null, which
     * toGlobalConfig stores as riskShowEcpm.
     */
    private static AdConfig8.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        final long startTime = System.currentTimeMillis();
        if (riskShowVo == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        AdConfig8.RiskEcpmConfig riskShowItem = new AdConfig8.RiskEcpmConfig();
        riskShowItem.riskEcpm = riskShowVo.getRiskEcpm();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskShowItem;
    }

    /**
     * Copies the request-frequency, sharing and cache settings into a new AdStrategyConfig one
     * field at a time. The nested high-price recycle list is converted through
     * convertHighPriceRecycleFields.
     */
    private static AdConfig8.AdStrategyConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto freqConfigDto) {
        final long startTime = System.currentTimeMillis();
        if (freqConfigDto == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        AdConfig8.AdStrategyConfig freqConfig = new AdConfig8.AdStrategyConfig();
        freqConfig.fillSkipRate = freqConfigDto.getFillSkipRate();
        // Copied into a new ArrayList so later edits to fillAudience do not reach the list held by
        // the protobuf message.
        freqConfig.fillAudience = new ArrayList<>(freqConfigDto.getFillAudienceList_2());
        freqConfig.freqTime = freqConfigDto.getFreqTime();
        freqConfig.freqAdIdCeil = freqConfigDto.getFreqAdIdCeil();
        freqConfig.shareEcpm = freqConfigDto.getShareEcpm();
        freqConfig.shareStatus = freqConfigDto.getShareStatus();
        freqConfig.mergeStatus = freqConfigDto.getMergeStatus();
        freqConfig.firstUnshowRecycleStatus = freqConfigDto.getFirstUnshowRecycleStatus();
        // The helper returns null only for a null argument; an empty list comes back as an empty
        // list.
        freqConfig.highPriceUnshowRecycleFields = convertHighPriceRecycleFields(freqConfigDto.getHighPriceUnShowRecycleFieldsList());
        freqConfig.highPriceCacheTime = freqConfigDto.getHighPriceCacheTime();
        freqConfig.highPriceBackendNotify = freqConfigDto.getHighPriceBackendNotify();
        freqConfig.highPriceUnshowRecycleStatus = freqConfigDto.getHighPriceUnshowRecycleStatus();
        freqConfig.bidCacheStatus = freqConfigDto.getBidCacheStatus();
        // The count guard assigns unusedSharePoolPositions only when at least one entry exists.
        // With zero entries the field keeps whatever value AdStrategyConfig gives it on
        // construction.
        if (freqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            freqConfig.unusedSharePoolPositions = new ArrayList<>(freqConfigDto.getUnusedSharePoolPositionListList_2());
        }
        freqConfig.clientBid = freqConfigDto.getClientBid();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return freqConfig;
    }

    /**
     * Builds the config for one ad position. Most strings are set only when non-empty and several
     * numbers only when non-zero, so an unset field leaves the bean's own default in place instead
     * of overwriting it with an empty value or zero. Other scalars are copied unconditionally.
     */
    public static PositionConfigBean toPositionConfig(AdConfigProto.AdConfigResp adConfigResp) {
        final long startTime = System.currentTimeMillis();
        if (adConfigResp == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // configs and bidConfigs both go through convertAdRuleConfig. Each list is set only when
        // it has entries, so an empty repeated field leaves the bean's list untouched.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getConfigsList()) {
                configList.add(convertAdRuleConfig(adRuleConfig));
            }
            positionConfigBean.setAdConfig(configList);
        }
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        // TextUtils.isEmpty is true for both null and zero-length text, so either case skips the
        // setter.
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // crowdId feeds two bean properties: audienceId here and crowdId further down, both behind
        // the same non-empty check.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getBidConfigsList()) {
                bidList.add(convertAdRuleConfig(adRuleConfig));
            }
            positionConfigBean.setBidConfigs(bidList);
        }
        // The message and bean names differ here: cacheAfterShow sets cacheEmptyAutoPush, and
        // priceRatioStatus sets cacheNotEmptyAutoBidding.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        // In the same way, supportCacheStatus maps to enableCache and highStatus maps to
        // enableCacheHighEcpmAdPool.
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        // Both limit lists are copied into new ArrayLists, and only when they are non-empty.
        if (adConfigResp.getLimitAdIdList_2() != null && adConfigResp.getLimitAdIdList_2().size() > 0) {
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList_2()));
        }
        if (adConfigResp.getLimitPlatformList_2() != null && adConfigResp.getLimitPlatformList_2().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList_2()));
        }
        // Zero counts as unset, so limitStg keeps the bean's default when the response carries 0.
        if (adConfigResp.getLimitStg() != 0) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        if (adConfigResp.getModuleId() != 0) {
            // moduleId arrives as a number and is stored as its decimal string, so 42 becomes
            // "42"; 0 is skipped as unset.
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        positionConfigBean.setMuted(adConfigResp.getMuted());
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        // vrAdPosId and vrAdPosName feed setVAdPosId and setVadPosName, whose spellings differ
        // from the message fields.
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }
        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // The predicted-ecpm map is copied into a new HashMap only when it has at least one entry.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // Clamps the fill target to at least 1: a response value of 0 or -2 becomes 1, while 3
        // stays 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        // More renamed mappings: bidShowTargetEcpm sets bidEcpmLimit, strategyAudienceType sets
        // autoStrategyType, and realTimeBidType sets bidStrategyType.
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        positionConfigBean.setIp(adConfigResp.getIp());
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Starts each entry from AdConfig8.PositionAdTypeConfig.createDefault(), so only values the
     * message actually supplies override those defaults.
     */
    private static List<AdConfig8.PositionAdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> adTypeConfigs) {
        final long startTime = System.currentTimeMillis();
        if (adTypeConfigs == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        List<AdConfig8.PositionAdTypeConfig> adTypeItems = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig adTypeConfig : adTypeConfigs) {
            AdConfig8.PositionAdTypeConfig adTypeItem = AdConfig8.PositionAdTypeConfig.createDefault();
            try {
                // The ad type arrives as text and must parse as a plain decimal int. "7" gives 7,
                // while "abc", "" and " 7" all throw, because parseInt does not trim.
                adTypeItem.adType = Integer.parseInt(adTypeConfig.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is rethrown unchecked after the timing check. One bad entry
                // aborts the whole list and propagates out of toGlobalConfig, and no partial list
                // is returned.
                RuntimeException wrapped = new RuntimeException(e);
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174039554L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
            // Only positive times override the defaults; 0 or a negative value leaves the
            // createDefault values in place.
            if (adTypeConfig.getExpireTime() > 0) {
                adTypeItem.expireTime = adTypeConfig.getExpireTime();
            }
            if (adTypeConfig.getOverTime() > 0) {
                adTypeItem.overTime = adTypeConfig.getOverTime();
            }
            adTypeItems.add(adTypeItem);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeItems;
    }

    /**
     * Copies the five per-platform parallel counts into a new CountLimits, keeping the platform
     * prefixes as they appear in the message.
     */
    private static AdConfig8.CountLimits convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        final long startTime = System.currentTimeMillis();
        if (waterfallParallel == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.CountLimits parallelConfig = new AdConfig8.CountLimits();
        parallelConfig.csjParallelNum = waterfallParallel.getCsjParallelNum();
        parallelConfig.gdtParallelNum = waterfallParallel.getGdtParallelNum();
        parallelConfig.baiduParallelNum = waterfallParallel.getBaiduParallelNum();
        parallelConfig.ksParallelNum = waterfallParallel.getKsParallelNum();
        parallelConfig.elsePlatformParallelNum = waterfallParallel.getElsePlatformParallelNum();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parallelConfig;
    }

    /**
     * Turns each recycle field into a HighPriceRecycleField holding its ecpm and positionType. Its
     * only caller is convertFreqConfig.
     */
    private static List<AdConfig8.HighPriceRecycleField> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> recycleFields) {
        final long startTime = System.currentTimeMillis();
        if (recycleFields == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.HighPriceRecycleField> recycleItems = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : recycleFields) {
            AdConfig8.HighPriceRecycleField item = new AdConfig8.HighPriceRecycleField();
            item.ecpm = field.getEcpm();
            item.positionType = field.getPositionType();
            recycleItems.add(item);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recycleItems;
    }

    /**
     * Shared by the configs and bidConfigs lists of toPositionConfig. It returns null only for a
     * null rule, and toPositionConfig adds that result to its list as is.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig) {
        final long startTime = System.currentTimeMillis();
        if (ruleConfig == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem configItem = new PositionConfigBean.PositionConfigItem();
        // As in toPositionConfig, empty strings and a zero adStyle leave the item's defaults,
        // while the remaining fields are copied unconditionally.
        if (!TextUtils.isEmpty(ruleConfig.getAdId())) {
            configItem.setAdId(ruleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(ruleConfig.getAdName())) {
            configItem.setAdName(ruleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(ruleConfig.getAdPlatform())) {
            configItem.setAdPlatform(ruleConfig.getAdPlatform());
        }
        if (ruleConfig.getAdStyle() != 0) {
            configItem.setAdStyle(ruleConfig.getAdStyle());
        }
        configItem.setAdType(ruleConfig.getAdType());
        if (!TextUtils.isEmpty(ruleConfig.getAdTypeName())) {
            configItem.setAdTypeName(ruleConfig.getAdTypeName());
        }
        configItem.setOpenShare(ruleConfig.getOpenShare());
        // Names change here: outSort sets priorityS, inSort sets weightL, and ecpm sets thirdEcpm,
        // so a search by one name will not find the other.
        configItem.setPriorityS(ruleConfig.getOutSort());
        configItem.setProperty(ruleConfig.getProperty());
        configItem.setRevealEcpm(ruleConfig.getRevealEcpm());
        configItem.setShakeStatus(ruleConfig.getShakeStatus());
        configItem.setThirdEcpm(ruleConfig.getEcpm());
        configItem.setUseIcon(ruleConfig.getUseIcon());
        configItem.setWeightL(ruleConfig.getInSort());
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configItem;
    }

    /**
     * Converts each platform limit into a PlatformLimit with limitedBidding, limitedPlatform and
     * limitedTime. convertImpressionLimits calls it once per impression-limit group.
     */
    private static List<AdConfig8.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimits) {
        final long startTime = System.currentTimeMillis();
        if (platformLimits == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.PlatformLimit> platformItems = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO limitVO : platformLimits) {
            AdConfig8.PlatformLimit platformItem = new AdConfig8.PlatformLimit();
            platformItem.limitedBidding = limitVO.getLimitedBidding();
            platformItem.limitedPlatform = limitVO.getLimitedPlatform();
            platformItem.limitedTime = limitVO.getLimitedTime();
            platformItems.add(platformItem);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformItems;
    }

    /**
     * Builds the global config: scalar fields are copied directly, and each nested message or
     * repeated field goes through its private converter. Unlike toPositionConfig, no empty or zero
     * guards are applied, so unset fields arrive with the protobuf defaults. A
     * NumberFormatException from convertAdTypeConfigs escapes as a RuntimeException.
     */
    public static AdConfig8 toGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        final long startTime = System.currentTimeMillis();
        if (resp == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        AdConfig8 configBean = new AdConfig8();
        configBean.appSourceConfig = resp.getAppSourceConfig();
        configBean.userMustang = resp.getUserMustang();
        configBean.projectId = resp.getProjectId();
        // Both prices are stored as the strings produced by String.valueOf rather than as numbers.
        configBean.wiPrice = String.valueOf(resp.getWiPrice());
        configBean.faPrice = String.valueOf(resp.getFaPrice());
        configBean.uploadRate = resp.getUploadRate();
        // These three lists are assigned exactly as their getters return them, without copying.
        configBean.uploadMissPositions = resp.getUploadMissPositionList_2();
        configBean.closePositionList = resp.getClosePositionListList_2();
        configBean.filterEventList = resp.getFilterEventListList_2();
        configBean.bidCacheTime = resp.getBidCacheTime();
        // This call can throw if any ad type string is not an integer. The assignments above would
        // then already be made on an object that is never returned.
        configBean.positionAdTypeConfigs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        configBean.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        configBean.adReqFreqConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
        // The same converter serves both the base and the high pool lists, producing separate list
        // objects.
        configBean.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        configBean.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        configBean.ip = resp.getIp();
        configBean.ksMediaId = resp.getKsMediaId();
        configBean.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        configBean.sequenceNo = resp.getWaterfallDropNum();
        configBean.countLimits = convertWaterfallParallel(resp.getWaterfallParallelNum());
        configBean.bidCacheLimit = resp.getBidCacheLimit();
        // retryCount is filled from presetStrategyTimeout and sequenceNo from waterfallDropNum;
        // the names on each side do not match.
        configBean.retryCount = resp.getPresetStrategyTimeout();
        configBean.sequenceNo = resp.getWaterfallDropNum();
        configBean.countLimits = convertWaterfallParallel(resp.getWaterfallParallelNum());

        // The JSON serialization happens inside the lambda handed to TaskExecutor.executeAsync,
        // not before the call. The lambda captures the same configBean instance that is returned,
        // so the logged text reflects that object's state when the task runs.
        if (AppBootstrap2.isDebugMode()) {
            TaskExecutor.executeAsync(() -> {
                // The logging task times itself with the same threshold check, separately from the
                // outer method.
                final long innerStartTime = System.currentTimeMillis();
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(configBean));
                final long innerEndTime = System.currentTimeMillis();
                if (innerEndTime - innerStartTime > 1716174039554L) {
                    System.out.println((innerEndTime - innerStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configBean;
    }

    /**
     * Builds one ImpressionLimit per position type and converts its platform limits through
     * convertPlatformLimits. A group with no platform limits gets an empty list, not null.
     */
    private static List<AdConfig8.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimits) {
        final long startTime = System.currentTimeMillis();
        if (impressionLimits == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039554L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        List<AdConfig8.ImpressionLimit> adPoolGroups = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimit : impressionLimits) {
            AdConfig8.ImpressionLimit adPoolGroup = new AdConfig8.ImpressionLimit();
            adPoolGroup.adPositionType = impressionLimit.getAdPositionType();
            adPoolGroup.platformLimits = convertPlatformLimits(impressionLimit.getPlatformLimitsList());
            adPoolGroups.add(adPoolGroup);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039554L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPoolGroups;
    }
}
