package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 活动辅助工具类：从上下文中查找 Activity。
 */
public final class ActivityHelper {

    /**
     * 从上下文中获取当前 Activity。
     *
     * @param context 上下文
     * @return 对应的 Activity 实例，若找不到则返回 null
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long __st = System.currentTimeMillis();
        Activity result = ActivityUtils.getActivityByContext(context);
        long __cost = System.currentTimeMillis() - __st;
        if (__cost > 1716174046444L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
