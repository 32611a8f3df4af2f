/*
 * Callers work in two steps: they record events, then flush to upload them together.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的接收端：记录一个事件，或立即上传已记录的事件
 */
public interface EventSink {
    void recordEvent(String eventName, JSONObject params);

    void flush();
}
