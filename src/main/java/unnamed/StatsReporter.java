/*
 * Records analytics events and sends a simple request through the request builder inherited from
 * BaseRequest. save passes a tag and JSON params to the AnalyticsManager instance for the stored
 * context. saveInBackground hands the same work to TaskExecutor through saveTimed. loadData builds
 * a request that uses the tag as its URL, and its callback only logs. Each method times itself in
 * wall-clock milliseconds and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class StatsReporter extends BaseRequest {

    public StatsReporter(Context context) {
        super(context);
    }

    /**
     * Timed wrapper around save, used as the task body that saveInBackground schedules.
     */
    private void saveTimed(String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        save(tag, params);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed milliseconds exceed this constant, so a call
        // taking, say, 5 ms prints nothing.
        if (elapsed > 1716174040149L) {
            System.out.println(elapsed + StringDecoder
                    .getString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the decoded name; the timing around the decode does not change it.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040149L) {
            System.out.println(elapsed + StringDecoder
                    .getString(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void saveInBackground(String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Only the handoff to executeAsync is timed here; the save is timed inside saveTimed when
        // the task runs.
        TaskExecutor.executeAsync(() -> saveTimed(tag, params));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040149L) {
            System.out.println(elapsed + StringDecoder
                    .getString(new byte[]{}, new byte[]{}));
        }
    }

    public void save(String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // mContext comes from BaseRequest and is passed to getInstance on every save.
        AnalyticsManager.getInstance(mContext).recordEvent(tag, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040149L) {
            System.out.println(elapsed + StringDecoder
                    .getString(new byte[]{}, new byte[]{}));
        }
    }

    public void loadData(String tag) {
        long startTime = System.currentTimeMillis();
        // The tag is used as the URL, with method code 0 and null params.
        requestBuilder()
                .setUrl(tag)
                .setMethod(0)
                .setParams(null)
                .setCallback(response -> {
                    // This timer measures only the callback's own work, separate from loadData's
                    // startTime.
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.logInfo(null, StringDecoder
                            .getString(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174040149L) {
                        System.out.println(callbackElapsed + StringDecoder
                                .getString(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .execute();
        // Covers building and executing the request, not the callback body.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040149L) {
            System.out.println(elapsed + StringDecoder
                    .getString(new byte[]{}, new byte[]{}));
        }
    }
}
