/*
 * An ad tracker whose event name is the result of getHostXmsensors for one fixed key. flush and
 * sendRequest just pass through to TrackedAdActivity unchanged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class XmsensorsTracker extends TrackedAdActivity {
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public XmsensorsTracker(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        super.flush();
    }

    @Override
    public String getEventName() {
        return getHostXmsensors(hostKey);
    }

    @Override
    public void sendRequest(JSONObject data) {
        super.sendRequest(data);
    }
}
