/*
 * Screen and device helpers that produce pixel sizes, dp/px conversions, system bar heights and
 * full-screen window flags, plus a few settings, locale, network, storage and package queries. For
 * activity and view dimensions, the public entry points ask ConfigUtils for a judge flag and read
 * the raw size through getScreenSize and getRealScreenSize. They then subtract an inset or twice
 * the status bar height, depending on orientation, RomUtils2 checks and SDK level. The state
 * shared across calls is the system density, fixed at class load, and the lazily filled feature
 * flag. Setting keys, resource identifiers and class or method names all come from StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils2 {

    private static final String unusedSettingName =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This key and the next three are decoded once at class load, and each is read by exactly one
     * settings query below, which treats an absent key as 0.
     */
    private static final String secureFlagSetting =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureEnabledSetting =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalDisabledSetting =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalNavBarSetting =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from the system resources rather than an app context, so it ignores per-context
     * configuration and is fixed for the life of the process; dpToPx and pxToDp rely on it.
     */
    public static final float displayDensity =
            Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null means the feature check has not run yet; the first successful hasSystemFeatureCached
     * call fills it and later calls reuse it whatever context they pass.
     */
    private static Boolean hasFeatureCache = null;

    public static int getFullHeight(@NonNull Context context) {
        int height = getDisplayMetrics2(context).heightPixels;
        // The navigation bar height is added back only when both the manufacturer check and the
        // global setting agree, because the metrics height leaves out that bar.
        if (RomUtils2.isManufacturerMatch() && isGlobalNavBarEnabled(context)) {
            height += getNavBarHeightResource(context);
        }
        return height;
    }

    public static boolean isDevelopmentDisabled(@NonNull Context context) {
        // A missing key reads as 0, so a device without this setting counts as disabled.
        int value = Settings.Secure.getInt(context.getContentResolver(),
                secureEnabledSetting, 0);
        return value == 0;
    }

    public static float getScaledDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isNotFullScreenActivity(@NonNull Context context) {
        // Non-Activity contexts have no window to inspect, so they are always reported as not
        // full-screen.
        return !(context instanceof Activity)
                || (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isCountryMatch(@NonNull Context context) {
        Configuration config = context.getResources().getConfiguration();
        // From API 24 the first entry of the locale list is used; older releases only expose the
        // single config.locale.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? config.getLocales().get(0) : config.locale;
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static int getAvailableWidth(@NonNull Context context,
                                        boolean isUseAnotherJudge) {
        int[] size = getScreenSize(context);
        int width = size[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        // With the alternate judge, the inset from ConfigUtils is removed only in landscape, on a
        // matching brand, with the secure setting nonzero.
        if (isUseAnotherJudge) {
            return (isLandscape && RomUtils2.isBrandMatchB()
                    && !isDevelopmentDisabled(context))
                    ? width - ConfigUtils.getInsetSize(context)[1] : width;
        } else {
            // Otherwise twice the status bar height is removed in landscape below API 26; for
            // example a 2340 px width with an 80 px status bar gives 2340 - 160 = 2180.
            return (isLandscape && RomUtils2.brandContainsB()
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                    ? width - 2 * StatusBarUtil.getStatusBarHeight(context) : width;
        }
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cm.getActiveNetworkInfo() != null;
    }

    public static int getActivityHeight(@NonNull Activity activity) {
        boolean isUseAnotherJudge = ConfigUtils.useAlternateJudge(activity);
        return getActivityHeightInternal(activity, isUseAnotherJudge);
    }

    public static int dpToPxForContext(@NonNull Context context, int dpValue) {
        // Uses scaledDensity, which includes the user's font scale; at 3.3 and 10 dp this gives 33
        // + 0.5, truncated to 33. The added 0.5 rounds to the nearest pixel.
        return (int) (getScaledDensity(context) * dpValue + 0.5);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingDisabled(@NonNull Context context) {
        int value = Settings.Global.getInt(context.getContentResolver(),
                globalDisabledSetting, 0);
        return value == 0;
    }

    public static int pxToDp(float pxValue) {
        // Adding 0.5 before truncation rounds to nearest; at density 2.75, 100 px gives 36.36 +
        // 0.5 = 36.86, which truncates to 36 dp.
        return (int) (pxValue / displayDensity + 0.5f);
    }

    public static int getNavBarHeight(@NonNull Context context) {
        int navHeight = 0;
        // Devices with a hardware menu or back key are assumed to have no on-screen bar, so they
        // report 0.
        if (hasNoPermanentKeys(context)) {
            navHeight = getNavBarHeightResource(context);
            // Only the -1 sentinel from getNavBarHeightResource reaches here, meaning the
            // dimension resource was not found. The height is then estimated as the real screen
            // height minus getFullHeight.
            if (navHeight < 0) {
                int height = getScreenSize(context)[1];
                navHeight = height - getFullHeight(context);
            }
        }
        return navHeight;
    }

    public static int dpToPx(int dpValue) {
        // Rounds half up with the process-wide system density; at 2.75, 10 dp gives 27.5 + 0.5,
        // which truncates to 28 px.
        return (int) (dpValue * displayDensity + 0.5f);
    }

    public static int pxToDpForContext(@NonNull Context context, int pxValue) {
        // Inverse of dpToPxForContext, so it also includes font scale.
        return (int) (pxValue / getScaledDensity(context) + 0.5);
    }

    public static boolean isSecureSettingEnabled(@NonNull Context context) {
        int value = Settings.Secure.getInt(context.getContentResolver(),
                secureFlagSetting, 0);
        return value != 0;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean hasNavigationBar(@NonNull Context context) {
        boolean result = false;
        // A failed or false reflective check wins over the brand test; on a matching brand the
        // secure setting decides, and every other device is assumed to have the bar.
        if (!hasWindowFlagSupport()) {
            result = false;
        } else if (RomUtils2.isBrandMatchA()) {
            result = isSecureSettingEnabled(context);
        } else {
            result = true;
        }
        return result;
    }

    public static boolean hasPermanentMenuKey2(@NonNull Context context) {
        // Below API 11 a menu key is assumed; API 11 to 13 report none without asking; from API 14
        // the ViewConfiguration answer is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return false;
        } else {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    public static final boolean hasSystemFeatureCached(@NonNull Context context) {
        if (hasFeatureCache == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFeatureA =
                    pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasFeatureB =
                    pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Either of the two features is enough. The result is stored even when false, so the
            // package manager is queried once per process.
            hasFeatureCache = (hasFeatureA || hasFeatureB);
        }
        return hasFeatureCache;
    }

    public static boolean isExternalStorageMounted() {
        // The state string is compared on the decoded constant's side.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalNavBarEnabled(@NonNull Context context) {
        int value = Settings.Global.getInt(context.getContentResolver(),
                globalNavBarSetting, 0);
        return value != 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        return dm.widthPixels;
    }

    // Reflective query of a hidden system object; any failure yields false
    private static boolean hasWindowFlagSupport() {
        boolean result = false;
        try {
            Class<?> targetClass =
                    Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceGetter =
                    targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceGetter.setAccessible(true);
            // The getter is called with a null receiver, so it must be static. If the later flag
            // query returns null, unboxing throws and the catch leaves the result false.
            Object instance = instanceGetter.invoke(null);
            Method flagQuery =
                    instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagQuery.setAccessible(true);
            result = (Boolean) flagQuery.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getActionBarHeight(@NonNull Context context) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize attribute and converts its complex dimension value to
        // whole pixels with the current metrics; a theme that lacks the attribute yields 0.
        if (context.getTheme().resolveAttribute(
                android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data,
                    context.getResources().getDisplayMetrics());
        } else {
            return 0;
        }
    }

    private static int getNavBarHeightResource(@NonNull Context context) {
        int navBarHeightRes = -1;
        int resourceId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches, so -1 is kept as the not-found value that
        // getNavBarHeight checks for.
        if (resourceId > 0) {
            navBarHeightRes = context.getResources().getDimensionPixelSize(resourceId);
        }
        return navBarHeightRes;
    }

    public static int dpToPxDensity(@NonNull Context context, int dpValue) {
        // Unlike dpToPxForContext, this uses plain density, so font scale has no effect.
        return (int) (getDensity(context) * dpValue + 0.5);
    }

    public static boolean hasNoPermanentKeys(@NonNull Context context) {
        boolean hasNoPermanentKeys = true;
        final boolean isHasPermenantKey =
                ViewConfiguration.get(context).hasPermanentMenuKey();
        final boolean isHasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when neither a permanent menu key nor a back key is present.
        hasNoPermanentKeys = !isHasPermenantKey && !isHasBackKey;
        return hasNoPermanentKeys;
    }

    public static boolean isPackageInstalled(@NonNull Context context, String packageName) {
        boolean installed;
        try {
            // Flags of 0 request only basic package info; an unknown name throws and maps to
            // false.
            installed = context.getPackageManager().getPackageInfo(packageName, 0)
                    != null;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static int getViewWidth(@NonNull View view) {
        return getAvailableWidth(view.getContext(), ConfigUtils.useAlternateJudgeForView(view));
    }

    @NonNull
    public static int[] getScreenSize(@NonNull Context context) {
        return getRealScreenSize(context);
    }

    public static int getActivityWidth(@NonNull Activity activity) {
        boolean isUseAnotherJudge = ConfigUtils.useAlternateJudge(activity);
        return getAvailableWidth(activity, isUseAnotherJudge);
    }

    public static DisplayMetrics getDisplayMetrics2(@NonNull Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getStatusBarHeightCompat(@NonNull Context context) {
        int statusBarHeight = 0;
        // On a matching manufacturer the height comes from a named dimension resource; elsewhere
        // the resource id is read reflectively from a public field of an instantiated class.
        if (RomUtils2.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                statusBarHeight =
                        context.getResources().getDimensionPixelSize(resourceId);
            }
            return statusBarHeight;
        } else {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object object = clazz.newInstance();
                Field field =
                        clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object fieldObj = field.get(object);
                // The field value is parsed from its string form, so a non-numeric value throws
                // and the height stays 0.
                int resId = Integer.parseInt(fieldObj.toString());
                if (resId > 0) {
                    statusBarHeight =
                            context.getResources().getDimensionPixelSize(resId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return statusBarHeight;
        }
    }

    // Falls back from display metrics to reflective and real-size queries
    @NonNull
    private static int[] getRealScreenSize(@NonNull Context context) {
        int[] size = new int[2];
        int width = 0;
        int height = 0;
        WindowManager wm = (WindowManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        // Display metrics are the baseline, and each later stage overwrites them only when it
        // completes.
        display.getMetrics(localDisplayMetrics);
        width = localDisplayMetrics.widthPixels;
        height = localDisplayMetrics.heightPixels;

        try {
            // If this first getter succeeds but the second throws, width holds the new value while
            // height keeps the metrics value.
            width = (Integer) Display.class
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .invoke(display);
            height = (Integer) Display.class
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .invoke(display);
        } catch (Exception ignored) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                display.getRealSize(realSize);
                // Both the getRealSize call and this reflective call must complete before realSize
                // is copied, so an exception here keeps the earlier width and height even though
                // realSize was already filled.
                Display.class
                        .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class)
                        .invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception ignored) {
            }
        }
        size[0] = width;
        size[1] = height;
        return size;
    }

    public static void setFullScreen(@NonNull Activity activity) {
        Window window = activity.getWindow();
        // The no-limits flag lets the window extend past the screen decorations, and the
        // full-screen flag hides the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void clearFullScreen(@NonNull Activity activity) {
        Window window = activity.getWindow();
        // Clears the same two flags that setFullScreen adds, in reverse order.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static int getActivityHeightInternal(@NonNull Context context,
                                                 boolean isUseAnotherJudge) {
        int height = getScreenSize(context)[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        // The full height is returned unless all of these hold: no alternate judge, portrait
        // orientation, the brand check and SDK below 26. In that case twice the status bar height
        // is removed; for example 2340 with an 80 px bar gives 2180.
        return (isUseAnotherJudge || !(isPortrait && RomUtils2.brandContainsB())
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? height :
                height - 2 * StatusBarUtil.getStatusBarHeight(context);
    }

    public static int pxToDpWithContext(@NonNull Context context, int pxValue) {
        // Rounds with plain density, for example 300 px at 3.0 gives 100.5, which truncates to 100
        // dp.
        return (int) (pxValue / getDensity(context) + 0.5);
    }

    public static String getLocaleString(@NonNull Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? config.getLocales().get(0) : config.locale;
        // Joins language and country with a decoded separator; either part may be empty when the
        // locale lacks it.
        return locale.getLanguage()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + locale.getCountry();
    }

    public static int getViewHeight(@NonNull View view) {
        // The view's context drives both the size and the orientation check, while the judge flag
        // comes from the view itself.
        boolean isUseAnotherJudge = ConfigUtils.useAlternateJudgeForView(view);
        return getActivityHeightInternal(view.getContext(), isUseAnotherJudge);
    }

}
