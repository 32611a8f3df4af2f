/*
 * Registered as activity lifecycle callbacks, it checks each created activity's class name against
 * keyword lists stored under cache keys. On a match it sets activityRecord and wraps the window
 * callback so that a finger lift sets tapped. putKeywordRule resets both flags, so they describe
 * only activities created after the latest registration. isDuplicateValue keeps a set of seen
 * values for each type for the life of the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.WindowCallbackWrapper;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告页面跟踪：展示前登记缓存 key 对应的关键词规则，跟踪广告 Activity 的打开与点击，记录已出现过的值。
 */
public class AdActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final AdActivityTracker INSTANCE = new AdActivityTracker();

    /** 缓存 key -> 关键词规则 */
    private final Map<String, List<String>> keywordRules = new ConcurrentHashMap<>();
    /** 类型 -> 出现过的值 */
    private final Map<String, Set<String>> seenValues = new ConcurrentHashMap<>();
    /** 登记规则后是否打开了匹配关键词的 Activity */
    private volatile boolean activityRecord;
    /** 该 Activity 中是否有过点击 */
    private volatile boolean tapped;

    public static AdActivityTracker getInstance() {
        return INSTANCE;
    }

    /** 登记缓存 key 对应的关键词规则 */
    public void putKeywordRule(String key, List<String> keywords) {
        // A null key or list is ignored and leaves both flags as they were.
        if (key == null || keywords == null) {
            return;
        }
        keywordRules.put(key, keywords);
        activityRecord = false;
        tapped = false;
    }

    /** 去掉缓存 key：返回它是否登记过 */
    public boolean releaseKey(String key) {
        // remove returns the old list, so releasing the same key a second time gives false; the
        // flags are not touched.
        return key != null && keywordRules.remove(key) != null;
    }

    public boolean isTapped() {
        return tapped;
    }

    public boolean getActivityRecord() {
        return activityRecord;
    }

    /** 该类型下这个值是否出现过（第一次出现时记下） */
    public boolean isDuplicateValue(String type, String value) {
        if (value == null) {
            return false;
        }
        // A null type shares the bucket named "null" through String.valueOf. add returns false
        // when the value is already present, so the first call with ("a", "x") gives false and a
        // second gives true.
        Set<String> values = seenValues.computeIfAbsent(String.valueOf(type), k -> ConcurrentHashMap.newKeySet());
        return !values.add(value);
    }

    private boolean matchesRule(Activity activity) {
        String name = activity.getClass().getName();
        // Substring match across every registered list, so the keyword "Reward" matches any class
        // whose full name contains it. The lists are used exactly as they were stored, so a caller
        // that later changes a list changes the matching too.
        for (List<String> keywords : keywordRules.values()) {
            for (String keyword : keywords) {
                if (keyword != null && name.contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (!matchesRule(activity)) {
            return;
        }
        activityRecord = true;
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();
        // The wrapper forwards every event to the original callback, so the activity still gets
        // its touches. ACTION_UP counts a finished tap, not a press or a move. A window with no
        // callback gets no wrapper, so taps there go unseen.
        if (callback != null) {
            window.setCallback(new WindowCallbackWrapper(callback) {
                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        tapped = true;
                    }
                    return super.dispatchTouchEvent(event);
                }
            });
        }
    }

    /**
     * The remaining lifecycle hooks are empty because only activity creation matters here.
     */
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
    }
}
