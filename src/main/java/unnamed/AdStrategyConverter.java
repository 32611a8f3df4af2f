package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {
    private static ArrayList<BlockGroup.Layout> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long start = System.currentTimeMillis();
        ArrayList<BlockGroup.Layout> result = null;
        if (groups != null && groups.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup model : groups) {
                BlockGroup.Layout item = new BlockGroup.Layout();
                item.setIndex(model.getAbscissa());

                item.setRows((int) model.getBidPriceHigh());
                item.setColumns((int) model.getBidPriceLow());
                item.setMeasures(convertItems(model.getAutoStrategyDetailsList()));
                item.setLabels(model.getAdPlatformsList_2());
                result.add(item);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039567L) {
            System.out.println(elapsed + AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static ArrayList<BlockGroup.Measure> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long start = System.currentTimeMillis();
        ArrayList<BlockGroup.Measure> result = null;
        if (items != null && items.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem model : items) {
                BlockGroup.Measure item = new BlockGroup.Measure();
                item.setDepth((int) model.getEcpmGapHigh());
                item.setWidth((int) model.getEcpmGapLow());
                item.setHeight(model.getOrdinate());
                item.setRatio(model.getProbability());
                result.add(item);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039567L) {
            System.out.println(elapsed + AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static BlockGroup fromResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start = System.currentTimeMillis();
        BlockGroup level1 = new BlockGroup();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<BlockGroup.Block> adPositions = new ArrayList<>();
            level1.setSecondaryBlocks(adPositions);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig model : flashList) {
                BlockGroup.Block level2 = new BlockGroup.Block();
                level2.setName(model.getAutoStrategyId());
                level2.setSize(model.getAdPositionType());
                level2.setLayouts(convertGroups(model.getAdAutoStrategyTablesList()));
                adPositions.add(level2);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<BlockGroup.Block> result = new ArrayList<>();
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

    private static BlockGroup.Block convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress model) {
        long start = System.currentTimeMillis();
        BlockGroup.Block data = new BlockGroup.Block();
        data.setName(model.getAutoStrategyId());
        data.setSize(model.getAdPositionType());
        data.setLayouts(null);
        data.setUrl(model.getUrl());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039567L) {
            System.out.println(elapsed + AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static String summarize(BlockGroup config) {
        long start = System.currentTimeMillis();
        ArrayList<BlockGroup.Block> secondaryBlocks = config.getSecondaryBlocks();
        ArrayList<BlockGroup.Block> primaryBlocks = config.getPrimaryBlocks();
        StringBuilder data = new StringBuilder();
        int count1 = secondaryBlocks != null ? secondaryBlocks.size() : 0;
        int count2 = primaryBlocks != null ? primaryBlocks.size() : 0;
        data.append(AdConstants.decode(new byte[]{}, new byte[]{})).append(count1 + count2);
        data.append(AdConstants.decode(new byte[]{}, new byte[]{})).append(count1);
        data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
        if (count1 > 0) {
            data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
            for (BlockGroup.Block group : secondaryBlocks) {
                data.append(group.getSummary()).append(AdConstants.decode(new byte[]{}, new byte[]{}));
            }
            data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
        }
        data.append(AdConstants.decode(new byte[]{}, new byte[]{})).append(count2);
        data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
        if (count2 > 0) {
            data.append(AdConstants.decode(new byte[]{}, new byte[]{}));
            for (BlockGroup.Block group : primaryBlocks) {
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
