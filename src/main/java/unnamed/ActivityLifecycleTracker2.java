/*
 * Tracks app sessions from activity lifecycle callbacks. Each pause stamps the current time into
 * sessionTimer, and each start compares the time since that stamp with the timer's TTL. When the
 * gap is too long, the start counts as a new session: a first-launch time is saved if none exists,
 * the adPrefs flag is cleared, and an event with the activity's class name is sent through
 * SdkSwitcher. Pause and start are the only callbacks that touch session state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * False until the first session event is sent. Its value at send time goes into the event, so
     * the first event carries false and later ones carry true.
     */
    private boolean hasReportedStart;
    private SettingsStore userPrefs;
    private SettingsStore2 adPrefs;
    /**
     * Holds the last pause time and the TTL that decides when a start begins a new session. It is
     * written by onActivityPaused and read by isSessionExpired.
     */
    private TimedValueCache sessionTimer;

    public ActivityLifecycleTracker2() {
        hasReportedStart = false;
        userPrefs = new SettingsStore();
        adPrefs = new SettingsStore2();
        sessionTimer = new TimedValueCache();
    }

    /**
     * Compares the absolute gap since the last pause with the TTL. With a TTL of 30000 ms, a start
     * 45000 ms after the pause gives 45000 > 30000 and counts as expired, while a start 10000 ms
     * after does not. A gap exactly equal to the TTL is not expired, and Math.abs makes a stamp
     * ahead of the clock count by its distance too.
     */
    private boolean isSessionExpired() {
        long time = System.currentTimeMillis();
        // the current clock is taken as no earlier than 946656000000L
        boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getCachedValue()) > sessionTimer.getCacheTtl();
        LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return expired;
    }

    /**
     * Writes only while the stored value is null or empty, so the first recorded time is kept
     * across later sessions.
     */
    private void recordFirstLaunch() {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(userPrefs.getStoredValue())) {
            userPrefs.setStoredValue(DateFormatHelper.formatTime(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long time = System.currentTimeMillis();
        // The next onActivityStarted measures against this stamp.
        sessionTimer.setCachedValue(System.currentTimeMillis());
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long time = System.currentTimeMillis();
        try {
            // A start within the TTL of the last pause does nothing.
            if (isSessionExpired()) {
                recordFirstLaunch();
                if (adPrefs.isFlagSet()) {
                    adPrefs.setFlag(false);
                }
                JSONObject event = new JSONObject();
                // This is read before the flag is set below, so the event tells whether this is
                // the first session reported since this tracker was created.
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasReportedStart);
                // A failure while adding the class name is swallowed, so the event is still sent
                // without that field.
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }
                SdkSwitcher.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                // A JSONException from the first put jumps to the catch, which skips the send and
                // leaves this flag unchanged.
                hasReportedStart = true;
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716174040001L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
