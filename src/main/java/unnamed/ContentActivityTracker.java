/*
 * Times how long DPNewsDetailActivity and DPDrawPlayActivity screens live. On creation it stamps
 * the wall-clock time under the activity's class name. On destruction it reports the elapsed
 * milliseconds through EventTracker along with the shared ContentConfig. Every other lifecycle
 * callback is left empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ContentActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so one config set via setContentConfig applies to every tracker instance, and the
     * value current at destruction is the one sent.
     */
    private static ContentConfig contentConfig;
    /**
     * Keyed by class name, so a second instance of the same activity class overwrites the earlier
     * start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig c) {
        contentConfig = c;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long startTime = activityStartTimes.get(activity.getClass().getName());
            if (startTime == null) {
                startTime = 0L;
            }
            // For example, created at 1000 and destroyed at 61000 gives a dt of 60000 ms.
            long dt = System.currentTimeMillis() - startTime.longValue();

            EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContentConfig(contentConfig)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), dt)
                    .send();
        }
    }
}
