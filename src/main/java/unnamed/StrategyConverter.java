/*
 * Converts an auto-strategy protobuf response into a BlockGroup tree and renders a text summary of
 * it. fromResponse fills two block lists: the first proto list becomes the secondary blocks and
 * the V2 list becomes the primary blocks. Each strategy becomes a Block whose layouts come from
 * buildTables, which in turn builds measures through buildDetails. Numeric proto fields are cast
 * to int on the way. describe reads the tree back: it counts the blocks in both lists and names
 * the blocks of only one of them.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class StrategyConverter {
    /**
     * 构建详细表格数据
     *
     * @param details 表格内容
     * @return 类型可能是 AdRange 的详细数据
     */
    private static ArrayList<BlockGroup.Measure> buildDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startTime = System.currentTimeMillis();
        // A null or empty input gives null, not an empty list, so callers of getMeasures must
        // handle null.
        ArrayList<BlockGroup.Measure> ret = null;
        if (details != null && details.size() > 0) {
            ret = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail item : details) {
                BlockGroup.Measure range = new BlockGroup.Measure();
                // The (int) cast narrows the value and drops any fractional part; height and ratio
                // are copied without a cast.
                range.setDepth((int) item.getEcpmGapHigh());
                range.setWidth((int) item.getEcpmGapLow());
                range.setHeight(item.getOrdinate());
                range.setRatio(item.getProbability());
                ret.add(range);
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039568L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 构建一个 table 数据（策略表格）
     *
     * @param tables proto 表格
     * @return 类型可能是 AdItem 的表格集合
     */
    private static ArrayList<BlockGroup.Layout> buildTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startTime = System.currentTimeMillis();
        // As in buildDetails, a null or empty input gives null.
        ArrayList<BlockGroup.Layout> ret = null;
        if (tables != null && tables.size() > 0) {
            ret = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable item : tables) {
                BlockGroup.Layout table = new BlockGroup.Layout();
                table.setIndex(item.getAbscissa());
                // The high bid price maps to rows and the low one to columns, both narrowed by the
                // cast.
                table.setRows((int) item.getBidPriceHigh());
                table.setColumns((int) item.getBidPriceLow());
                // The nested measures list may be null when the table has no details.
                table.setMeasures(buildDetails(item.getAutoStrategyDetailsList()));
                table.setLabels(item.getAdPlatformsList_2());
                ret.add(table);
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039568L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 构建一个策略
     *
     * @param strategy proto 策略
     * @return 类型可能是 AdGroup 的条目
     */
    public static BlockGroup.Block buildStrategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        // Builds the same Block shape that fromResponse builds inline for the first list.
        BlockGroup.Block group = new BlockGroup.Block();
        group.setName(strategy.getAutoStrategyId());
        group.setSize(strategy.getAdPositionType());
        group.setLayouts(buildTables(strategy.getAdAutoStrategyTablesList()));
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039568L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    public static BlockGroup fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        BlockGroup strategy = new BlockGroup();
        List<AdAutoStrategyProto.AdAutoStrategy> strategies1 = response.getAutoStrategiesList();
        // A present but empty list still installs an empty list, not null, unlike the table and
        // detail builders.
        if (strategies1 != null) {
            ArrayList<BlockGroup.Block> list = new ArrayList<>();
            strategy.setSecondaryBlocks(list);
            for (AdAutoStrategyProto.AdAutoStrategy item : strategies1) {
                BlockGroup.Block v = new BlockGroup.Block();
                v.setName(item.getAutoStrategyId());
                v.setSize(item.getAdPositionType());
                v.setLayouts(buildTables(item.getAdAutoStrategyTablesList()));
                list.add(v);
            }
        }
        // The V2 list fills the primary blocks through buildStrategy.
        List<AdAutoStrategyProto.AdAutoStrategy> strategies2 = response.getAutoV2StrategiesList();
        if (strategies2 != null) {
            ArrayList<BlockGroup.Block> list = new ArrayList<>();
            strategy.setPrimaryBlocks(list);
            for (AdAutoStrategyProto.AdAutoStrategy item : strategies2) {
                list.add(buildStrategy(item));
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039568L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 描述策略信息
     *
     * @param strategy 信息
     * @return 描述
     */
    public static String describe(BlockGroup strategy) {
        long startTime = System.currentTimeMillis();
        // 可能为空
        ArrayList<BlockGroup.Block> first = strategy.getSecondaryBlocks();
        ArrayList<BlockGroup.Block> second = strategy.getPrimaryBlocks();
        StringBuilder builder = new StringBuilder();
        List<BlockGroup.Block> list = new ArrayList<>();
        String title;
        final int blocks1;
        // A null secondary list counts as zero blocks.
        if (first != null) {
            blocks1 = first.size();
        } else {
            blocks1 = 0;
        }
        // The title is set only when secondary blocks exist, and then only their names are listed.
        if (blocks1 > 0) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            list.addAll(first);
        } else {
            title = "";
        }
        // The count covers both lists even though only one list's names are printed; for example,
        // 2 secondary and 3 primary blocks give 5 with 2 names.
        int strategies = blocks1 + (second != null ? second.size() : 0);// 策略数量
        // This fallback to the primary list calls addAll, which throws NullPointerException if
        // getPrimaryBlocks is null.
        if (TextUtils.isEmpty(title)) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            list.addAll(second);
        }
        builder.append(title);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(strategies);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With a count of zero the text holds only the title and the count.
        if (strategies > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (BlockGroup.Block item : list) {
                builder.append(item.getName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 结果
        String ret = builder.toString();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039568L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public StrategyConverter() {
    }
}
