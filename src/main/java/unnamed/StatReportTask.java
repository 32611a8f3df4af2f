/*
 * Runnable that, when run with a non-negative timestamp, puts the timestamp and event id into a
 * JSON object, logs both values, and passes the object to SdkSwitcher's trackEventWithData under
 * an event name from StringDecoder.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReportTask implements Runnable {
    private final long timestamp;
    private final int eventId;

    public StatReportTask(long timestamp, int eventId) {
        this.timestamp = timestamp;
        this.eventId = eventId;
    }

    @Override
    public void run() {
        // A negative timestamp skips reporting entirely; zero still reports.
        if (0 <= timestamp) {
            reportEvent();
        }
    }

    private void reportEvent() {
        JSONObject extObj = new JSONObject();
        try {
            extObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            extObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId);
            SdkSwitcher.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), extObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
