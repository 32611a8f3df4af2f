package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {
    private static ArrayList<AdConfig3.AdItem> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long start = System.currentTimeMillis();
        ArrayList<AdConfig3.AdItem> result = null;
        if (groups != null && groups.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup model : groups) {
                AdConfig3.AdItem item = new AdConfig3.AdItem();
                item.setAbscissa(model.getAbscissa());

                item.setBidPriceHigh((int) model.getBidPriceHigh());
                item.setBidPriceLow((int) model.getBidPriceLow());
                item.setStrategyDetails(convertItems(model.getAutoStrategyDetailsList()));
                item.setAdPlatforms(model.getAdPlatformsList_2());
                result.add(item);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039567L) {
            System.out.println(elapsed + AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static ArrayList<AdConfig3.AdRange> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long start = System.currentTimeMillis();
        ArrayList<AdConfig3.AdRange> result = null;
        if (items != null && items.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem model : items) {
                AdConfig3.AdRange item = new AdConfig3.AdRange();
                item.setEcpmGapHigh((int) model.getEcpmGapHigh());
                item.setEcpmGapLow((int) model.getEcpmGapLow());
                item.setOrdinate(model.getOrdinate());
                item.setProbability(model.getProbability());
                result.add(item);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039567L) {
            System.out.println(elapsed + AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdConfig3 fromResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        AdConfig3 level1 = new AdConfig3();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<AdConfig3.AdGroup> adPositions = new ArrayList<>();
            level1.setSecondaryBlocks(adPositions);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig model : flashList) {
                AdConfig3.AdGroup level2 = new AdConfig3.AdGroup();
                level2.setAutoStrategyId(model.getAutoStrategyId());
                level2.setAdPositionType(model.getAdPositionType());
                level2.setStrategyTables(convertGroups(model.getAdAutoStrategyTablesList()));
                adPositions.add(level2);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<AdConfig3.AdGroup> result = new ArrayList<>();
            level1.setPrimaryBlocks(result);
            for (AdAutoStrategyFileProto.AutoStrategyAddress model : addrList) {
                result.add(convertAddress(model));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039567L) {
            System.out.println(elapsed + AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        return level1;
    }

    private static AdConfig3.AdGroup convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress model) {
        long start = System.currentTimeMillis();
        AdConfig3.AdGroup data = new AdConfig3.AdGroup();
        data.setAutoStrategyId(model.getAutoStrategyId());
        data.setAdPositionType(model.getAdPositionType());
        data.setStrategyTables(null);
        data.setUrl(model.getUrl());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039567L) {
            System.out.println(elapsed + AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static String summarize(AdConfig3 config) {
        long start = System.currentTimeMillis();
        ArrayList<AdConfig3.AdGroup> secondaryBlocks = config.getSecondaryBlocks();
        ArrayList<AdConfig3.AdGroup> primaryBlocks = config.getPrimaryBlocks();
        StringBuilder data = new StringBuilder();
        int count1 = secondaryBlocks != null ? secondaryBlocks.size() : 0;
        int count2 = primaryBlocks != null ? primaryBlocks.size() : 0;
        data.append(AdConstants.decode(new byte[]{}, new byte[]{})).append(count1 + count2);
        data.append(AdConstants.decode(new byte[]{}, new byte[]{})).append(count1);
        data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
        if (count1 > 0) {
            data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.AdGroup group : secondaryBlocks) {
                data.append(group.getSummary()).append(AdConstants.decode(new byte[]{}, new byte[]{}));
            }
            data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        data.append(AdConstants.decode(new byte[]{}, new byte[]{})).append(count2);
        data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
        if (count2 > 0) {
            data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
            for (AdConfig3.AdGroup group : primaryBlocks) {
                data.append(group.getSummary()).append(AdConstants.decode(new byte[]{}, new byte[]{}));
            }
            data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        String summary = data.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039567L) {
            System.out.println(elapsed + AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }
}
