/*
 * Holds the recentTimes count and beyondPercent text that fastjson maps from JSON keys of the same
 * names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 最近统计数据类
 */
public class RecentStats {
    @JSONField(name = "recentTimes")
    public int recentTimes;

    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        // The closing quote and brace are appended as literal text after beyondPercent.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + recentTimes +
               StringDecoder.decode(new byte[]{}, new byte[]{}) + beyondPercent +
               "'}";
    }
}
