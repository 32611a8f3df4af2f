/*
 * Returns the literal text null for a null strategy, otherwise fastjson's JSON text.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * 调试日志用：把服务端返回的策略写成 JSON 文本。
 */
public class ResultDescriber {

    public static String describe(BlockGroup result) {
        return result == null ? "null" : JSON.toJSONString(result);
    }
}
