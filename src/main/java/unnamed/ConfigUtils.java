package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Display-cutout (notch) facts of the screen an activity is on.
 */
public final class ConfigUtils {

    private ConfigUtils() {
    }

    private static DisplayCutout cutoutOf(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity == null || activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    /** Whether the screen has a notch (a display cutout). */
    public static boolean hasNotchCutout(Activity activity) {
        return cutoutOf(activity) != null;
    }

    /** Height in pixels the notch takes at the top of the screen; 0 without one. */
    public static int readNotchHeight(Activity activity) {
        DisplayCutout cutout = cutoutOf(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /** Whether an activity's size is judged with its notch taken into account: it has one. */
    public static boolean useAlternateJudge(Activity activity) {
        return hasNotchCutout(activity);
    }

    /** The same judgement for the window a view is attached to. */
    public static boolean useAlternateJudgeForView(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || view == null) {
            return false;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** Width and height in pixels of the notch the system resources declare; 0 where they declare none. */
    public static int[] getInsetSize(Context context) {
        Resources res = context.getResources();
        int widthId = res.getIdentifier("notch_width", "dimen", "android");
        int heightId = res.getIdentifier("notch_height", "dimen", "android");
        return new int[]{
                widthId > 0 ? res.getDimensionPixelSize(widthId) : 0,
                heightId > 0 ? res.getDimensionPixelSize(heightId) : 0};
    }

    /** Whether the system lays windows out around the notch itself (Android P and later): cutout mode applies. */
    public static boolean shouldAdaptCutout() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
