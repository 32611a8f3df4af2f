/*
 * Measures the screen and window, converts between dp and pixels, resizes or detaches views, and
 * decides whether the display has a cutout or notch. The notch decision in isNotchScreen chains
 * five probes: window-inset cutouts, a reflective int lookup, two reflective boolean calls and a
 * package-manager feature check. getWindowHeightDp ties these together by first switching the
 * window to immersive mode, then reading the real height, taking away a resource dimension on
 * notched screens and converting the result to dp. Every member is static and the class keeps no
 * mutable state; the two constant fields only serve as call arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Display and view helpers. Each method measures its own run time and prints it only
 * past a threshold that a real call never reaches.
 */
public class DisplayUtils {
    /**
     * Passed as the single int argument of the method that isFeatureSupportedReflect calls by
     * reflection.
     */
    public final static int reflectFlag = 32;
    /**
     * Raw system UI visibility value, applied only on API 12 to 18 by setImmersiveMode.
     */
    public final static int legacyUiFlags = 8;

    /**
     * Loads a class through the context's class loader, finds a public method taking one int, and
     * calls it with reflectFlag. Any failure, including a missing class, a missing method, a
     * non-boolean result or an Error, falls through to return false.
     */
    public static boolean isFeatureSupportedReflect(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            ClassLoader cl = context.getClassLoader();
            Class targetClass = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            // The Class object is passed as the receiver; for a static method the receiver is
            // ignored.
            boolean ret = (boolean) get.invoke(targetClass, reflectFlag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only from the catch blocks, since the try block always returns.
        return false;
    }

    /**
     * Reads widthPixels from the application context's resource metrics, not the real-metrics path
     * that getScreenSize uses, so the two widths can differ.
     */
    public static int getDisplayWidth(Context context) {
        long startTime = System.currentTimeMillis();
        int result = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes only when the parent is a FrameLayout, RelativeLayout or LinearLayout; under any
     * other parent the view is left as it is. The view must already have layout params, because
     * they are changed in place rather than created.
     */
    public static void setViewSize(View v, int w, int h) {
        long startTime = System.currentTimeMillis();
        ViewGroup.LayoutParams layoutParams = null;
        if (v.getParent() instanceof FrameLayout) {
            layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            // Setting the params again and asking for layout makes the parent measure the view
            // again with the new size.
            v.setLayoutParams(layoutParams);
            v.requestLayout();
        } else if (v.getParent() instanceof RelativeLayout) {
            layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            v.setLayoutParams(layoutParams);
            v.requestLayout();
        } else if (v.getParent() instanceof LinearLayout) {
            layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            v.setLayoutParams(layoutParams);
            v.requestLayout();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Whether the window reports a display cutout (API 28+).
     */
    public static boolean hasDisplayCutout(Activity activity) {
        // Returns false below API 28, and also when the decor view has no root insets yet, which
        // happens before the view is attached to a window.
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                DisplayCutout displayCutout = null;
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                }
                result = displayCutout != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up a resource id by name, type and package, and returns its pixel size as a float.
     * getIdentifier returns 0 when nothing matches, and the result is then 0.
     */
    public static float getResourceDimension(Context context) {
        long startTime = System.currentTimeMillis();
        int resourceId = context.getApplicationContext().getResources().
                getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        float result = 0;
        if (resourceId > 0) {
            int sizeOne = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            result = (float) sizeOne;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * From API 17 getRealMetrics reports the full display height, including areas taken by system
     * bars; older versions fall back to getMetrics, which can leave those areas out.
     */
    public static int getRealScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        // The system service name is passed to getSystemService and the result is cast to
        // WindowManager, so the name must resolve to the window service or the cast fails.
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        int realHeight;
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        realHeight = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realHeight;
    }

    /**
     * The probes are joined with short-circuit OR in this order, so the first one that answers
     * true skips the rest. The reflective int probe counts only when it returns exactly 1; its
     * default of 0 reads as no notch.
     */
    public static boolean isNotchScreen(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean hasNotch = hasDisplayCutout(activity) || getReflectiveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), activity) == 1
                || invokeReflectiveCheck(activity)
                || isFeatureAvailable(activity)
                || isFeatureSupportedReflect(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNotch;
    }

    /**
     * Takes the window into immersive mode first, which changes the window as a side effect. On a
     * notched screen the resource dimension is taken off the real height before conversion. For
     * example, with a real height of 2340 px, a dimension of 80 px and density 3.0, the result is
     * (2260 / 3 + 0.5) truncated, which is 753.
     */
    public static float getWindowHeightDp(Activity activity) {
        long startTime = System.currentTimeMillis();
        setImmersiveMode(activity);
        int realHeight = getRealScreenHeight(activity);
        float result;
        if (isNotchScreen(activity)) {
            float heightPx = realHeight - getResourceDimension(activity);
            result = pxToDp(activity, heightPx);
        } else {
            result = pxToDp(activity, realHeight);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds the resource dimension to the application-metrics height and truncates to int; for
     * example, 2200 px plus 80.0 gives 2280.
     */
    public static int getFullScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int result = (int) (getDisplayHeight(context) + getResourceDimension(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The feature name is first passed through sanitizeString, so when the decoded name holds
     * neither marker the feature query is made with an empty string.
     */
    public static boolean isFeatureAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        String name = sanitizeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PackageManager packageManager = context.getPackageManager();
        boolean result = packageManager.hasSystemFeature(name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the first matching marker in the name; returns an empty string
     * when the name is empty or contains neither marker.
     */
    public static String sanitizeString(String name) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Stays empty when neither branch matches, so a name with no marker comes back as "" and
        // not as itself.
        String result = "";
        String firstReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = name.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), firstReplacement);
        } else if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = name.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), secondReplacement);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflectively calls a static no-argument boolean method; false on any failure.
     */
    public static boolean invokeReflectiveCheck(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class utilClass = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = utilClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result =(boolean) get.invoke(utilClass);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does nothing for a null view, or when the parent is not a ViewGroup, such as a detached view
     * or the root of a window.
     */
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            ViewParent vp = view.getParent();
            if (vp instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                viewGroup.removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The density is clamped to 1 when it is zero or below, which prevents division by zero. The
     * 0.5 is added but the result stays a float, so 1080 px at density 2.75 gives about 393.23 and
     * not a whole number.
     */
    public static float getScreenWidthDp(Context context) {
        long startTime = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels / (density <= 0 ? 1 : density) + 0.5f;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return screenWidth;
    }

    /**
     * SDK levels 11 and below fall through both branches and are left unchanged; a null activity
     * returns at once.
     */
    public static void setImmersiveMode(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View decorView = null;
        try {
            // This branch covers only API 12 to 18, because both bounds are strict.
            if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
                decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(legacyUiFlags);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                decorView = activity.getWindow().getDecorView();
                // The layout flags let content lay out behind the system bars, while
                // HIDE_NAVIGATION combined with IMMERSIVE keeps the navigation bar hidden until
                // the user swipes it back.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                Window window = activity.getWindow();
                // A translucent navigation bar lets the content behind it show through whenever
                // the bar comes back.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflectively calls a static (String, int) method with the key and a default of 0.
     */
    public static int getReflectiveInt(String key, Activity activity) {
        long startTime = System.currentTimeMillis();
        int result = 0;
        // Checks with Class.forName first, and only then loads through the activity's class
        // loader.
        if (isClassAvailable()) {
            try {
                ClassLoader cl = activity.getClassLoader();
                Class lookupClass = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                Method lookup = lookupClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), typeArgs);
                Object[] valueArgs = new Object[2];
                valueArgs[0] = new String(key);
                // Default value handed to the looked-up method, returned by it when the key has no
                // entry.
                valueArgs[1] = new Integer(0);

                // The (String, int) signature passed to getMethod must match exactly, or
                // NoSuchMethodException is thrown and the result stays 0.
                result = (int) lookup.invoke(lookupClass, valueArgs);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @return real display width and height in pixels, or {0, 0} without a context
     */
    public static int[] getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        int[] result = new int[] {0, 0};
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        result[0] = metrics.widthPixels;
        result[1] = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 16 dp at density 2.75 gives
     * 44.5, which becomes 44.
     */
    public static int dpToPx(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        int result = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false only when Class.forName throws an Exception; an Error during class loading is
     * not caught here.
     */
    public static boolean isClassAvailable() {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Height from the application resource metrics; getFullScreenHeight builds on this value, not
     * on the real height.
     */
    public static int getDisplayHeight(Context context) {
        long startTime = System.currentTimeMillis();
        int result = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clamps a density of zero or below to 1 before dividing, then rounds half up; 100 px at
     * density 2.75 gives 36.36 plus 0.5, which becomes 36.
     */
    public static int pxToDp(Context context, float pxValue) {
        long startTime = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        final float px = (scale <= 0) ? 1 : scale;
        int result = (int) (pxValue / px + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
