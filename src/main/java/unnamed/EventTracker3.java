/*
 * Overrides onEvent so that it ignores each event: the context, type and data are unused, and only
 * the elapsed-time check runs.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventTracker3 extends BaseAppComponent {
    @Override
    public void onEvent(Context ctx, String eventType, JSONObject eventData) {
        long _t=System.currentTimeMillis();
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174040160L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
