/*
 * Builds JSON event records and reports them through the Sensors Analytics SDK. trackEvent and
 * trackWithValue each start from buildEventJson, add their own fields, then hand the result to
 * sendTrack. trackSource is shared static state, and only events built after it changes carry the
 * new value.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsTracker2 {
    /**
     * Starts from a decoded value, is replaced by setTrackSource, and is set again by
     * resetTrackSource.
     */
    private static String trackSource = StringDecoder.decode(new byte[]{},new byte[]{});

    public static void trackEvent(String tag,String page,String loc) {
        // Type 1 marks events that carry a tag and a page; trackWithValue uses type 2.
        JSONObject eventData = buildEventJson(1,StringDecoder.decode(new byte[]{},new byte[]{}), loc);
        try {
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), tag);
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), page);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrack(eventData);
    }

    public static void resetTrackSource() {
        trackSource = StringDecoder.decode(new byte[]{},new byte[]{});

    }

    public static void trackWithValue(String valname,String loc) {
        JSONObject eventData = buildEventJson(2, StringDecoder.decode(new byte[]{},new byte[]{}), loc);
        try {
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), valname);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrack(eventData);
    }

    private static void sendTrack(JSONObject params) {
        // Every event goes out under the same decoded event name, and the type field inside the
        // properties tells the two kinds apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},new byte[]{}), params);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            final String msg = StringDecoder.decode(new byte[]{},new byte[]{}) + JsonUtils.formatJson(params.toString());
        }
    }

    public static void setTrackSource(final String source) {
        StringDecoder.decode(new byte[]{},new byte[]{});
        final String msg = StringDecoder.decode(new byte[]{},new byte[]{}) + source;
        trackSource = source;
    }

    private static JSONObject buildEventJson(final int type, String eventId,String sender) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventId);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), type);
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), trackSource);
            // A null or empty sender is replaced by a decoded default, so the sender key is
            // present in every event that builds without error.
            if (sender != null && !sender.isEmpty()) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), sender);
            } else {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }
}
