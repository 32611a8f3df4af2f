/*
 * Static wrappers that pass each status-bar or window call through to StatusBarUtils and time it
 * with System.currentTimeMillis. Every wrapper prints the elapsed milliseconds only when they
 * exceed one fixed threshold. Values are returned unchanged, and the class keeps no state of its
 * own. The method names here do not always match the delegate, so read the delegate call to see
 * what each one does.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * desc   : 带耗时统计 StatusBarUtils 工具类
 */
public class TimedWindowUtils {

    /**
     * @param activity 目标Activity
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isDarkFont, int colorResId, int alpha) {
        long startTime = System.currentTimeMillis();
        // All four arguments pass through unchanged; their meaning is set by
        // StatusBarUtils.applyStatusBarStyle.
        StatusBarUtils.applyStatusBarStyle(activity, isDarkFont, colorResId, alpha);
        long endTime = System.currentTimeMillis();
        // The difference of two wall-clock readings can be negative if the clock moves backwards,
        // and then nothing prints.
        if (endTime-startTime>1716174039900L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {

        long startTime = System.currentTimeMillis();

        // Returns whatever StatusBarUtils.getCachedStatusBarHeight gives for these resources.
        int result = StatusBarUtils.getCachedStatusBarHeight(resources);
        
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716174039900L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param activity Activity 实例
     */
    public static void setFullScreen(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Full-screen here means exactly what StatusBarUtils.setTransparentStatusBar does to the
        // activity.
        StatusBarUtils.setTransparentStatusBar(activity);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716174039900L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param context 上下文
     * @param view    目标 View
     */
    public static void addStatusBarPadding(Context context, View view) {

        long startTime = System.currentTimeMillis();

        // The view change is done entirely by StatusBarUtils.setViewHeightToStatusBar.
        StatusBarUtils.setViewHeightToStatusBar(context, view);

        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716174039900L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param resources Resources 实例
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The result comes from StatusBarUtils.getStatusBarHeight, the same value a caller would
        // get from that method directly.
        int result = StatusBarUtils.getStatusBarHeight(resources);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime>1716174039900L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param window Window 对象
     */
    public static void setTransparentWindow(Window window) {
        long startTime = System.currentTimeMillis();
        // Delegates to StatusBarUtils.setTranslucentWindow on the given window.
        StatusBarUtils.setTranslucentWindow(window);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039900L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param activity Activity 实例
     */
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Delegates to StatusBarUtils.setLightStatusBarIcons, with no mode argument.
        StatusBarUtils.setLightStatusBarIcons(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039900L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param activity Activity 实例
     * @param isDark   图标模式
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isDark) {
        long startTime = System.currentTimeMillis();
        // isDark is passed through unchanged to StatusBarUtils.setStatusBarIconMode.
        StatusBarUtils.setStatusBarIconMode(activity, isDark);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039900L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
