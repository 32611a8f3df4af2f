/*
 * Holds splash-screen URL, route and timeout settings in one shared instance backed by the default
 * MMKV store. Setters keep non-empty values in memory and write them to MMKV, and the constructor
 * reloads the primary URL, backup URL and routes from it. pickUrl and getRoute scan a delimited
 * list of key/value entries and return the value of the first entry whose key
 * CodeChecker.matchesCurrent accepts; pickUrl also honours an optional per-URL count limit from
 * ComponentManager's config. getActiveUrl layers ComponentManager's disable flag and override URL
 * on top of pickUrl, while getTimeout parses a JSON list on first use and caches the result.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * @ClassName SplashConfig
 * @Description 闪屏相关配置管理类（单例模式）
 * 功能：管理地址配置和超时策略等配置信息
 */
public class SplashConfig {

    // MMKV存储实例，用于持久化配置信息
    private final MMKV storage;

    // 主地址配置
    private String primaryUrl;

    // 备用地址配置
    private String backupUrl;

    // 路由配置信息，根据当前用户匹配对应的值
    private String routes;

    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public String defaultValue = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 存储超时配置数据的JSON字符串
    private String timeoutJson;

    // 超时时间，-1表示未初始化，-2表示禁用
    private int timeoutSeconds = -1;

    // 禁用状态的超时值常量
    private final int disabledValue = -2;

    /**
     * 私有构造函数，防止外部直接实例化
     * 但实际实例由静态内部类创建
     */
    private SplashConfig() {
        // 初始化MMKV存储实例
        storage = MMKV.defaultMMKV();
        // 从持久化存储中读取主地址、备用地址与路由配置
        primaryUrl = storage.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        backupUrl = storage.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The timeout JSON is not read here; getTimeout loads it from storage the first time it is
        // needed.
        routes = storage.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 静态内部类实现单例模式
     * 保证懒加载和线程安全
     */
    public static class SingletonHolder {
        // 存放SplashConfig单例的静态变量
        private static final SplashConfig INSTANCE = new SplashConfig();

        /**
         * 私有构造函数，防止外部实例化
         */
        private SingletonHolder() {
        }

        /**
         * 获取SplashConfig单例对象
         * @return SplashConfig实例
         */
        public static SplashConfig getInstance() {
            return INSTANCE;
        }
    }

    // 静态实例，供其他类访问（实际上也是通过单例模式获取）
    private static final SplashConfig INSTANCE = SplashConfig.SingletonHolder.getInstance();

    /**
     * 获取SplashConfig单例实例
     * @return SplashConfig实例
     */
    public static SplashConfig getInstance() {
        // Returns the same object as SingletonHolder.getInstance, since the static INSTANCE above
        // is assigned from the holder when SplashConfig is initialized.
        return INSTANCE;
    }

    /**
     * 检查当前用户分组是否包含在给定的分组列表中
     * @param userGroupStr 用户分组信息
     * @return 如果当前用户分组在列表中返回true，否则返回false
     */
    private boolean containsUserGroup(String userGroupStr) {
        if (TextUtils.isEmpty(userGroupStr)) {
            return false;
        }
        // 获取当前用户的分组标识
        String ug = String.valueOf(CodeChecker.currentCheckDigit());
        try {
            // 按照分隔符分割分组信息
            String[] userGroup = userGroupStr.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 遍历分组列表，查找是否匹配当前用户分组
            for (String s : userGroup) {
                // The current check digit is turned into a string and compared exactly with each
                // split piece, so a piece with surrounding spaces never matches.
                if (ug.equals(s)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // 任何异常都返回false
            return false;
        }
    }

    /**
     * 设置主地址配置
     * @param url 主地址配置
     */
    public void setPrimaryUrl(String url) {
        // Null or empty input is ignored, so this setter and the other three setters can never
        // clear a stored value.
        if (!TextUtils.isEmpty(url)) {
            this.primaryUrl = url;
            // 将主地址配置保存到持久化存储中
            storage.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}), primaryUrl);
        }
    }

    /**
     * 设置备用地址配置
     * @param url 备用地址配置
     */
    public void setBackupUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.backupUrl = url;
            // 将备用地址配置保存到持久化存储中
            storage.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}), backupUrl);
        }
    }

    /**
     * 获取当前用户对应的路由配置
     * @return 匹配当前用户的路由值，未找到匹配时返回null
     */
    public String getRoute() {
        // Pieces without a second field are skipped and fields beyond the second are ignored. The
        // first pair whose key matches wins, and a null routes field yields null.
        if (this.routes != null) {
            // 按照配置中的分隔符分割路由规则列表
            String[] pairs = this.routes.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 遍历路由规则，查找匹配当前用户的路由
            for (String pair : pairs) {
                // 每个路由规则由分隔符分割成键值对
                String[] kv = pair.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (kv.length > 1) {
                    String key = kv[0];
                    String val = kv[1];
                    // 如果路由键与当前用户匹配，返回对应的值
                    if (CodeChecker.matchesCurrent(key)) {
                        return val;
                    }
                }
            }
        }
        // 未找到匹配的路由时返回null
        return null;
    }

    /**
     * 从地址配置中挑选合适的URL
     * 支持根据当前用户和计数上限进行选择
     * @param urlStr 地址配置字符串，包含多个键和URL的映射
     * @return 匹配当前用户的地址，未找到匹配时返回null
     */
    public String pickUrl(String urlStr) {
        if (urlStr != null) {
            // 按照配置中的分隔符分割规则列表
            String[] pairs = urlStr.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 遍历规则，查找匹配当前用户的地址
            for (String pair : pairs) {
                // 每个规则由分隔符分割成键值对
                String[] kv = pair.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // An entry needs at least a key and a URL. An optional third field is a limit
                // parsed with Integer.parseInt, so a non-numeric limit throws
                // NumberFormatException out of this method.
                if (kv.length > 1) {
                    String key = kv[0];
                    String url = kv[1];
                    // 如果键与当前用户匹配
                    if (CodeChecker.matchesCurrent(key)) {
                        // 检查是否配置了次数上限
                        if (kv.length > 2) {
                            // 解析次数上限
                            int times = Integer.parseInt(kv[2]);
                            // 构造调试信息
                            String limitInfo = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + times;
                            // 获取该地址的当前计数
                            int count = ComponentManager.Companion.getInstance().getConfig().getCount(url);
                            // 构造当前计数的调试信息
                            String countInfo = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + count;
                            // 如果计数未达到上限，返回该URL
                            if (count < times) {
                                // For example, a limit of 3 with a current count of 2 returns the
                                // URL. A count of 3 returns null immediately, so later entries
                                // whose key also matches are never tried.
                                return url;
                            }
                            // 构造已达上限的调试信息
                            String exceededInfo = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return null;
                        }
                        // 如果没有次数上限，直接返回该URL
                        String matchInfo = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return url;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取当前可用的地址
     * 优先级：组件配置中的地址 > 根据当前用户从主地址配置中选择的地址
     * @return 地址，未找到合适地址时返回null
     */
    public String getActiveUrl() {
        // 组件配置要求禁用时直接返回null
        if (ComponentManager.Companion.getInstance().getConfig().isUrlDisabled()) {
            // The disable flag is checked first and overrides both the component URL and
            // primaryUrl.
            return null;
        }
        // 从组件配置获取当前设置的地址
        String url = ComponentManager.Companion.getInstance().getConfig().getActiveUrl();
        // 如果配置的地址存在且有效，直接返回
        if (url != null && !url.isEmpty()) {
            // A non-empty URL from the component config wins without going through the count
            // limits in pickUrl.
            return url;
        }
        // 否则根据当前用户从主地址配置中选择合适的地址
        return pickUrl(primaryUrl);
    }

    /**
     * 设置路由配置信息
     * @param routeStr 路由配置字符串
     */
    public void setRoutes(String routeStr) {
        if (!TextUtils.isEmpty(routeStr)) {
            this.routes = routeStr;
            // 将路由配置保存到持久化存储中
            storage.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}), routes);
        }
    }

    /**
     * 设置超时配置信息
     * @param timeoutStr 超时配置JSON字符串
     */
    public void setTimeoutJson(String timeoutStr) {
        // Only the stored string changes here. A timeout already resolved by getTimeout stays
        // cached and is not recomputed from the new value.
        if (!TextUtils.isEmpty(timeoutStr)) {
            this.timeoutJson = timeoutStr;
            // 将超时配置保存到持久化存储中
            storage.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}), timeoutJson);
        }
    }

    /**
     * 获取备用地址
     * @return 适合当前用户的备用地址
     */
    public String getBackupUrl() {
        // The backup list goes through the same matching and count limits as primaryUrl, but skips
        // the disable flag and override URL that getActiveUrl checks.
        return pickUrl(backupUrl);
    }

    /**
     * 判断超时功能是否启用
     * @return 超时功能是否启用，true表示启用，false表示禁用
     */
    public boolean isTimeoutEnabled() {
        // Calling this resolves and caches the timeout on first use, exactly as getTimeout does.
        return getTimeout() != disabledValue;
    }

    /**
     * 获取超时时间配置
     * 如果尚未初始化，会从存储中读取配置并根据用户分组选择合适的超时时间
     * @return 超时时间，-2表示禁用，其他值表示启用的超时时间
     */
    public int getTimeout() {
        // 如果超时时间未初始化（-1）
        if (this.timeoutSeconds == -1) {
            // 如果当前没有超时JSON配置，从存储中读取
            if (TextUtils.isEmpty(this.timeoutJson)) {
                // Storage is consulted only when no JSON has been set in memory during this run.
                this.timeoutJson = storage.decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // 如果存在超时JSON配置，进行解析
            if (!TextUtils.isEmpty(this.timeoutJson)) {
                List<FirstSplashTimeoutBean> list = null;
                // A parse failure is swallowed and leaves list null, which ends in the disabled
                // value below.
                try {
                    // 将JSON字符串解析为对象列表
                    list = JSON.parseArray(this.timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }
                // 如果解析成功，根据用户分组选择对应的超时时间
                if (list != null) {
                    // 获取当前用户的分组标识
                    int currentUserGroup = CodeChecker.currentCheckDigit();
                    // 遍历超时配置列表，查找匹配当前用户分组的配置
                    for (FirstSplashTimeoutBean b : list) {
                        Integer userGroup = b.userGroup;
                        // The first entry whose user group equals the current check digit decides
                        // the result. A null timeout becomes 5, and a configured -1 leaves the
                        // sentinel in place, so it later turns into -2 just like a missing match.
                        if (userGroup != null && userGroup == currentUserGroup) {
                            // 获取对应的超时时间
                            Integer timeout = b.timeout;
                            // 如果超时时间为null，使用默认值5
                            this.timeoutSeconds = timeout == null ? 5 : timeout;
                            break;
                        }
                    }
                }
            }
        }
        // 如果仍然未初始化，设置为禁用状态
        if (this.timeoutSeconds == -1) {
            // From here on the field is no longer -1, so later calls return this cached value
            // without reading storage or parsing the JSON again.
            this.timeoutSeconds = disabledValue;
        }
        return this.timeoutSeconds;
    }
}
