package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 高 eCPM 判定的一档区间
 */
public class VideoStats {
    @JSONField(name = "minValue")
    public double minValue;
    @JSONField(name = "maxValue")
    public double maxValue;
}
