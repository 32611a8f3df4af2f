/*
 * The caller builds the batch JSON; this interface only sends it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计数据的上传端：收到一批打包好的统计数据后上传
 */
public interface Flushable {
    void sendRequest(JSONObject json);
}
