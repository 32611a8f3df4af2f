/*
 * A Fastjson-mapped test match result whose @JSONField names bind owner, testName and isMatch to
 * the three public fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TestMatchInfo {
    /**
     * 拥有者名称
     */
    @JSONField(name = "owner")
    public String ownerName;
    /**
     * 用例名称
     */
    @JSONField(name = "testName")
    public String testCaseName;

    /**
     * 是否匹配
     */
    @JSONField(name = "isMatch")
    public int matchFlag;

    /**
     * Joins matchFlag, ownerName and testCaseName between fixed labels.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                matchFlag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ownerName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + testCaseName + '\'' +
                '}';
    }
}
