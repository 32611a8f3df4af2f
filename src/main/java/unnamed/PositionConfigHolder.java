/*
 * Holds a single PositionConfigBean: setConfig stores it, and getConfig hands it back after
 * flagging the bean itself as served from the preset cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 持有广告位置配置
 */
public class PositionConfigHolder {
    /**
     * @apiNote 是否使用了预缓存
     */
    public boolean presetCacheUsed;
    /**
     * Null until setConfig is called; getConfig then returns null and flags nothing.
     */
    private PositionConfigBean config;

    /**
     * 返回配置，并将其标记为使用预缓存
     */
    @Nullable
    public PositionConfigBean getConfig() {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            // Set on every read, so even a call whose result is discarded changes the bean; the
            // public presetCacheUsed field is not touched here.
            config.setUsePresetCache(true);
        }
        PositionConfigBean result = this.config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
