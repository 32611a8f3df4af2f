/*
 * Switches status bar icon darkness and colour through reflection. The static block looks up
 * members once by decoded name. Each public method first tries the reflected Activity method and
 * otherwise writes LayoutParams fields or system UI visibility bits. Colour calls derive darkness
 * from luminance and route into the dark-mode path.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil2 {

    private static Field statusBarColorField;

    private static Method statusBarColorMethod;
    private static Method darkModeMethod;
    private static int systemUiFlag;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            darkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            systemUiFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkmode) {
        setDarkModeInternal(activity, darkmode, true);
    }

    /**
     * The comparison is strict: with a threshold of 50, a luminance of exactly 50 is not dark.
     */
    public static boolean isDarkColor(int color, int threshold) {
        return StatusBarUtil2.luminance(color) < threshold;
    }

    /**
     * The window argument decides whether to fall back to window fields when the Activity method
     * is missing; with false, nothing happens.
     */
    private static void setDarkModeInternal(Activity activity, boolean darkmode, boolean window) {
        if (darkModeMethod != null) {
            try {
                darkModeMethod.invoke(activity, darkmode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (window) {
            setWindowDarkMode(activity.getWindow(), darkmode);
        }
    }

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, statusColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // For example, pure red 0xFF0000 has luminance 75 and is treated as light, while
            // 0x202020 has 32 and counts as dark.
            boolean darkmode = isDarkColor(statusColor, 50);
            if (statusBarColorField != null) {
                // Passing darkmode as the window argument means a light colour skips the window
                // fallback, while the colour and UI flag are still written next.
                setDarkModeInternal(activity, darkmode, darkmode);
                setStatusBarColorFieldAndUi(activity.getWindow(), statusColor);
            } else {
                setStatusBarDarkMode(activity, darkmode);
            }
        }
    }

    public static void setWindowDarkMode(Window win, boolean dark) {
        // Before API 23 a named LayoutParams flag is toggled; from API 23 the system UI bit is
        // toggled and the reflected field is reset to 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setFlagByName(win.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
        } else {
            View decorView = win.getDecorView();
            if (decorView != null) {
                setSystemUiFlag(decorView, dark);
                setStatusBarColorField(win, 0);
            }
        }
    }

    /**
     * Writes only when the value differs, then calls setAttributes so the window applies the
     * changed params.
     */
    private static void setStatusBarColorField(Window win, int flags) {
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        if (statusBarColorField != null) {
            try {
                int old = statusBarColorField.getInt(layoutParams);
                if (old != flags) {
                    statusBarColorField.set(layoutParams, flags);
                    win.setAttributes(layoutParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStatusBarColorFieldAndUi(Window win, int statusColor) {
        try {
            setStatusBarColorField(win, statusColor);
            // This is true only from API 23, and here the UI flag is always switched on whatever
            // the colour.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setSystemUiFlag(win.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a bit mask from one declared field and sets or clears it in another. mask ^ 0xFFFFFFFF
     * equals ~mask. For example, olds 0b1010 with mask 0b0010 clears to 0b1000 and returns true,
     * while setting leaves 0b1010 and returns false. getDeclaredField sees only fields of lp's
     * exact class, and any failure returns false.
     */
    private static boolean setFlagByName(WindowManager.LayoutParams lp, String name, boolean on) {
        try {
            Field localField = lp.getClass().getDeclaredField(name);
            localField.setAccessible(true);
            int mask = localField.getInt(lp);
            Field lpField = lp.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lpField.setAccessible(true);
            int olds = lpField.getInt(lp);
            int newVa = on ? olds | mask : olds & (mask ^ 0xFFFFFFFF);
            if (olds != newVa) {
                lpField.setInt(lp, newVa);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void setSystemUiFlag(View v, boolean enable) {
        int old = v.getSystemUiVisibility();
        int val = enable ? old
                | systemUiFlag
                : old & ~systemUiFlag;
        if (val != old) {
            v.setSystemUiVisibility(val);
        }
    }

    /**
     * The weights 38, 75 and 15 add up to 128, so >> 7 gives a weighted average of red, green and
     * blue in 0..255, with alpha ignored. White gives 128*255 >> 7 = 255.
     */
    public static int luminance(int color) {
        return (38 * ((color & 0xff0000) >> 16) + 75 * ((color & 0xff00) >> 8) + 15 * (color & 0xff)) >> 7;
    }



}
