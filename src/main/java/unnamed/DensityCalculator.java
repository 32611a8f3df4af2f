/*
 * Keeps the display's density and pixel size in static fields. calculate fills them, and the other
 * methods also fill them on first use while no width has been recorded. Conversions and the ratio
 * read these fields, so results before any display is known use density 1.
 */
package unnamed;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen density and size, taken from the application's display at start-up
 * ({@link #calculate}); dp/px conversions use it.
 */
public final class DensityCalculator {

    private static float density = 1f;
    private static int screenWidth;
    private static int screenHeight;

    private DensityCalculator() {
    }

    public static void calculate(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * While the application is still null this does nothing, and it runs again on each later call.
     */
    private static void ensure() {
        if (screenWidth == 0 && AppHelper.getApplication() != null) {
            calculate(AppHelper.getApplication());
        }
    }

    public static int dp2px(float dp) {
        ensure();
        // Rounds half up for positive values: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(int px) {
        ensure();
        // For example, 1080 px at density 2.75 gives 392.7 + 0.5, so 393 dp.
        return (int) (px / density + 0.5f);
    }

    public static int getScreenHeight() {
        ensure();
        return screenHeight;
    }

    /** Height-to-width ratio of the screen below the notch. */
    public static double calculateRatio(int notchHeight) {
        ensure();
        // A width still 0 means no display was read, and returning 0 avoids a division that would
        // give Infinity or NaN.
        if (screenWidth == 0) {
            return 0;
        }
        // For example, 2340 px high with an 80 px notch on a 1080 px width gives 2260 / 1080,
        // about 2.09.
        return (double) (screenHeight - notchHeight) / screenWidth;
    }
}
