/*
 * Holds one ad position's settings as public mutable fields. An optional enabledOverride, when
 * non-null, decides isEnabled() in place of enabled. ResultCode groups request outcome codes.
 */
package unnamed;

import java.util.List;

/**
 * 广告位配置
 */
public class AdPositionConfig {
    // 广告位编号
    public String posId;
    // 广告位名称
    public String adName;
    // 广告位是否开启
    public boolean enabled = true;
    // 最大预加载数量
    public int maxCount = 1;
    // 是否预加载
    public boolean preloaded;
    // 广告权重
    public int weight;
    // 优先级
    public int priority;
    // 广告位定向关键词
    public List<String> keywords;
    // 广告过期时间
    public long expireTime;
    // 是测试数据广告
    public boolean isTest;
    // 广告源配置信息
    public AdConfig4 adConfig;

    /**
     * 不为空时覆盖 enabled 的取值
     */
    public Boolean enabledOverride;

    /**
     * @return 广告位可以请求
     */
    public boolean isEnabled() {
        // Example: enabled true with enabledOverride FALSE gives false. A null override falls back
        // to enabled, which starts true.
        return enabledOverride != null ? enabledOverride : enabled;
    }

    public interface ResultCode {
        int CODE_SUCCESS = 200;
        int CODE_SERVER_ERROR = 500;
        int CODE_FAILED = -1;
        int CODE_NETWORK_ERROR = -2;
    }
}
