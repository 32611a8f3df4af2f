/*
 * Records compliance items in one static set as they complete; checkStandard then warns, naming
 * the activity, if item 0 was recorded while item 1 was not.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * 合规检查项：0 SDK 已初始化，1 用户已同意隐私政策。
 * 各处完成时打点，页面恢复时检查 SDK 是否先于隐私同意初始化。
 */
public class StandardCheckManager {
    private static final String TAG = "StandardCheck";
    /**
     * Shared by all callers and reached only through static synchronized methods, so the class
     * lock guards it; marking an item twice changes nothing.
     */
    private static final Set<Integer> doneItems = new HashSet<>();

    public static synchronized void markItemDone(int item) {
        doneItems.add(item);
    }

    public static synchronized boolean isItemEnabled(int item) {
        return doneItems.contains(item);
    }

    public static synchronized void checkStandard(Activity activity) {
        if (doneItems.contains(0) && !doneItems.contains(1)) {
            Log.w(TAG, "sdk initialized before privacy agreed: " + activity.getLocalClassName());
        }
    }
}
