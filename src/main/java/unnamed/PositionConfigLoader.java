/*
 * Loads ad-position configuration for a given config code and hands the result to that config's
 * delegate, falling back to stored or preset copies when the remote request fails. loadConfig
 * either uses a preset cached bean from AdConfigManager or fetches remotely through AdConfigApi.
 * Success goes through loadPositionConfig and failure through handleLoadError, and both end in
 * dispatchConfig. dispatchConfig copies position-level fields onto every item before the callback
 * stores the bean in PositionCacheStore and forwards it. Three separate loaders fetch ad product
 * id mappings, high-eCPM pool configs and preload settings, and each reports to its own
 * BidCallback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the application context taken in the constructor, so the process-wide singleton never
     * keeps the caller's narrower context alive.
     */
    private final Context appContext;
    /**
     * Every remote request in this class goes through this loader, and success and failure come
     * back through the listeners passed to it.
     */
    private final AdConfigApi remoteLoader;
    private final BottomAdPoolLoader configStore;
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance to another thread.
     */
    private static volatile PositionConfigLoader instance = null;

    private PositionConfigLoader(Context context) {
        this.appContext = context.getApplicationContext();
        this.remoteLoader = new AdConfigApi(this.appContext);
        this.configStore = new BottomAdPoolLoader();
    }

    /**
     * The context only matters on the first call, which builds the singleton; later calls ignore
     * the argument and return the same instance.
     */
    public static PositionConfigLoader getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PositionConfigLoader.class) {
                if (instance == null) {
                    instance = new PositionConfigLoader(context);
                }
            }
        }
        PositionConfigLoader positionConfigLoader = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigLoader;
    }

    /**
     * Both listeners are built first so that the preset path and the remote path end in the same
     * handlers. On the preset path onSuccess runs synchronously, so the delegate may be called
     * before this method returns. The remote path calls back later, after AdConfigApi finishes.
     */
    public void loadConfig(final Config config) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<PositionConfigBean> successListener = positionConfigBean -> loadPositionConfig(config, positionConfigBean);
        RequestCallbacks.ErrorListener errorListener = volleyError -> handleLoadError(config, volleyError);
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The decision is looked up by config code and the enabled flag; only its presetCacheUsed
        // flag and non-null config select the local path.
        PositionConfigHolder decision = AdConfigManager.getInstance().getDecision(config.getCode(), config.isEnabled());
        PositionConfigBean presetConfig;
        // Use the preset cache when it is available, otherwise fetch the config remotely
        if (decision.presetCacheUsed && (presetConfig = decision.getConfig()) != null) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Flagging the bean as preset cache makes isNetworkNeeded return false for it, so the
            // callback keeps it with cachePositionBean rather than savePositionBean;
            // applyItemDefaults also copies the flag onto every item.
            presetConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            presetConfig.setUsePresetCache(true);
            successListener.onSuccess(presetConfig);
        } else {
            // A successful response goes to loadPositionConfig and a failure to handleLoadError,
            // both with this same config.
            this.remoteLoader.fetchAdConfig(config, successListener, errorListener);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an array from the status response and parses it into mapping beans with fastjson. A
     * missing array and a network failure both call onError(null), so the caller cannot tell them
     * apart. An empty array still reaches onSuccess, with an empty list.
     */
    public void loadAdProdIdMappings(BidCallback<List<AdProdID2PosAdIDBean>> bidCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.remoteLoader.requestStatus(jSONObject -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optJSONArray == null) {
                bidCallback.onError(null);
            } else {
                bidCallback.onSuccess(JSON.parseArray(optJSONArray.toString(), AdProdID2PosAdIDBean.class));
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716174039557L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            bidCallback.onError(null);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716174039557L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> bidCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The response is parsed in parseHighEcpmConfig. On failure the callback gets the error's
        // message, which can be null if the VolleyError carries none.
        this.remoteLoader.reportOperationCount(jSONObject -> parseHighEcpmConfig(bidCallback, jSONObject), volleyError -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            bidCallback.onError(volleyError.getMessage());
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716174039557L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The whole response object is mapped onto PreLoadBean. If parsing yields null, onError gets a
     * fixed message; if the request fails, it gets the VolleyError message.
     */
    public void loadPreLoad(BidCallback<PreLoadBean> bidCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.remoteLoader.postPing(jSONObject -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            PreLoadBean preLoadBean = JSON.parseObject(jSONObject.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                bidCallback.onSuccess(preLoadBean);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174039557L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The early return keeps the error branch below from also running after a
                // successful parse.
                return;
            }
            bidCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716174039557L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            bidCallback.onError(volleyError.getMessage());
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716174039557L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses which bean to dispatch for a successful response. If the remote bean asks for a
     * preset strategy and PositionCacheStore holds a bean for this code, the stored bean replaces
     * it; otherwise the remote bean is used. A null response still reaches dispatchConfig, which
     * then reports logEvent(-1, ...) instead of a config.
     */
    private void loadPositionConfig(Config config, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // The code is registered with the store before any null check, so it is recorded even when
        // the response carried no bean.
        PositionCacheStore.addPositionId(config.getCode());
        PositionConfigBean positionConfigBean2 = null;
        if (positionConfigBean != null) {
            // Only the remote bean is marked as not coming from local cache; a stored bean chosen
            // below keeps whatever flag it was saved with.
            positionConfigBean.setLocalCacheConfig(false);
            if (positionConfigBean.isUsePreStg()) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCode());
                positionConfigBean2 = PositionCacheStore.loadPositionBean(config.getCode());
                if (positionConfigBean2 != null) {
                    if (AppBootstrap2.isDebugMode()) {
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean2));
                    }
                    // The reason is stamped on the stored bean before dispatch, so
                    // applyItemDefaults copies it into every item.
                    positionConfigBean2.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        dispatchConfig(config, new PositionConfigCallback() {
            // When checkStrategy returns true the bean goes through savePositionBean, and when it
            // returns false through cachePositionBean; only then is it forwarded to the delegate.
            // For example, a bid-strategy bean whose config has no weights returns false and goes
            // to cachePositionBean.
            @Override
            public void onPositionConfig(PositionConfigBean positionConfigBean3) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (positionConfigBean3 != null) {
                    if (PositionConfigLoader.checkStrategy(PositionConfigLoader.this, config, positionConfigBean3)) {
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PositionCacheStore.savePositionBean(config.getCode(), positionConfigBean3);
                    } else {
                        PositionCacheStore.cachePositionBean(config.getCode(), positionConfigBean3);
                    }
                }
                if (config.getDelegate() != null) {
                    config.getDelegate().onPositionConfig(positionConfigBean3);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174039556L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure events from dispatchConfig are passed straight on to the config's delegate,
            // if one is set.
            @Override
            public void logEvent(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (config.getDelegate() != null) {
                    config.getDelegate().logEvent(i, str);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174039556L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, positionConfigBean2 != null ? positionConfigBean2 : positionConfigBean);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174039557L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the response into a high-eCPM bean and prepares all four pool lists before reporting.
     * If parsing yields null, onSuccess is still called with null rather than onError.
     */
    private void parseHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> bidCallback, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = JSON.parseObject(jSONObject.toString(), HighEcpmPositionConfigBean.class);
        if (highEcpmPositionConfigBean != null) {
            prepareBeans(highEcpmPositionConfigBean.poolConfigs);
            prepareBeans(highEcpmPositionConfigBean.errorPoolConfigs);
            prepareBeans(highEcpmPositionConfigBean.bottomAdPoolConfigs);
            prepareBeans(highEcpmPositionConfigBean.errorBottomAdPoolConfigs);
        }
        bidCallback.onSuccess(highEcpmPositionConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each pool bean, the pool id is copied into both the cp and v position ids and the pool
     * name into the position name. The items are then filled with product id null and position id
     * equal to the pool id. The setters must run first, because applyItemDefaults reads those same
     * getters. A null list is skipped.
     */
    private void prepareBeans(List<? extends PositionConfigBean> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list != null) {
            for (PositionConfigBean positionConfigBean : list) {
                positionConfigBean.setCpAdPosId(positionConfigBean.getAdPoolId());
                positionConfigBean.setVAdPosId(positionConfigBean.getAdPoolId());
                positionConfigBean.setAdPosName(positionConfigBean.getAdPoolName());
                applyItemDefaults(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getAdConfig());
                applyItemDefaults(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getBidConfigs());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback on request failure. A NoConnectionError skips every fallback, and a config with
     * weights only logs a warning. Otherwise the bean stored for this code is tried first, then
     * AdConfigManager's decision for the position with 0 as its second argument. With a bean, it
     * is marked local, stamped with the error code and message, dispatched and cached; without
     * one, the delegate only gets the error pair through logEvent.
     */
    private void handleLoadError(Config config, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        if (!(volleyError instanceof NoConnectionError)) {
            if (config.hasWeights()) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError);
            } else {
                positionConfigBean = PositionCacheStore.loadPositionBean(config.getCode());
                if (positionConfigBean == null) {
                    LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getClass().getSimpleName());
                    positionConfigBean = AdConfigManager.getInstance().getDecisionForPosition(config.getCode(), 0).getConfig();
                    if (positionConfigBean == null) {
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Built for every error path, because it is needed both for the reason text and for the
        // logEvent fallback.
        Pair<Integer, String> buildErrorPair = buildErrorPair(volleyError);
        if (positionConfigBean != null) {
            positionConfigBean.setLocalCacheConfig(true);
            positionConfigBean.setUseLocalStgReason(buildErrorPair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildErrorPair.second);
            // The delegate is used directly here instead of the storing callback from
            // loadPositionConfig, so a fallback bean never goes through savePositionBean.
            // dispatchConfig returns early when the delegate is null.
            dispatchConfig(config, config.getDelegate(), positionConfigBean);
            // Runs after dispatch, so the cached bean already has its ip filled in and its items
            // stamped with the defaults.
            PositionCacheStore.cachePositionBean(config.getCode(), positionConfigBean);
        } else if (config.getDelegate() != null) {
            config.getDelegate().logEvent(buildErrorPair.first, buildErrorPair.second);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps a VolleyError to a code and message, starting from -500 and the class name plus
     * message. A YGServerError takes the server's own code and a prefixed message. A ParseError
     * keeps -500 and appends every stack frame. A TimeoutError becomes 500 with a fixed text, and
     * a NoConnectionError keeps -500 with a fixed text. Any other error gets -1 with the
     * class-name message, so a plain VolleyError gives (-1, class name, separator, message).
     */
    private Pair<Integer, String> buildErrorPair(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = -500;
        String str = volleyError.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        if (volleyError instanceof YGServerError) {
            int errorCode = ((YGServerError) volleyError).getErrorCode();
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            i = errorCode;
        } else if (volleyError instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement stackTraceElement : volleyError.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(stackTraceElement.toString());
            }
            str = str + sb.toString();
        } else if (volleyError instanceof TimeoutError) {
            i = 500;
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (volleyError instanceof NoConnectionError) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            i = -1;
        }
        Pair<Integer, String> pair = new Pair<>(i, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * A static entry point so the anonymous callback in loadPositionConfig can reach the private
     * check through the outer instance.
     */
    public static boolean checkStrategy(PositionConfigLoader positionConfigLoader, Config config, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isNetworkNeeded = positionConfigLoader.isNetworkNeeded(config, positionConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNetworkNeeded;
    }

    // True unless a preset strategy, preset cache or a bid strategy without weights is in use
    private boolean isNetworkNeeded(Config config, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // i serves as the result flag: it starts at 1 (true) and drops to 0 when any of the three
        // conditions holds.
        boolean isBidStrategy = positionConfigBean.isBidStrategy();
        int i = 1;
        // A bid strategy counts only when the config has no weights. With weights of size 2 and no
        // preset flags the method returns true; with weights null or empty it returns false.
        boolean z = isBidStrategy && (config.getWeights() == null || config.getWeights().size() == 0);
        boolean isUsePreStg = positionConfigBean.isUsePreStg();
        boolean isUsePresetCache = positionConfigBean.isUsePresetCache();
        if (isUsePreStg || z || isUsePresetCache) {
            i = 0;
        }
        // Logs only when logging is enabled and the result is false. A bean that only has the
        // preset-cache flag set logs nothing, since neither branch matches it.
        if (LogUtil.isEnabled() && i == 0) {
            if (isUsePreStg) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (z) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039557L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i != 0;
    }

    /**
     * Completes a bean and hands it to the callback. An algorithm strategy triggers
     * SyncCounter.sendRequest before the callback check, so it happens even when no callback is
     * given. A null or empty bean makes the callback get logEvent(-1, ...) instead of a config.
     */
    private void dispatchConfig(Config config, PositionConfigCallback configCallback, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            SyncCounter.getInstance().sendRequest();
        }
        if (configCallback == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174039557L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (positionConfigBean != null && !positionConfigBean.isEmpty()) {
            // The ip must be filled with the app key before applyItemDefaults runs, because that
            // method copies the bean's ip onto every item.
            if (TextUtils.isEmpty(positionConfigBean.getIp())) {
                positionConfigBean.setIp(ConfigCenter.getInstance().getAppKey());
            }
            // Here the items get the config's label as product id and its code as position id;
            // prepareBeans instead uses null and the pool id.
            applyItemDefaults(config.getLabel(), config.getCode(), positionConfigBean, positionConfigBean.getAdConfig());
            applyItemDefaults(config.getLabel(), config.getCode(), positionConfigBean, positionConfigBean.getBidConfigs());
            configCallback.onPositionConfig(positionConfigBean);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 <= 1716174039557L) {
                return;
            }
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        configCallback.logEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716174039557L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies position-level fields from the bean onto each item in the list, overwriting any
     * values the items already had; str becomes the item's product id and str2 its position id. A
     * null list is left untouched, while an empty list loops zero times. The bean's showLimit
     * becomes each item's maxShowCount, and the preset-cache flag and local-strategy reason are
     * copied too, so both must be set on the bean before this runs.
     */
    private void applyItemDefaults(String str, String str2, PositionConfigBean positionConfigBean, ArrayList<PositionConfigBean.PositionConfigItem> arrayList) {
        long currentTimeMillis = System.currentTimeMillis();
        if (arrayList == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174039557L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem positionConfigItem : arrayList) {
            positionConfigItem.setVAdPosId(positionConfigBean.getVAdPosId());
            positionConfigItem.setVadPosName(positionConfigBean.getVadPosName());
            positionConfigItem.setAdProductID(str);
            positionConfigItem.setAdPositionID(str2);
            positionConfigItem.setStgId(positionConfigBean.getStgId());
            positionConfigItem.setStgName(positionConfigBean.getStgName());
            positionConfigItem.setCrowdId(positionConfigBean.getCrowdId());
            positionConfigItem.setModuleId(positionConfigBean.getModuleId());
            positionConfigItem.setModuleName(positionConfigBean.getModuleName());
            positionConfigItem.setCpAdPosId(positionConfigBean.getCpAdPosId());
            positionConfigItem.setAdPosName(positionConfigBean.getAdPosName());
            positionConfigItem.setAdPositionType(positionConfigBean.getAdPositionType());
            positionConfigItem.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            positionConfigItem.setMaxShowCount(positionConfigBean.getShowLimit());
            positionConfigItem.setEcpmLimit(positionConfigBean.getEcpmLimit());
            positionConfigItem.setMuted(positionConfigBean.isMuted());
            positionConfigItem.setIp(positionConfigBean.getIp());
            positionConfigItem.setAutoStrategyId(positionConfigBean.getAutoStrategyId());
            positionConfigItem.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
            positionConfigItem.setBidStrategyType(positionConfigBean.getBidStrategyType());
            positionConfigItem.setUsePresetCache(positionConfigBean.isUsePresetCache());
            positionConfigItem.setUseLocalStgReason(positionConfigBean.getUseLocalStgReason());
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 <= 1716174039557L) {
            return;
        }
        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
