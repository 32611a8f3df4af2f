/*
 * The first initOnce call reads one flag from private preferences and stores the answer in the
 * static isFirstLaunch. Any later call returns at once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录本次启动是否为安装后的首次启动（进程内只判定一次）
 */
public class LaunchTracker {
    private static final String PREFS_NAME = "launch_tracker";
    private static final String KEY_LAUNCHED = "launched";

    public static boolean isFirstLaunch;
    private static boolean initialized;

    public static synchronized void initOnce(Application application) {
        if (initialized) {
            return;
        }
        // The flag is set before the preferences read, so a repeated call never reads again.
        initialized = true;
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install counts as the first launch.
        isFirstLaunch = !prefs.getBoolean(KEY_LAUNCHED, false);
        if (isFirstLaunch) {
            // The flag is saved as true only on that first launch, so later process starts report
            // false.
            prefs.edit().putBoolean(KEY_LAUNCHED, true).apply();
        }
    }
}
