/*
 * Resolves which layout of a cached ad block applies to a request. getPlacement and hasPlacement
 * load the cached BlockGroup. They pick a block either by validated slot size (mode 5) or by block
 * name, and ask the shared strategy manager to refresh when that block has no layouts.
 * findPlacement then scans the block's layouts for one labelled with the channel's strategy whose
 * columns-to-rows range contains the display size, and findMeasure narrows a resolved placement to
 * one measure. Every range check is half-open: the lower bound is inclusive and the upper
 * exclusive, whichever order the two bounds come in.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * Parameter resolution for Advertisement blocks.
 */
public class AdParams {

    private static final int INVALID_TYPE = -1;
    /**
     * Label looked for when the caller's channel equals the decoded default channel, and the only
     * label accepted by the fallback layout scan.
     */
    private static final String DEFAULT_STRATEGY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final class Placement {
        public String blockName; // 广告位名称
        public String source;
        public String strategy;
        public String channel;
        public BlockGroup.Layout layout;
        public double scale;
        public double offset;
        public double ratio;
        public String displayName;
        public String sessionId;

        /**
         * Builds a placement with no layout; source and strategy both copy channel, and offset
         * starts equal to scale, so findMeasure would measure from the scale value.
         */
        public static Placement create(String blockName, double scale, double ratio, String channel) {
            Placement placement = new Placement();
            placement.blockName = blockName;
            placement.scale = scale;
            placement.ratio = ratio;
            placement.channel = channel;
            placement.source = channel;
            placement.strategy = channel;
            placement.offset = scale;

            return placement;
        }

        /**
         * Joins offset, the layout's columns and rows, and the layout itself with decoded
         * separators; with no layout, columns and rows are appended as the text null instead of
         * throwing.
         */
        public String describe() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + offset
                    + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    + (layout != null ? layout.getColumns() : null)
                    + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    + (layout != null ? layout.getRows() : null)
                    + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    + layout;
        }
    }

    /**
     * Filled lazily and read only through the synchronized getStrategyManager.
     */
    private static AdStrategyManager2 strategyManager;

    /**
     * Get placement info for a block.
     */
    @NonNull
    public static Placement getPlacement(int type, @Nullable String blockName, int adSlotType, double displaySize,
            String channel) {
        // Never returns null: when no layout matches, it falls back to a layout-less placement
        // carrying the caller's blockName, which may be null or differ from the cached block's
        // name.
        Placement placement = findPlacement(type, blockName, adSlotType, displaySize, channel);
        if (placement == null) {
            placement = createPlacement(blockName, channel, null, displaySize);
        }
        return placement;
    }

    /**
     * Find matching placement from cached strategy.
     */
    public static Placement findPlacement(int type, @Nullable String blockName, int adSlotType, double displaySize,
            String channel) {
        // The cached config is reloaded on each call; a null group or missing primary blocks
        // leaves block null, and the method then returns null.
        BlockGroup blockGroup = PositionCacheStore.loadStrategyConfig();
        BlockGroup.Block block = findBlock(type, blockGroup, blockName, adSlotType);
        if (block != null) {
            // A block without layouts triggers a refresh but still yields no placement on this
            // call, because hasLayouts then fails.
            updateIfEmpty(block);
        }
        boolean isDefaultChannel = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel);
        String strategy = isDefaultChannel ? DEFAULT_STRATEGY : channel;
        Placement placement = null;
        boolean channelMatched = false;
        if (hasLayouts(block)) {
            for (BlockGroup.Layout layout : block.getLayouts()) {
                // Layouts are tried in list order and the first labelled layout whose range holds
                // displaySize wins. Example: labels contain the strategy, columns 2, rows 5;
                // displaySize 3 matches, displaySize 5 does not.
                if (layout.getLabels() != null && layout.getLabels().size() > 0 && layout.getLabels().contains(strategy)) {
                    // Set for any layout carrying the label even when its range misses, so a
                    // single out-of-range channel layout blocks the default fallback and the
                    // result stays null.
                    channelMatched = true;
                    if (inRange(displaySize, layout.getColumns(), layout.getRows())) {
                        placement = createPlacement(block.getName(), channel, layout, displaySize);
                        break;
                    }
                }
            }
            // Fall back to layouts labelled with the default strategy only when no layout targets this channel
            if (!channelMatched) {
                for (BlockGroup.Layout fallback : block.getLayouts()) {
                    if (fallback.getLabels() != null && fallback.getLabels().size() > 0
                            && fallback.getLabels().contains(DEFAULT_STRATEGY)
                            && inRange(displaySize, fallback.getColumns(), fallback.getRows())) {
                        placement = createPlacement(block.getName(), channel, fallback, displaySize);
                        break;
                    }
                }
            }
        }
        return placement;
    }

    /**
     * Strategy becomes a decoded value when channel equals the decoded default, otherwise channel
     * itself; the size passed in becomes the offset that findMeasure adds to each measure's
     * bounds.
     */
    private static Placement createPlacement(String blockName, String channel, BlockGroup.Layout layout, double d) {
        Placement placement = new Placement();
        placement.blockName = blockName;
        placement.strategy = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : channel;
        placement.layout = layout;
        placement.offset = d;
        return placement;
    }

    /**
     * Returns the first measure whose range, shifted by the placement's offset, holds d. It
     * returns null for a null placement or layout, no measures, or a negative d. Example: offset
     * 10, width 0, depth 5 matches d from 10 up to but not including 15.
     */
    @Nullable
    public static BlockGroup.Measure findMeasure(double d, Placement placement) {
        BlockGroup.Measure measure = null;
        if (placement != null && placement.layout != null && placement.layout.getMeasures() != null && d >= 0.0d) {
            double offset = placement.offset;
            Iterator<BlockGroup.Measure> it = placement.layout.getMeasures().iterator();
            while (true) {
                if (it.hasNext()) {
                    BlockGroup.Measure m = it.next();
                    if (inRange(d, offset + m.getWidth(), offset + m.getDepth())) {
                        measure = m;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return measure;
    }

    /**
     * 查找block
     */
    @Nullable
    private static BlockGroup.Block findBlock(int mode, BlockGroup blockGroup, @Nullable String blockName, int type) {
        BlockGroup.Block block = null;
        int validatedType = validateType(type);
        // Mode 5 ignores blockName and takes the first primary block whose size equals the
        // validated slot type; an unsupported type becomes -1 and can match only a block of size
        // -1.
        if (mode == 5) {
            if (blockGroup != null && blockGroup.getPrimaryBlocks() != null && blockGroup.getPrimaryBlocks().size() > 0) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Iterator<BlockGroup.Block> it = blockGroup.getPrimaryBlocks().iterator();
                while (true) {
                    if (it.hasNext()) {
                        BlockGroup.Block candidate = it.next();
                        if (validatedType == candidate.getSize()) {
                            block = candidate;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(blockName) && blockGroup != null && blockGroup.getPrimaryBlocks() != null) {
            // Any other mode needs a non-empty name and takes the first primary block whose name
            // is equal to it.
            Iterator<BlockGroup.Block> it = blockGroup.getPrimaryBlocks().iterator();
            while (true) {
                if (it.hasNext()) {
                    BlockGroup.Block candidate = it.next();
                    if (blockName.equals(candidate.getName())) {
                        block = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return block;
    }

    /**
     * 验证广告型
     */
    private static int validateType(int type) {
        // Accepts 1 through 6 and 8; 7 and every other value map to -1.
        if (type  == 1 || type  == 2 || type  == 3 ||  type  == 4 || type == 5 ||  type == 6 ||  type == 8) {
            return type;
        }
        return -1;
    }

    private static void updateIfEmpty(BlockGroup.Block block) {
        if (block != null && (block.getLayouts() == null || block.getLayouts().size() == 0)) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + block.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Requests a strategy refresh by block name and title; the cached config is not reread
            // here, so the result only shows on a later lookup.
            getStrategyManager().updateStrategy(block.getName(), block.getTitle());
        }
    }

    /**
     * Synchronized so that concurrent first calls end up storing a single manager reference.
     */
    private static synchronized AdStrategyManager2 getStrategyManager() {
        if (strategyManager == null) {
            strategyManager = AdStrategyManager2.getInstance();
        }
        return strategyManager;
    }

    private static boolean hasLayouts(BlockGroup.Block block) {
        return block != null && block.getLayouts() != null && block.getLayouts().size() > 0;
    }

    /**
     * Half-open range with bounds in either order: inRange(3, 5, 2) is true because 3 lies in [2,
     * 5), while inRange(5, 2, 5) is false because 5 is the excluded upper bound.
     */
    private static boolean inRange(double d, double d2, double d3) {
        return d >= Math.min(d2, d3) && d < Math.max(d2, d3);
    }

    /**
     * Same block lookup as findPlacement without label or size checks: true when the block exists
     * with at least one layout, after requesting a refresh if it has none.
     */
    public static boolean hasPlacement(int type, String blockName, int adSlotType) {
        BlockGroup blockGroup = PositionCacheStore.loadStrategyConfig();
        BlockGroup.Block block = findBlock(type, blockGroup, blockName, adSlotType);
        if (block != null) {
            updateIfEmpty(block);
        }
        return hasLayouts(block);
    }
}
