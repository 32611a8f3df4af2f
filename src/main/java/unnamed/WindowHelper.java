/*
 * Adjusts activity windows for full-screen display. On API 28 and later it sets the short-edges
 * cutout mode. On API 26 or 27 devices that match a decoded brand and system property, it invokes
 * a Window method by reflection with layout flags. Notch height is read once through ConfigUtils
 * and cached statically; applyFullScreenFixes runs the cutout step, then the Oreo step.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowHelper {

    /**
     * -1 means not yet read; any other value, including 0, is returned without a new query. The
     * field is not synchronized, so concurrent first calls may each read it.
     */
    private static int cachedNotchHeight = -1;
    /**
     * These values equal the bits passed reflectively in applyOreoWindowFix: 256 | 512 = 768.
     */
    public static final int LAYOUT_FLAG_STABLE = 512;
    public static final int LAYOUT_FLAG_FULLSCREEN = 1024;
    public static final int LAYOUT_FLAG_HIDE_NAVIGATION = 256;

    /**
     * Apply the Oreo window fix
     */
    public static void applyWindowFix(Window window) {
        applyOreoWindowFix(window);
    }

    /**
     * Enable cutout for fullscreen support
     */
    public static void enableCutoutForActivity(Activity activity) {
        enableShortEdgesCutout(activity.getWindow());
    }

    /**
     * Apply Oreo window fix for devices with display cutout
     */
    public static void applyOreoWindowFix(Window window) {
        int api = Build.VERSION.SDK_INT;
        // All three conditions must hold; getSystemProperty returns its default when reflection
        // fails, so the comparison still runs.
        if ((api == Build.VERSION_CODES.O || api == Build.VERSION_CODES.O_MR1) && Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                // The method is looked up by name at runtime; any lookup or invocation failure is
                // logged and the window is left unchanged.
                final Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                method.invoke(window, 0x00000100 | 0x00000200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Apply Oreo window fix for activity
     */
    public static void applyOreoFixForActivity(Activity activity) {
        applyOreoWindowFix(activity.getWindow());
    }

    /**
     * Get notch height with caching
     */
    public static int getNotchHeight(Activity activity) {
        // A null activity gives 0 and leaves the cache untouched.
        if (activity == null) {
            return 0;
        }
        if (cachedNotchHeight == -1) {
            cachedNotchHeight = ConfigUtils.readNotchHeight(activity);
        }
        return cachedNotchHeight;
    }

    /**
     * Enable short edge display cutout mode
     */
    public static void enableShortEdgesCutout(Window window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older releases are left as they
        // are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // setAttributes pushes the changed params back so the window applies them.
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Check if device has notch cutout
     */
    public static boolean hasNotch(Activity activity) {
        return ConfigUtils.hasNotchCutout(activity);
    }

    /**
     * Apply all fixes for full screen mode
     */
    public static void applyFullScreenFixes(Activity activity) {
        enableCutoutForActivity(activity);
        applyOreoFixForActivity(activity);
    }

    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            // If the class or its getter cannot be found, value keeps the caller's default.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            value = (String) get.invoke(c, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
