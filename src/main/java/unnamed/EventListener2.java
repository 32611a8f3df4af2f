/*
 * Also an AdPageTarget, so one object can serve in both roles.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 统计事件的监听者：事件上报前收到事件名和参数（可补充参数）
 */
public interface EventListener2 extends AdPageTarget {
    void onEvent(Context context, String eventName, JSONObject params);
}
