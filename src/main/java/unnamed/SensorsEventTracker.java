/*
 * Reports push notification shown and clicked events to Sensors Analytics. Each public method
 * starts from buildEventJson, which sets an action, a numeric state and a fixed third property. It
 * then adds the notification fields under decoded keys and passes the object to track2, which
 * sends it under one decoded event name through the shared SensorsDataAPI instance.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策事件上报工具
 */
public class SensorsEventTracker {


    /**
     * Sends state 1; if any put throws JSONException, the event is dropped without a report.
     */
    public static void trackPushShown(String headline, String subtitle, String sessionId) {
        try {
            JSONObject properties = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), headline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            track2(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * The state is 1 for shown and 2 for clicked in this class; callers add their own fields after
     * it returns.
     */
    private static JSONObject buildEventJson(int state, String action) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return properties;
    }

    /**
     * Differs from the shown event by state 2 and one extra content property; a JSONException
     * likewise drops the event silently.
     */
    public static void trackPushClicked(String headline, String subtitle, String content, String sessionId) {
        try {
            JSONObject properties = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), headline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            track2(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * Both event kinds go out under the same event name, so the state property inside the JSON is
     * what tells them apart.
     */
    private static void track2(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());

        }
    }


}
