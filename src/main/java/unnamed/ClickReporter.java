/*
 * Measures how long an AppActivity stays alive, from its creation to its destruction, and reports
 * that duration as a tracking event. The class is registered as an Application lifecycle callback,
 * and only onActivityCreated and onActivityDestroyed act on the activity; the other callbacks do
 * nothing beyond their timing blocks. The start time is kept in an instance map, while the
 * ContentConfig attached to each event is a static field shared by every instance.
 * setContentConfig should be called before the first AppActivity is destroyed, or the event is
 * built with a null config.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ClickReporter implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared across instances. It stays null until setContentConfig runs, and it
     * is read only when the event is built, so the latest config set is the one reported.
     */
    private static ContentConfig contentConfig;
    /**
     * Keyed by AppActivity's class name rather than by instance, so the map holds at most one
     * start time. A second AppActivity created before the first is destroyed overwrites it.
     * Entries are not removed on destruction.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig config) {
        long l = System.currentTimeMillis();
        contentConfig = config;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long l = System.currentTimeMillis();
        // instanceof also matches subclasses of AppActivity, and all of them share the same key.
        if (activity instanceof com.baidu.mobads.sdk.api.AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long l = System.currentTimeMillis();
        if (activity instanceof com.baidu.mobads.sdk.api.AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // A missing start time falls back to 0, so the reported duration equals the current
            // epoch milliseconds. For example, if the clock reads 1,700,000,000,000, the duration
            // reported is 1,700,000,000,000.
            if (startTime == null) {
                startTime = 0L;
            }
            long duration = System.currentTimeMillis() - startTime;
            // One event per destroyed AppActivity, carrying the shared config and the computed
            // duration under a decoded key, sent immediately via report().
            EventTracker.createBuilder(StringDecoder.decode(new byte[] {  }, new byte[] {  }))
                .withContentConfig(contentConfig)
                .put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), duration)
                .report();
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
