/*
 * Coordinates loading of ad strategies. Remote requests go through a RemoteStrategyLoader, and
 * parsed blocks are saved in or completed by the shared AdStrategyManager store. Per-key configs
 * go through a ResourceDownloader built over that same store. requestStrategies drives a
 * three-value load state that decides whether addReadyListener answers at once or queues the
 * listener until a remote outcome arrives. Most methods time themselves and print the elapsed
 * milliseconds only when it exceeds a fixed threshold. The single instance is reached through the
 * nested Holder.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自动策略管理
 */
public class AdStrategyManager2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final RemoteStrategyLoader remoteLoader;
    /**
     * Listeners waiting for the first remote outcome. Guarded by synchronizing on the list itself
     * and emptied after every dispatch.
     */
    private final List<ResultCallback2<Boolean>> readyListeners;

    public static final int STATE_NONE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    /**
     * Set to STATE_LOADED on any remote success. A failure sets STATE_FAILED only while still
     * STATE_NONE, so a failure never replaces an earlier success, while a later success can still
     * turn STATE_FAILED into STATE_LOADED.
     */
    private int loadState;

    private final ResourceDownloader configRepo;
    private final AdStrategyManager strategyStore;

    public static final boolean LOG_ENABLED = false;

    public AdStrategyManager2() {
        remoteLoader = new RemoteStrategyLoader(AppBootstrap2.getAppContext());
        readyListeners = new ArrayList<>();

        loadState = STATE_NONE;
        // The store gets this manager as its loader before configRepo is built over it, so both
        // refer to the same store instance.
        strategyStore = AdStrategyManager.getInstance();
        strategyStore.setLoader(this);
        configRepo = new ResourceDownloader(strategyStore);
    }

    /**
     * Converts the file response and saves each secondary block to the store at once. It then asks
     * the store to fetch the primary blocks. When that fetch reports back, the returned blocks are
     * appended after the secondary ones, and the combined list replaces the primary blocks before
     * il, if non-null, gets the group. For example, 2 secondary and 3 fetched blocks give a
     * primary list of 5, with the 2 secondary first.
     */
    private void handleFileResponse(RequestCallbacks.SuccessListener<BlockGroup> il, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long beginTime = System.currentTimeMillis();
        BlockGroup result = AdStrategyConverter.fromResponse(response);
        // A separate list, so appending fetched blocks later does not change the list returned by
        // getSecondaryBlocks.
        ArrayList<BlockGroup.Block> newBlocks = new ArrayList<>();
        List<BlockGroup.Block> cachedBlocks = result.getSecondaryBlocks();
        newBlocks.addAll(cachedBlocks);
        for (BlockGroup.Block block : cachedBlocks) {
            strategyStore.saveStrategy(block);
        }
        strategyStore.fetchStrategies(result.getPrimaryBlocks(), (remoteBlocks) -> {
            long beginTime2 = System.currentTimeMillis();
            newBlocks.addAll(remoteBlocks);
            result.setPrimaryBlocks(newBlocks);
            if (il != null) {
                il.onSuccess(result);
            }
            long endTime2 = System.currentTimeMillis();
            long elapse2 = endTime2 - beginTime2;
            if (elapse2 > 1716174039553L) {
                System.out.println(elapse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This timing covers only the synchronous part; the store callback above times itself
        // separately.
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs under the list lock. Each queued listener is posted to the main thread with the result,
     * then the list is cleared so no listener is called twice. Each posted lambda captured its own
     * listener, so clearing the list does not affect calls still pending.
     */
    private void dispatchReadyListeners(boolean result) {
        long beginTime = System.currentTimeMillis();
        synchronized (readyListeners) {
            if (readyListeners.size() > 0) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ResultCallback2<Boolean> listener : readyListeners) {
                ThreadUtils2.runOnMain(() -> {
                    long beginTime2 = System.currentTimeMillis();
                    listener.onResult(result);
                    long endTime2 = System.currentTimeMillis();
                    long elapse2 = endTime2 - beginTime2;
                    if (elapse2 > 1716174039553L) {
                        System.out.println(elapse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            readyListeners.clear();
        }
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a group whose primary list starts with blocks parsed by fastjson from one array in
     * json. It then asks the store to parse a second array and appends those blocks when parsing
     * finishes. result already holds finalList, so the later appends appear in it without setting
     * it again. il is called only from the store's callback.
     */
    private void parseLocalStrategy(RequestCallbacks.SuccessListener<BlockGroup> il, JSONObject json) {
        long beginTime = System.currentTimeMillis();
        BlockGroup result = new BlockGroup();
        ArrayList<BlockGroup.Block> finalList = new ArrayList<>();
        result.setPrimaryBlocks(finalList);
        JSONArray jsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<BlockGroup.Block> blocks = JSON.parseArray(jsArray.toString(), BlockGroup.Block.class);
        finalList.addAll(blocks);
        JSONArray jsonStrategies = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        strategyStore.parseStrategies(jsonStrategies, (parsedBlocks) -> {
            long beginTime2 = System.currentTimeMillis();
            finalList.addAll(parsedBlocks);
            if (il != null) {
                il.onSuccess(result);
            }
            long endTime2 = System.currentTimeMillis();
            long elapse2 = endTime2 - beginTime2;
            if (elapse2 > 1716174039553L) {
                System.out.println(elapse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The state is set to STATE_LOADED before il and the queued listeners run, so an
     * addReadyListener call made from them answers true at once instead of queueing.
     */
    private void onRemoteSuccess(BidCallback<BlockGroup> il, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long beginTime = System.currentTimeMillis();
        loadState = STATE_LOADED;
        il.onSuccess(StrategyConverter.fromResponse(response));
        dispatchReadyListeners(true);
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to Holder, so the instance is built when Holder is first used, not when this class
     * loads.
     */
    public static AdStrategyManager2 getInstance() {
        long beginTime = System.currentTimeMillis();
        AdStrategyManager2 result = Holder.getInstance();
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor for the store, used by the anonymous callback in updateStrategy.
     */
    public static AdStrategyManager getStrategyStore(AdStrategyManager2 manager) {
        long beginTime = System.currentTimeMillis();
        AdStrategyManager result = manager.strategyStore;
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * il hears the error first. The state becomes STATE_FAILED only if nothing has loaded yet, and
     * waiting listeners are all given false.
     */
    private void onRemoteError(BidCallback<BlockGroup> il, VolleyError error) {
        long beginTime = System.currentTimeMillis();
        il.onError(error.getMessage());
        if (loadState == STATE_NONE) {
            loadState = STATE_FAILED;
        }
        dispatchReadyListeners(false);
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single instance in a static field, initialized by the JVM on first use of this
     * class.
     */
    public static final class Holder {
        private static final AdStrategyManager2 INSTANCE = new AdStrategyManager2();

        private Holder() {
        }

        public static AdStrategyManager2 getInstance() {
            long beginTime = System.currentTimeMillis();
            AdStrategyManager2 result = INSTANCE;
            long endTime = System.currentTimeMillis();
            long elapse = endTime - beginTime;
            if (elapse > 1716174039552L) {
                System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 加载广告策略
     */
    public void loadStrategies(RequestCallbacks.SuccessListener<BlockGroup> il, RequestCallbacks.ErrorListener el) {
        long beginTime = System.currentTimeMillis();
        // Errors go straight to el. On success the JSON is handed to parseLocalStrategy, which
        // reports to il.
        remoteLoader.requestStrategy((json) -> {
            parseLocalStrategy(il, json);
        }, el);
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removing a listener that is not in the list, or was already dispatched and cleared, has no
     * effect.
     */
    public void removeReadyListener(ResultCallback2<Boolean> listener) {
        long beginTime = System.currentTimeMillis();
        synchronized (readyListeners) {
            readyListeners.remove(listener);
        }
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * STATE_LOADED answers true and STATE_FAILED answers false, both at once on the calling
     * thread. STATE_NONE queues the listener, and dispatchReadyListeners later calls it on the
     * main thread.
     */
    public void addReadyListener(ResultCallback2<Boolean> listener) {
        long beginTime = System.currentTimeMillis();
        switch (loadState) {
            case STATE_LOADED:
                listener.onResult(true);
                break;
            case STATE_NONE:
                synchronized (readyListeners) {
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    readyListeners.add(listener);
                }
                break;
            default:
                listener.onResult(false);
                break;
        }
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告策略文件
     */
    public void fetchStrategies(RequestCallbacks.SuccessListener<BlockGroup> il, RequestCallbacks.ErrorListener el) {
        long beginTime = System.currentTimeMillis();
        // Errors go straight to el. A file response is handed to handleFileResponse, which reports
        // to il only after the store's fetch completes.
        remoteLoader.requestAutoStrategyFile((response) -> {
            handleFileResponse(il, response);
        }, el);
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes key, URL and callback straight to configRepo.load; the result reaches il from there.
     */
    public void queryConfig(String key, String remoteUrl, BidCallback<String> il) {
        long beginTime = System.currentTimeMillis();
        configRepo.load(key, remoteUrl, il);
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes key and local URL to configRepo.fetch; nothing is returned.
     */
    public void storeConfig(String key, String localUrl) {
        long beginTime = System.currentTimeMillis();
        configRepo.fetch(key, localUrl);
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True after either outcome, so STATE_FAILED also counts as ready. It only tells that a remote
     * attempt has finished.
     */
    public boolean isReady() {
        long beginTime = System.currentTimeMillis();
        boolean result = (loadState != STATE_NONE);
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads the config for host first, and asks the store to update the strategy with the same
     * host and URL only on success. Errors are dropped apart from the timing check.
     */
    public void updateStrategy(String host, String remoteUrl) {
        long beginTime = System.currentTimeMillis();
        configRepo.load(host, remoteUrl, new BidCallback<String>() {
            @Override
            public void onSuccess(String s) {
                long beginTime2 = System.currentTimeMillis();
                getStrategyStore(AdStrategyManager2.this).updateStrategy(host, remoteUrl);
                long endTime2 = System.currentTimeMillis();
                long elapse2 = endTime2 - beginTime2;
                if (elapse2 > 1716174039552L) {
                    System.out.println(elapse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorMessage) {
                long beginTime2 = System.currentTimeMillis();
                long endTime2 = System.currentTimeMillis();
                long elapse2 = endTime2 - beginTime2;
                if (elapse2 > 1716174039552L) {
                    System.out.println(elapse2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only path that calls onRemoteSuccess or onRemoteError, and so the only one that changes
     * loadState and dispatches the ready listeners.
     */
    public void requestStrategies(BidCallback<BlockGroup> il) {
        long beginTime = System.currentTimeMillis();
        remoteLoader.requestAutoStrategy((response) -> {
            onRemoteSuccess(il, response);
        }, (error) -> {
            onRemoteError(il, error);
        });
        long endTime = System.currentTimeMillis();
        long elapse = endTime - beginTime;
        if (elapse > 1716174039553L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
