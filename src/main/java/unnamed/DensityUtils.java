/*
 * Converts pixels to and from dp using the system density, read once at class load, or 1.0 when
 * there are no system resources.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {
    // 密度比，比如3.0，4.0
    private static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(float pxValue) {
        // Rounds to nearest: 10px at density 3.0 is 3.83, giving 4.
        return (int) (pxValue / density + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }
}
