/*
 * Builds an analytics event for a position code and sends it through the shared SensorsDataAPI
 * instance. reportPosition maps the code to a decoded via-type string and adds a cached integer
 * from DataCenter when that integer is positive. It then passes the properties to trackEvent,
 * which calls track with a fixed decoded event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位置追踪器，用于处理位置事件的上报
 */
public class PositionTracker {

    /**
     * 发送神策事件到数据收集服务器
     *
     * @param properties 需要上报的事件属性
     */
    private static void trackEvent(final JSONObject properties) {
        // 上报事件到神策数据收集平台，使用预定义的事件类型

        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);

        // 调试模式下生成格式化后的事件数据
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 上报位置事件
     *
     * @param position 位置标识
     */
    public static void reportPosition(int position) {
        String viaType = "";
        // Only 0, 1 and 2 produce a via type; any other code leaves viaType empty and nothing is
        // sent.
        switch (position) {
            case 0:
                viaType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 1:
                viaType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
            case 2:
                viaType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                break;
        }
        if (!TextUtils.isEmpty(viaType)) {
            // A JSONException while building the properties is swallowed, so the event is dropped
            // without notice.
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), viaType);
                int checkProject = DataCenter.Companion.getInstance().getCachedIntValue();
                // A cached value of zero or below is left out of the properties rather than sent.
                if (checkProject > 0) {
                    properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), checkProject);
                }

                trackEvent(properties);
            } catch (JSONException e) {
            }
        }
    }

}
