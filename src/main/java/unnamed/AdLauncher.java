/*
 * Bridges ad lifecycle callbacks to reporting calls: onPrepare hands its context to
 * ReportUtils2.reportDeviceInfoAlt and onRelease hands it to ReportUtils2.reportFullInfo. Each
 * method measures its elapsed milliseconds and prints them with a decoded suffix only when they
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLauncher
        extends ApplicationHolder
        implements AdLifecycleListener {

    /**
     * Starts the activity class cls, building an empty Intent when none is passed; setClass
     * replaces any component the caller had already set.
     */
    private void startActivityTimed(Context context, Class<?> cls, Intent intent) {
        long startTime = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // setFlags, unlike addFlags, drops every flag the caller set and leaves only NEW_TASK,
        // which Android requires when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, intent);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174040313L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare(Context context) {
        long startTime = System.currentTimeMillis();
        ReportUtils2.reportDeviceInfoAlt(context);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174040313L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease(Context context) {
        long startTime = System.currentTimeMillis();
        ReportUtils2.reportFullInfo(context);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174040313L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
