/*
 * Keeps ad configuration in an MMKV store and in memory. parseAndCache parses a JSON array of
 * AdManager.UserGroupConfig, takes the timeout of the user group that matches, and saves the raw
 * JSON on BackgroundExecutor. getTimeout uses the in-memory value first, then parses the saved
 * JSON again, then falls back to 12000 ms. The interstitial interval is a separate value, read
 * from storage lazily and written to both memory and storage by setInterval. Both in-memory values
 * live on the single instance created by InstanceHolder, since the constructor is private.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 广告配置缓存管理器
 * 
 * 【功能】
 * 1. 缓存超时配置（timeout）
 * 2. 缓存插屏间隔（interval）
 * 3. 缓存原始 JSON 数据
 */
public class AdConfigCache {
    
    // 默认超时时间：12秒
    private static final int DEFAULT_TIMEOUT = 12000;
    
    // 缓存键
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});            // 原始 JSON 字符串
    private static final String intervalKey = StringDecoder.decode(new byte[]{}, new byte[]{}); // 插屏间隔

    public final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // MMKV 存储器
    private final MMKV storage;

    // 插屏间隔缓存，为 null 时从存储读取
    private Integer storedInterval = null;
    
    // 超时时间缓存
    private int timeoutMillis = -1;
    
    /**
     * 私有构造函数
     */
    private AdConfigCache() {
        // The MMKV handle is fetched once, in the constructor, and kept for the life of the
        // singleton.
        storage = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 单例模式 - 饿汉式
     */
    public static final class InstanceHolder {
        /**
         * The JVM runs this initializer once, on the first getInstance call, even if several
         * threads make that first call at the same time.
         */
        private static final AdConfigCache INSTANCE = new AdConfigCache();
        private InstanceHolder() {}
        public static AdConfigCache getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
    
    /**
     * 获取单例
     */
    public static AdConfigCache getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /**
     * 解析配置 JSON 并提取超时时间，然后异步缓存原始 JSON
     * 
     * @param jsonValue 原始 JSON 字符串
     */
    public void parseAndCache(String jsonValue) {
        // Null or empty input returns before anything is parsed or saved, so JSON stored earlier
        // stays in place.
        if (TextUtils.isEmpty(jsonValue)) {
            return;
        }
        
        // Malformed JSON is swallowed here, and the raw text is still saved afterwards, so a later
        // re-parse in getTimeout also fails and falls back to the default.
        try {
            // 1. 解析配置并提取超时时间
            List<AdManager.UserGroupConfig> configs = JSON.parseArray(jsonValue, AdManager.UserGroupConfig.class);
            // A null parse result leaves timeoutMillis as it was.
            if (configs != null) {
                applyConfigItems(configs);
            }
        } catch (Exception e) {
            // 解析失败，不缓存超时时间
        }

        // 2. 异步缓存原始 JSON
        BackgroundExecutor.getInstance().execute(() -> cacheJson(jsonValue));
    }
    
    /**
     * 遍历所有配置，用户分组匹配时取其超时时间（秒转毫秒）
     * 
     * @param oneConfig 配置列表
     */
    private void applyConfigItems(List<AdManager.UserGroupConfig> oneConfig) {

        // 遍历所有广告配置
        for (AdManager.UserGroupConfig config : oneConfig) {
            // 遍历 userGroups 数组
            String[] userGroups = config.getUserGroups();
            // The break leaves only the inner loop, so later configs that also match overwrite the
            // value and the last match wins. For example, with [{timeout 5, groups [A]}, {timeout
            // 8, groups [A]}] and A current, the result is 8000.
            for (String userGroup : userGroups) {
                if (CodeChecker.matchesCurrent(userGroup)) {
                    // Seconds are converted to milliseconds, so 15 becomes 15000. A timeout of 0
                    // stores 0, which is not the -1 marker, so getTimeout returns 0.
                    timeoutMillis = config.timeout * 1000;
                    break;
                }
            }
        }

    }
    
    /**
     * 获取超时时间（毫秒）
     * 
     * 【返回值】
     * - 有缓存：返回缓存的超时时间
     * - 无缓存：返回默认超时时间（12000 毫秒）
     * 
     * @return 超时时间（毫秒）
     */
    public int getTimeout() {
        // 如果缓存中没有，尝试从原始 JSON 解析
        if (timeoutMillis == -1) {
            // Reached when no group has matched yet in this process, for example after a restart.
            // If nothing ever matches, this parse repeats on every call.
            String json = storage.decodeString(listCacheKey, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<AdManager.UserGroupConfig> oneConfig = JSON.parseArray(json, AdManager.UserGroupConfig.class);
                    if (oneConfig != null) {
                        applyConfigItems(oneConfig);
                    }
                } catch (Exception e) {
                    // 解析失败
                }
            }
        }
        // Still -1 when nothing is stored, the parse failed, or no user group matched.
        if (timeoutMillis == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return timeoutMillis;
    }

    /**
     * 获取插屏广告间隔时间
     * 
     * @return 插屏间隔，无存储值时为 -1
     */
    public int getInterval() {
        // 1. 优先从缓存读取
        if (storedInterval == null) {
            // The -1 default is kept as a non-null Integer, so storage is read at most once until
            // setInterval replaces the value.
            storedInterval = storage.decodeInt(intervalKey, -1);
        }
        return storedInterval;
    }
    
    /**
     * 缓存原始 JSON 字符串
     * 
     * @param jsonValue 原始 JSON 字符串
     */
    private void cacheJson(String jsonValue) {
        try {
            // Runs on the background thread. A getTimeout call made just after parseAndCache may
            // still read the older JSON, but a matched timeout is already set in memory.
            storage.encode(listCacheKey, jsonValue);
        } catch (Exception e) {
            // 缓存失败，忽略异常
        }
    }
    
    /**
     * 更新插屏间隔缓存
     * 
     * @param interval 间隔时间
     */
    public void setInterval(int interval) {
        // Memory is updated before storage, so getInterval returns the new value at once.
        storedInterval = interval;
        storage.encode(intervalKey, interval);
    }
    
}
