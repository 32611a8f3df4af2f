package unnamed;

import android.app.Activity;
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
}
