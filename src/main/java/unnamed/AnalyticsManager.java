/*
 * Wraps a single tracker delegate as a process-wide singleton and adds two behaviours on top of
 * it: optional filtering of recorded events and automatic flushing when the app goes to the
 * background. getInstance builds the one instance lazily with double-checked locking, and the
 * context from that first call is the one given to the delegate. recordEvent forwards an event to
 * the delegate unless the current filter claims it, and flush simply forwards. setFilter both
 * stores the filter and registers an activity lifecycle callback on the SDK's Application; each
 * call registers another callback object, and each such callback counts started activities on its
 * own.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AnalyticsManager implements EventSink {
    /**
     * Volatile is what makes the double-checked locking in getInstance correct: a thread that sees
     * a non-null value also sees the fully constructed object.
     */
    private static volatile AnalyticsManager instance = null;
    /**
     * Fixed at construction; every flush and every event that the filter does not consume ends up
     * here.
     */
    private final EventSink delegate;
    /**
     * Stays null until setFilter is called, and while it is null every event is forwarded
     * unchanged.
     */
    private JsonFilter jsonFilter;

    private AnalyticsManager(Context context) {
        this.delegate = new XmsensorsTracker(context);
    }

    /**
     * Only the context of the first successful call is used; contexts passed to later calls are
     * ignored.
     */
    public static AnalyticsManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check avoids taking the lock once the instance exists, and the inner check
        // stops a second construction when two threads both passed the outer check.
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                try {
                    if (instance == null) {
                        instance = new AnalyticsManager(context);
                    }
                } catch (Throwable th) {
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1716174040150L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing leaves instance null, so a later call tries construction again
                    // rather than returning a broken object.
                    throw th;
                }
            }
        }
        // Reads the volatile field once, so the value returned is the one checked above.
        AnalyticsManager analyticsManager = instance;
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716174040150L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return analyticsManager;
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.flush();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040150L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call this for background flushing to happen at all, since the lifecycle callback is only
     * registered here; passing null clears filtering but still registers a callback.
     */
    public void setFilter(JsonFilter jsonFilter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.jsonFilter = jsonFilter;
        ModuleManager.getModule(SdkInfo.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Number of activities started minus stopped since this callback was registered; it
            // begins at 0, so an activity already started before registration that later stops
            // drives it to -1, which still counts as background.
            private int activityCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174040149L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174040149L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174040149L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174040149L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174040149L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                this.activityCount++;
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174040149L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                this.activityCount--;
                // Checked only on stop, because a drop in the count is the only way the app can
                // newly reach the background.
                flushIfInBackground();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174040149L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes once no activity is started anymore
            private void flushIfInBackground() {
                long currentTimeMillis = System.currentTimeMillis();
                // A positive count means some activity is still visible. For example, when A
                // launches B, Android starts B before stopping A, so the count goes 1, 2, 1 and no
                // flush happens; when B then stops, it reaches 0 and a flush follows.
                if (this.activityCount > 0) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716174040149L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Goes through the outer flush so the delegate is flushed exactly as an explicit
                // call would.
                AnalyticsManager.this.flush();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716174040149L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040150L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The filter returning true means it consumed the event: the delegate never sees it and
        // only a debug log naming the event is written.
        if (this.jsonFilter == null || !this.jsonFilter.handle(str, jSONObject)) {
            this.delegate.recordEvent(str, jSONObject);
        } else {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040150L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
