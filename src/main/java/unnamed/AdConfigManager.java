/*
 * Decides, per ad position, whether a preset preloading strategy applies, and records when a
 * preset-eligible ad has been shown. init installs a blank AdConfig6 at once and loads the real
 * one on a background thread into the volatile config field, which every lookup reads. A position
 * id is resolved to a numeric type, first from PositionCacheStore and then from the id lists in
 * config. That type drives getDecision, isAdAllowed and getDecisionForPosition. getDecision uses
 * the preset only for type 5 on a first launch, before recordShown has stored the shown flag in
 * MMKV.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告配置管理器单例：
 * 1. 封装 init、getDecision、recordShown 等 API
 * 2. 管理预加载策略配置（AdConfig6）、首次启动状态等
 * 使用方式：
 *   AdConfigManager.getInstance().init(context);
 *   PositionConfigHolder holder = AdConfigManager.getInstance().getDecision(positionId, true);
 *   AdConfigManager.getInstance().recordShown(positionId, positionType);
 */
public class AdConfigManager implements AdCacheApi {
    public static final boolean ENABLED = true;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_KEY_SHOWN = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 单例
    private static AdCacheApi instance;
    /**
     * Replaced as a whole, never mutated here; volatile so the reference written by the background
     * load in loadConfig is seen by callers on other threads.
     */
    private volatile AdConfig6 config;
    private final PresetStrategyLoader loader = new PresetStrategyLoader();

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AdCacheApi getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdConfigManager();
        }
        AdCacheApi adCacheApi = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed limit. The same check recurs
        // in every method and never changes a return value.
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheApi;
    }

    /**
     * 返回核心决策
     *
     * @param positionId 位置id
     * @param isRequest  是否希望命中预加载策略
     * @return 配置持有者
     */
    @Override
    @NonNull
    public PositionConfigHolder getDecision(String positionId, boolean isRequest) {
        long elapsed;
        long startTime = System.currentTimeMillis();

        // Starts as the empty result. It is returned unchanged unless every preset condition below
        // holds.
        PositionConfigHolder holder = new PositionConfigHolder();
        holder.presetCacheUsed = false;
        // A caller that does not want the preset gets the empty holder without any lookup or MMKV
        // read.
        if (!isRequest) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039561L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        // Returns 0 when the id is found in neither the cache store nor the config.
        int adPositionType = getAdPositionType(positionId);
        boolean positionMatched = adPositionType == 5;
        boolean firstLaunchCheck = isFirstLaunchAllowed(positionId);
        boolean positionCheck = isPositionAllowed(adPositionType);
        // All three checks run before being combined, so each result is available for the debug
        // log below. Example: a cached bean of type 5 on a first launch, with no shown flag, and
        // an enabled config that lists type 5 gives true. The same id with type 3 fails at
        // positionMatched.
        boolean shouldUsePreset = positionMatched && firstLaunchCheck && positionCheck;

        if (shouldUsePreset) {
            // positionCheck has already confirmed a position of this type in config, so this
            // returns that position's entry rather than the fallback.
            AdConfig6.AdPosition item = findPositionItem(adPositionType);
            holder = item.toRequest(true);
        }
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionMatched + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLaunchCheck
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCheck);
        StringBuilder sb = new StringBuilder();
        sb.append(shouldUsePreset ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sb.toString());
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    @Override
    public boolean isAdAllowed(String positionId) {
        long startTime = System.currentTimeMillis();
        // Does not consult the first-launch state or require type 5. It only asks whether the
        // enabled config lists the resolved type.
        boolean allowed = isPositionAllowed(getAdPositionType(positionId));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    private int getAdPositionType(String positionId) {
        long startTime = System.currentTimeMillis();
        // The cached bean takes priority. When it exists, the config id lists are not searched,
        // even if they would give a different type.
        PositionConfigBean positionConfigBean = PositionCacheStore.loadPositionBean(positionId);
        if (positionConfigBean != null) {
            int adPositionType = positionConfigBean.getAdPositionType();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039561L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionType;
        }
        // Scans positions in order, and the first position whose id list contains positionId wins.
        // Positions with a null id list are skipped.
        if (config != null && config.enabled) {
            for (AdConfig6.AdPosition adPosition : config.positions) {
                List<String> list = adPosition.ids;
                if (list != null) {
                    for (String id : list) {
                        if (id.equals(positionId)) {
                            int adPositionTypeFromConfig = adPosition.positionType;
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716174039561L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return adPositionTypeFromConfig;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 0 marks an unresolved id. getDecisionForPosition treats a passed-in 0 the same way and
        // resolves it through this method.
        return 0;
    }

    /**
     * 记录广告展示
     *
     * @param positionId   位置id
     * @param positionType 位置类型
     */
    @Override
    public void recordShown(String positionId, int positionType) {
        long startTime = System.currentTimeMillis();
        // Only type 5 sets the flag. Once set, it persists in MMKV, so isFirstLaunchAllowed
        // returns false from then on and getDecision stops using the preset.
        if (positionType == 5) {
            MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mmkv.putBoolean(PREF_KEY_SHOWN, true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回配置
     *
     * @param positionId   位置id
     * @param positionType 位置类型，为 0 时按位置id查找
     * @return 配置持有者
     */
    @NonNull
    @Override
    public PositionConfigHolder getDecisionForPosition(String positionId, int positionType) {
        long startTime = System.currentTimeMillis();
        // A type of 0 means the caller does not know it, so it is looked up from the id.
        if (positionType == 0) {
            positionType = getAdPositionType(positionId);
        }
        // Unlike getDecision, this path has no type-5 or first-launch condition. Any type listed
        // in an enabled config gets its preset holder.
        if (!isPositionInConfig(positionType)) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.presetCacheUsed = false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039561L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        PositionConfigHolder holder = findPositionItem(positionType).toRequest(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        // Taken before scheduling, so the time logged by loadConfig includes any wait in the
        // background queue as well as the load itself.
        final long currentTimeMillis = System.currentTimeMillis();
        // Sets a non-null config right away so lookups made before the background load finishes
        // read this blank instance instead of null.
        config = new AdConfig6();
        // 在后台线程加载配置
        ThreadUtils2.execute(() -> loadConfig(context, currentTimeMillis));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isPositionAllowed(int positionType) {
        long startTime = System.currentTimeMillis();
        boolean allowed = false;
        // True only when config is present, enabled and lists the type. Until the background load
        // completes, the answer depends on the blank AdConfig6 set in init.
        if (config != null && config.enabled && isPositionInConfig(positionType)) {
            allowed = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * The result depends only on launch state and the stored flag, not on positionId.
     */
    private boolean isFirstLaunchAllowed(String positionId) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean allowed = true;
        boolean alreadyShown = mmkv.getBoolean(PREF_KEY_SHOWN, false);
        // Allowed only when LaunchTracker reports a first launch and the flag written by
        // recordShown, read through the same MmkvStore call, is still absent.
        if (!LaunchTracker.isFirstLaunch || alreadyShown) {
            allowed = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Never returns null. With no config, a disabled config or no matching type, it returns a
     * freshly constructed AdPosition, so callers can call toRequest directly.
     */
    private AdConfig6.AdPosition findPositionItem(int positionType) {
        long startTime = System.currentTimeMillis();
        AdConfig6.AdPosition adPosition = null;
        if (config != null) {
            if (config.enabled) {
                // Linear scan where the first position with an equal type wins. Later duplicates
                // of the same type are ignored.
                for (AdConfig6.AdPosition candidate : config.positions) {
                    if (positionType == candidate.positionType) {
                        adPosition = candidate;
                        break;
                    }
                }
            }
        }
        if (adPosition == null) {
            adPosition = new AdConfig6.AdPosition();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosition;
    }

    /**
     * Gives the same matching rule as findPositionItem but only reports whether a match exists. A
     * disabled or missing config counts as no match.
     */
    private boolean isPositionInConfig(int positionType) {
        long startTime = System.currentTimeMillis();
        if (config == null || !config.enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039561L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (AdConfig6.AdPosition adPosition : config.positions) {
            if (positionType == adPosition.positionType) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039561L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private void loadConfig(Context context, long start) {
        long startTime = System.currentTimeMillis();
        // Runs on the background thread started in init. It swaps in the loaded strategies in one
        // assignment, so readers see either the blank config or the loaded one, never a partly
        // filled one.
        config = loader.loadStrategies(context);
        // Measured from the init call rather than from startTime, so it covers the queue delay
        // plus loading.
        long processTime = System.currentTimeMillis() - start;
        LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + processTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
