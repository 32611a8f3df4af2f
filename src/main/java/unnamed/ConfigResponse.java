/*
 * Fastjson maps the JSON keys progressRedpack and radarRedpack onto these fields; a key that is
 * absent leaves its field null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 收益中心配置：播放页的进度红包，没有时的雷达（返利）红包
 */
public class ConfigResponse {
    @JSONField(name = "progressRedpack")
    public ProgressRedpackBean progressRedpack;
    @JSONField(name = "radarRedpack")
    public RadarRedpackBean radarRedpack;
}
