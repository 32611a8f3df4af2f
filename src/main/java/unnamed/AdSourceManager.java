package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器
 * 负责注册和加载广告源
 */
public class AdSourceManager {

    private static AdSourceManager instance;

    // 注册状态
    private Map<String, BaseAdController> adSources;
    private Set<String> loadedSourceKeys;  // 当前加载的Key

    private final String[] pendingSources = {};

    private AdRequestConfig config;

    private boolean loaded = false;

    private AdSourceManager(AdRequestConfig config) {
        this.config = config;
        this.loadedSourceKeys = new HashSet<>();
        registerAllSources();
    }

    public static AdSourceManager getInstance(AdRequestConfig config) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        return instance;
    }

    public static AdSourceManager requireInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private boolean isSourceAvailable(String key) {
        BaseAdController source = createSource(key);
        adSources.put(key, source);
        return !(source instanceof PoolNameCallback);
    }

    private boolean canLoadSources() {
        if (AppBootstrap2.getAppConfig() == null) return false;
        if (AppState.getInstance().isVipUser()) return false;
        return true;
    }

    // -------------------- 内部公共方法 --------------------
    private void registerAllSources() {
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }

        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getResolvedAdUnitId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getSourceId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getTopOnAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getNativeAppId(), config.getNativeNetwork());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getSlotId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getReportUrl(), config.getHttpPort());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getApkUrl());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getPackageName());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getDownloadPath());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getInstallDir(), config.getPackageMatch());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getPackageSuffix());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getDeviceId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getScreenSize());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getGeneric());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.getGDT(), config.getCSJ());

        if (canLoadSources()) {
            loadPendingSources();
        }
    }

    private boolean anyEmpty(String... values) {
        if (values == null || values.length == 0) return false;
        for (String s : values) if (TextUtils.isEmpty(s)) return true;
        return false;
    }

    private boolean registerSource(String platform, String... params) {
        if (anyEmpty(params)) return false;
        boolean isSourceAvailable = isSourceAvailable(platform);
        if (isSourceAvailable && checkVersion(platform))
            loadedSourceKeys.add(platform.toUpperCase());
        return isSourceAvailable;
    }

    private void loadSource(String key, String... params) {
        Class<? extends BaseAdController> adClz = AdSourceManager.sourceClasses.get(key);
        if (adClz == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (anyEmpty(params)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adClz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        BaseAdController adSource = null;
        try {
            adSource = adClz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warn(null, adClz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adSource != null) {
            adSources.put(adSource.getSourceName(), adSource);
            loadedSourceKeys.add(key.toUpperCase());
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getClass().getSimpleName());
        }
    }

    private static final Map<String, Class<? extends BaseAdController>> sourceClasses = new HashMap<>();
    private static final Map<String, AdSourceInfo> sourceInfos = new HashMap<>();

    // 将广告源信息存储到静态 Map
    public static void registerSourceInfo(AdSourceInfo adSourceInfo) {
        if (adSourceInfo == null || TextUtils.isEmpty(adSourceInfo.name)) return;
        sourceInfos.put(adSourceInfo.name, adSourceInfo);
    }

    // 根据 sourceKey 获取广告源信息
    @Nullable
    public static AdSourceInfo getSourceInfo(String sourceKey) {
        return sourceInfos.get(sourceKey);
    }

    // 注册内置广告源
    private void instantiateSource(String key,Class<? extends BaseAdController> adClz) {
        BaseAdController object = null;
        try {
            object = adClz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (object != null) {
            adSources.put(object.getSourceName(), object);
            loadedSourceKeys.add(key.toUpperCase());
        }
    }

    // 获取已注册的 Source Key
    public Set<String> getLoadedKeys() {
        return Collections.unmodifiableSet(loadedSourceKeys);
    }

    private boolean checkVersion(String platform) {
        if (!AppBootstrap2.isDebugMode()) return true;
        AdVersionRegistry.VersionInfo oldVersion = AdVersionRegistry.resolveInfo(platform);
        AdVersionRegistry.VersionInfo newVersion = AdVersionRegistry.createInfo(platform);
        if (oldVersion != null && oldVersion.getCode() < newVersion.getCode())
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + newVersion.getName());
        return true;
    }

    /**
     * 初始化广告源
     */
    public BaseAdController createSource(String key) {
        BaseAdController adSource = AdLoaderFactory.findPlatform(key);
        if (adSource != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSource = new PoolNameCallback(key);
        }
        return adSource;
    }

    /**
     * 加载所有待加载的广告源
     */
    public void loadPendingSources() {
        if (loaded) return;
        for (String key : pendingSources) {
            BaseAdController adSource = getSource(key);
            if (adSource == null) continue;
            if (adSource.isPaused()) continue;
            synchronized (key) {
                if (adSource.isPaused() || adSource.isLoading()) continue;
                adSource.doLoad(AppBootstrap2.getAppContext(), AppBootstrap2.getAppConfig());
            }
        }
        loaded = true;
    }

    /**
     * 加载单个广告源
     */
    public void loadSourceWithCallback(String key, BaseAdController.Callback2 callback) {
        BaseAdController adSource = getSource(key);
        if (adSource == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adSource.isPaused()) {
            notifyCallback(callback, true, "");
            return;
        }
        synchronized (key) {
            if (adSource.isPaused()) {
                notifyCallback(callback, true, "");
                return;
            }
            adSource.loadAd(AppBootstrap2.getAppContext(), AppBootstrap2.getAppConfig(), new BaseAdController.Callback2() {
                @Override public void onResult(boolean paused, String message) {
                    dispatchCallback(AdSourceManager.this, callback, paused, message);
                }
            });
        }
    }

    public static void dispatchCallback(AdSourceManager manager, BaseAdController.Callback2 callback, boolean success, String message) {
        manager.notifyCallback(callback, success, message);
    }

    /**
     * 通知回调
     */
    private void notifyCallback(BaseAdController.Callback2 callback, boolean success, String message) {
        if (callback == null) return;
        callback.onResult(success, message);
    }

    /**
     * 获取广告源
     */
    public BaseAdController getSource(String key) {
        return adSources.get(key);
    }

    /**
     * 从配置中心加载广告源
     */
    public void loadConfiguredSources() {
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        for (String key : configs.keySet()) {
            AdSourceIDConfig config = configs.get(key);
            if (loadedSourceKeys.contains(key) || config == null) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            List<String> args = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) args.add(config.appId);
            if (!TextUtils.isEmpty(config.appKey)) args.add(config.appKey);
            if (!TextUtils.isEmpty(config.appSecret)) args.add(config.appSecret);
            String[] params = args.toArray(new String[0]);
            if (AppBootstrap2.isDebugMode()) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                // 只记录参数个数，不输出密钥内容
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + params.length);
            }
            if (sourceClasses.containsKey(key)) {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadSource(config.platform, params);
            } else {
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerSource(config.platform, params);
            }
        }
    }

    /**
     * 获取所有广告源
     */
    public List<BaseAdController> getAllSources() {
        return new ArrayList<>(adSources.values());
    }

    /**
     * 设置所有广告源的启用状态
     */
    public void setAllSourcesEnabled(boolean enabled) {
        if (adSources == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (BaseAdController source : adSources.values()) {
            source.reportStatus(enabled);
        }
    }

    /**
     * 刷新广告源
     */
    public void refreshSource(String key) {
        BaseAdController adSource = getSource(key);
        if (adSource == null) return;
        if (adSource.isPaused()) return;
        synchronized (key) {
            if (adSource.isPaused()) return;
            adSource.doLoad(AppBootstrap2.getAppContext(), AppBootstrap2.getAppConfig());
        }
    }
}
