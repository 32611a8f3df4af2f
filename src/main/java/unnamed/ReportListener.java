/*
 * Declares ten callbacks, nine taking only a params map and onError adding a code and a message;
 * none has a default, so implementers must define all ten.
 */
package unnamed;

import java.util.Map;

/**
 * 请求/页面过程的回调（RequestConfig 的 auth 回调，TrackerStub 为空实现）
 */
public interface ReportListener {
    void onCreate(Map<String, Object> params);

    void onStart(Map<String, Object> params);

    void onResume(Map<String, Object> params);

    void onPause(Map<String, Object> params);

    void onStop(Map<String, Object> params);

    void onDestroy(Map<String, Object> params);

    void onClick(Map<String, Object> params);

    void onEvent(Map<String, Object> params);

    void onFlush(Map<String, Object> params);

    void onError(int code, String message, Map<String, Object> params);
}
