package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * Keeps the automatic bidding strategies (a BlockGroup) in the app's key-value store, with a copy in memory
 * (PositionCacheStore's strategy calls).
 */
public final class AdCacheStore {
    private static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RECORDS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static BlockGroup records;

    private AdCacheStore() {
    }

    public static synchronized BlockGroup getRecords() {
        if (records == null) {
            String json = MmkvHelper.openStore(STORE_ID).decodeString(RECORDS_KEY, null);
            if (json != null) {
                try {
                    records = JSON.parseObject(json, BlockGroup.class);
                } catch (Exception ignored) {
                }
            }
        }
        return records;
    }

    public static synchronized void putRecords(BlockGroup group) {
        records = group;
        MmkvHelper.openStore(STORE_ID).encode(RECORDS_KEY, group != null ? JSON.toJSONString(group) : null);
    }

    public static synchronized boolean hasRecords() {
        BlockGroup group = getRecords();
        return group != null && (notEmpty(group.getPrimaryBlocks()) || notEmpty(group.getSecondaryBlocks()));
    }

    /** Puts in a strategy that came with its tables, in place of the stored one of the same id. */
    public static synchronized void updateItem(BlockGroup.Block block) {
        saveItem(block);
    }

    /** Stores one strategy: it replaces the one of the same id, or joins the list. */
    public static synchronized void saveItem(BlockGroup.Block block) {
        if (block == null) {
            return;
        }
        BlockGroup group = getRecords();
        if (group == null) {
            group = new BlockGroup();
        }
        ArrayList<BlockGroup.Block> blocks = group.getPrimaryBlocks();
        if (blocks == null) {
            blocks = new ArrayList<>();
            group.setPrimaryBlocks(blocks);
        }
        for (int i = 0; i < blocks.size(); i++) {
            if (blocks.get(i).getId() != null && blocks.get(i).getId().equals(block.getId())) {
                blocks.set(i, block);
                putRecords(group);
                return;
            }
        }
        blocks.add(block);
        putRecords(group);
    }

    private static boolean notEmpty(ArrayList<BlockGroup.Block> blocks) {
        return blocks != null && !blocks.isEmpty();
    }
}
