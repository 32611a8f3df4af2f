/*
 * Resolves ad strategy blocks against a locally cached strategy configuration and fetches, in the
 * background, the ones that lack layouts. parseStrategies takes a JSON array and fetchStrategies
 * takes a list of blocks. Both look up each block id with findTables in the BlockGroup loaded from
 * PositionCacheStore, attach any cached layouts, and hand the whole list to the callback before
 * any download starts. Blocks without cached layouts go to downloadMissingStrategies. It asks the
 * loader for each one and, on success, calls updateStrategy, which reads that id's file from the
 * cache directory, converts it and saves it back to PositionCacheStore. The singleton and its
 * loader are shared state, and setLoader must run before any block goes missing, because the
 * loader is called without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance per process, created lazily through getInstance because the constructor is private.
 */
public class AdStrategyManager {
    /**
     * Name of the subdirectory, under the base directory, that holds one cached file per strategy
     * id; getCacheFile is its only reader.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Passed unchanged to FileLogWriter.getExternalOrInternalDir by getCacheFile to pick the base
     * directory.
     */
    private static final String baseDirName = null;


    /**
     * Set on the first getInstance call and returned by every later call.
     */
    private static AdStrategyManager instance;


    /**
     * Used only by getCacheFile to resolve the cache directory.
     */
    private final Context context;
    /**
     * Null until setLoader runs; queryConfig is called for each missing strategy and storeConfig
     * for ids whose cached file yields no tables.
     */
    private AdStrategyManager2 loader;

    private AdStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * Each array item is bound to a new Block by fastjson. Every block ends up in the result in
     * input order, whether or not layouts were found. Example: items with ids A and B, where only
     * A has cached layouts, give [A with cached layouts, B as parsed] to the callback and start a
     * download for B alone.
     */
    @WorkerThread
    public void parseStrategies(JSONArray configStrategies, ResultCallback2<List<BlockGroup.Block>> callback) {
        long funStartTime = System.currentTimeMillis();
        // A null or empty array reports null to the callback, unlike fetchStrategies, which
        // reports an empty list.
        if (configStrategies == null || configStrategies.length() == 0) {
            if (null != callback) callback.onResult(null);
            long funEndTime = System.currentTimeMillis();
            long funExecutionTime = funEndTime - funStartTime;
            if (funExecutionTime > 1716174039550L) {
                System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            return;
        }
        List<BlockGroup.Block> processedStrategies = new ArrayList<>();
        List<BlockGroup.Block> missingStrategies = new ArrayList<>();

        // Loaded once and shared by every lookup in the loop; a null group makes findTables return
        // null, so every block counts as missing.
        BlockGroup blockGroup = PositionCacheStore.loadStrategyConfig();
        for (int i = 0; i < configStrategies.length(); ++i) {
            JSONObject strategyJson = configStrategies.optJSONObject(i);

            BlockGroup.Block strategyBlock = JSON.parseObject(strategyJson.toString(), BlockGroup.Block.class);

            // The lookup uses only the parsed id; layouts carried in the JSON item are not
            // consulted here.
            ArrayList<BlockGroup.Layout> layoutList = findTables(blockGroup, strategyBlock.getId());
            // Only a non-empty cached list counts as found, and it replaces whatever layouts the
            // JSON item carried.
            if (layoutList != null && layoutList.size() > 0) {
                strategyBlock.setLayouts(layoutList);
                processedStrategies.add(strategyBlock);
                continue;
            }
            // Null covers no cache, no matching id, or a match whose layouts are null; an empty
            // list means a match with no layouts. Both are logged with the id and then treated as
            // missing.
            if (layoutList == null) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + strategyBlock.getId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + strategyBlock.getId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // Missing blocks are still added to the result, so the callback receives them with
            // whatever layouts the JSON gave them.
            missingStrategies.add(strategyBlock);
            processedStrategies.add(strategyBlock);
        }

        // The callback sees the cache state only; strategies downloaded afterwards are not
        // delivered to it.
        if (callback != null) {
            callback.onResult(processedStrategies);
        }
        if (missingStrategies.size() > 0) {
            downloadMissingStrategies(processedStrategies, missingStrategies);
        }
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Searches the primary blocks first and then the secondary blocks, returning the layouts of
     * the first block whose id equals strategyId. A primary match therefore wins over a secondary
     * block with the same id. strategyId must be non-null, since equals is called on it.
     */
    private ArrayList<BlockGroup.Layout> findTables(BlockGroup blockGroup, String strategyId) {
        long funStartTime = System.currentTimeMillis();
        if (blockGroup == null) {
            long funEndTime = System.currentTimeMillis();
            long funExecutionTime = funEndTime - funStartTime;
            if (funExecutionTime > 1716174039550L) {
                System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return null;
            }
            return null;
        }
        if (blockGroup.getPrimaryBlocks() != null && blockGroup.getPrimaryBlocks().size() > 0) {
            for (BlockGroup.Block block : blockGroup.getPrimaryBlocks()) {
                if (strategyId.equals(block.getId())) {
                    ArrayList<BlockGroup.Layout> tables = block.getLayouts();
                    long funEndTime = System.currentTimeMillis();
                    long funExecutionTime = funEndTime - funStartTime;
                    if (funExecutionTime > 1716174039550L) {
                        System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        return tables;
                    }
                    return tables;
                }
            }
        }
        if (blockGroup.getSecondaryBlocks() != null && blockGroup.getSecondaryBlocks().size() > 0) {
            for (BlockGroup.Block block : blockGroup.getSecondaryBlocks()) {
                if (strategyId.equals(block.getId())) {
                    ArrayList<BlockGroup.Layout> tables = block.getLayouts();
                    long funEndTime = System.currentTimeMillis();
                    long funExecutionTime = funEndTime - funStartTime;
                    if (funExecutionTime > 1716174039550L) {
                        System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        return tables;
                    }
                    return tables;
                }
            }
        }
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
        return null;
    }

    /**
     * Starts one loader query for each missing block that has no layouts of its own and returns
     * without waiting. A pooled task waits up to 30 seconds for every block to report, then logs
     * the outcome.
     */
    private void downloadMissingStrategies(final List<BlockGroup.Block> allStrategies, List<BlockGroup.Block> missingStrategies) {

        long funStartTime = System.currentTimeMillis();
        if (missingStrategies.size() == 0) {
            long funEndTime = System.currentTimeMillis();
            long funExecutionTime = funEndTime - funStartTime;
            if (funExecutionTime > 1716174039550L) {
                System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            return;
        }
        // Sized to every missing block. Blocks that already carry layouts count down at once; the
        // rest count down in their success or failure callback. Example: three missing blocks, one
        // with its own layouts, start at 3, drop to 2 immediately, and reach 0 when both queries
        // answer.
        final CountDownLatch latch = new CountDownLatch(missingStrategies.size());

        // Taken before any query is dispatched, so the logged duration runs from dispatch to
        // completion or timeout.
        long startTime = System.currentTimeMillis();

        for (BlockGroup.Block strategy : missingStrategies) {
            // Kept as final locals so the anonymous callback still has this block's id and title
            // after the loop moves on.
            final String strategyId = strategy.getId();
            final String strategyTitle = strategy.getTitle();
            // A block that already has layouts is not queried; in parseStrategies this happens
            // when the JSON item carried layouts but the cache had none.
            if (strategy.getLayouts()==null || strategy.getLayouts().size()<=0) {
                loader.queryConfig(strategyId, strategyTitle,new BidCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        long funStartTime = System.currentTimeMillis();
                        // The result is cast to String, so a non-String result throws
                        // ClassCastException; handleResult then ignores the string itself.
                        handleResult((String) result);
                        long funEndTime = System.currentTimeMillis();
                        long funExecutionTime = funEndTime - funStartTime;
                        if (funExecutionTime > 1716174039549L) {
                            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    public void handleResult(String result) {
                        long funStartTime = System.currentTimeMillis();
                        // Counted down before updateStrategy runs, so the waiting task can report
                        // completion while this block's file is still being read and saved.
                        latch.countDown();
                        // Reads the cached file for this id rather than using the result string,
                        // and saves the converted block if it has tables.
                        updateStrategy(strategyId, strategyTitle);
                        long funEndTime = System.currentTimeMillis();
                        long funExecutionTime = funEndTime - funStartTime;
                        if (funExecutionTime > 1716174039549L) {
                            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        long funStartTime = System.currentTimeMillis();
                        // A failure only releases the latch; nothing is saved or retried for this
                        // id.
                        latch.countDown();
                        long funEndTime = System.currentTimeMillis();
                        long funExecutionTime = funEndTime - funStartTime;
                        if (funExecutionTime > 1716174039549L) {
                            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
            }else {
                latch.countDown();
            }
        }

        // Waits off the calling thread, so parseStrategies and fetchStrategies return right after
        // dispatching the queries.
        ThreadUtils2.execute(() -> {
            long funStartTime2 = System.currentTimeMillis();
            try {
                // completed is false when 30 seconds pass with the count still above zero.
                // Example: if 2 of 5 queries never answer, completed is false and the log shows a
                // count of 2.
                boolean completed = latch.await(30, TimeUnit.SECONDS);
                String result = completed ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});

                long endTime = System.currentTimeMillis();
                long plTime = endTime - startTime;


                // Logs the completion label, the number of blocks still outstanding and the
                // milliseconds elapsed since startTime.
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + result + StringDecoder.decode(new byte[] {}, new byte[] {}) + latch.getCount() + StringDecoder.decode(new byte[] {}, new byte[] {}) + plTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } catch (InterruptedException e) {
            }
            long funEndTime2 = System.currentTimeMillis();
            long funExecutionTime2 = funEndTime2 - funStartTime2;
            if (funExecutionTime2 > 1716174039550L) {
                System.out.println(funExecutionTime2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
        });

        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
    }

    /**
     * 获取单例实例。
     *
     * @return 单例实例。
     */
    public static AdStrategyManager getInstance() {
        long funStartTime = System.currentTimeMillis();
        // The first call builds the instance with the context from AppBootstrap2.getAppContext;
        // later calls skip this and return the same object.
        if (instance == null) {
            instance = new AdStrategyManager(AppBootstrap2.getAppContext());
        }
        AdStrategyManager adStrategyManager = instance;
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return adStrategyManager;
        }
        return adStrategyManager;
    }


    /**
     * 检查所有广告策略的本地配置，缺失的再下载。
     *
     * @param strategyIds 策略列表。
     * @param onResult    结果回调。
     */
    public void fetchStrategies(ArrayList<BlockGroup.Block> strategyIds, ResultCallback2<List<BlockGroup.Block>> onResult) {
        long funStartTime = System.currentTimeMillis();
        // A null or empty list reports a new empty list, unlike parseStrategies, which reports
        // null.
        if (strategyIds == null || strategyIds.size() == 0) {
            if (null != onResult) onResult.onResult(new ArrayList<>());
            long funEndTime = System.currentTimeMillis();
            long funExecutionTime = funEndTime - funStartTime;
            if (funExecutionTime > 1716174039550L) {
                System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            return;
        }
        List<BlockGroup.Block> blockData = new ArrayList<>();
        List<BlockGroup.Block> missingStrategies = new ArrayList<>();

        BlockGroup blockGroup = PositionCacheStore.loadStrategyConfig();

        // The caller's Block objects are changed in place: found layouts are set on them, and the
        // same objects are returned in blockData.
        for (int i = 0; i < strategyIds.size(); ++i) {
            BlockGroup.Block strategyBlock = strategyIds.get(i);
            ArrayList<BlockGroup.Layout> layoutList = findTables(blockGroup, strategyBlock.getId());
            if (layoutList != null && layoutList.size() > 0) {
                strategyBlock.setLayouts(layoutList);
                blockData.add(strategyBlock);
                continue;
            }
            if (layoutList == null) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + strategyBlock.getId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + strategyBlock.getId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            missingStrategies.add(strategyBlock);
            blockData.add(strategyBlock);
        }

        if (onResult != null) {
            onResult.onResult(blockData);
        }

        // Only blocks without cached layouts are handed on, and the download runs after onResult
        // has already been called.
        if (missingStrategies.size() > 0) {
            downloadMissingStrategies(blockData, missingStrategies);
        }
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * 设置策略加载器。
     *
     * @param adStrategyManager2 策略加载器。
     */
    public void setLoader(AdStrategyManager2 adStrategyManager2) {
        long funStartTime = System.currentTimeMillis();
        // Replaces any earlier loader; updateStrategy reads this field when it runs, so a later
        // swap affects results that arrive afterwards.
        this.loader = adStrategyManager2;
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 读取本地策略文件并保存配置；文件无效时交给加载器处理。
     *
     * @param strategyId    策略 ID。
     * @param strategyTitle 策略标题。
     */

    public void updateStrategy(String strategyId, String strategyTitle) {
        long funStartTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        // A read or parse failure is printed and treated like a missing file, so it takes the
        // storeConfig path below.
        try {
            strategy = loadStrategy(strategyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null strategy, a null table list or an empty table list all mean nothing usable was
        // cached, so the id and title go to the loader.
        if (null == strategy || null == strategy.getAdAutoStrategyTablesList() || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            LogUtil.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + strategyId);
            loader.storeConfig(strategyId, strategyTitle);
        } else {
            // The proto is converted to a Block, given the caller's title, and saved to
            // PositionCacheStore, so later findTables calls can find its layouts.
            BlockGroup.Block block = StrategyConverter.buildStrategy(strategy);
            block.setTitle(strategyTitle);
            PositionCacheStore.saveStrategyConfig(block);
        }

        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
    }

    /**
     * Parses the whole file as one AdAutoStrategy protobuf message. Try-with-resources closes the
     * stream even when parsing throws, and the parse or I/O exception reaches the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long funStartTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy;
        try (FileInputStream fis = new FileInputStream(file)) {
            adAutoStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(fis);
        }
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return adAutoStrategy;
        }
        return adAutoStrategy;

    }

    /**
     * 读取广告策略。
     *
     * @param strategy 策略名称。
     * @return 策略对象。
     * @throws Exception 如果解析失败。
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String strategy) throws Exception {
        long funStartTime = System.currentTimeMillis();
        File file = getCacheFile(strategy);
        // A missing or unreadable file returns null rather than throwing; only an existing file
        // that fails to read or parse throws.
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy1 = parseStrategyFile(file);
            long funEndTime = System.currentTimeMillis();
            long funExecutionTime = funEndTime - funStartTime;
            if (funExecutionTime > 1716174039550L) {
                System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return strategy1;
            }
            return strategy1;
        }
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
        return null;
    }

    /**
     * Same existence and readability check as loadStrategy, but returns the File itself, or null
     * when the check fails.
     */
    public File getExistingFile(String strategy) {
        long funStartTime = System.currentTimeMillis();
        File file = getCacheFile(strategy);
        if (file.exists() && file.canRead()) {
            long funEndTime = System.currentTimeMillis();
            long funExecutionTime = funEndTime - funStartTime;
            if (funExecutionTime > 1716174039550L) {
                System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return file;
            }
            return file;
        }
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }
        return null;
    }

    /**
     * For an existing file, returns the result of delete(). Returns false for null or absent
     * files, and also when delete throws, which is logged with the absolute path.
     */
    public boolean deleteFile(File file) {
        long funStartTime = System.currentTimeMillis();
        if (null != file && file.exists()) {
            try {
                boolean delete = file.delete();
                long funEndTime = System.currentTimeMillis();
                long funExecutionTime = funEndTime - funStartTime;
                if (funExecutionTime > 1716174039550L) {
                    System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return delete;
                }
                return delete;

            } catch (Exception e) {
                LogUtil.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + file.getAbsoluteFile());
            }
            long funEndTime = System.currentTimeMillis();
            long funExecutionTime = funEndTime - funStartTime;
            if (funExecutionTime > 1716174039550L) {
                System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            return false;
        }
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return false;
        }
        return false;
    }

    /**
     * 获取广告策略缓存文件。
     *
     * @param configName 策略名称
     * @return 缓存文件。
     */
    public File getCacheFile(String configName) {
        long funStartTime = System.currentTimeMillis();
        File dir = FileLogWriter.getExternalOrInternalDir(context, baseDirName);
        File cacheDir = new File(dir, cacheDirName);
        // Creates the cache directory on demand, so callers can write to the returned file
        // straight away.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The strategy id is used directly as the file name, one file per id; the file itself is
        // not created here.
        File file = new File(cacheDir, configName);
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return file;
        }
        return file;

    }

    /**
     * Delegates to PositionCacheStore.applyStrategyConfig, a different call from the
     * saveStrategyConfig that updateStrategy uses.
     */
    public void saveStrategy(BlockGroup.Block block) {
        long funStartTime = System.currentTimeMillis();
        PositionCacheStore.applyStrategyConfig(block);
        long funEndTime = System.currentTimeMillis();
        long funExecutionTime = funEndTime - funStartTime;
        if (funExecutionTime > 1716174039550L) {
            System.out.println(funExecutionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
