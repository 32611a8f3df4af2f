/*
 * Static status bar helpers that resolve the bar height through a chain of fallbacks and restyle
 * the window by platform level. getCachedStatusBarHeight is the hub: it tries a reflected
 * dimension resource, then a resource identifier lookup, then a 36 dp default. It stores the first
 * positive result in a process-wide cache that later calls return directly. setStatusBarIconMode
 * turns one boolean into arguments for applyStatusBarStyle, which sets the window flags, the
 * colour and, through setLightStatusBarIcons, the icon style. Each method also times its own body
 * and prints the elapsed milliseconds with a label only when that time passes a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class StatusBarUtils {
    private static final int defaultHeightDp = 36;
    /**
     * Shared pixel height, where 0 or less means unresolved. Once positive, it is returned without
     * further lookups for the life of the process.
     */
    private static int cachedStatusBarHeight;

    /**
     * 设置全屏状态栏
     */
    public static void setTranslucentWindow(Window window) {
        long currentTimeMillis = System.currentTimeMillis();
        // Below KitKat the window goes full screen and the bar is hidden. From KitKat on, the bar
        // stays visible but translucent, so content can draw beneath it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int intFromResources = 0;
        // Below KitKat this returns 0 and leaves the cache untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intFromResources = getCachedStatusBarHeight(resources);
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return intFromResources;
    }

    private static int getDefaultStatusBarHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        // The 36 dp fallback, converted to pixels by DensityUtils. It is used when resources are
        // null or both lookups find nothing.
        int dpToPx = DensityUtils.dpToPx(36.0F);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dpToPx;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Reads the shared cache, filling it if needed; a view without layout parameters is
            // left alone.
            int i = getCachedStatusBarHeight(context.getResources());
            if (layoutParams != null) {
                layoutParams.height = i;
                view.setLayoutParams(layoutParams);
            }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getStatusBarHeightFromDimen(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no resource matches, so -1 marks "not found" and lets the
        // caller move on to the default.
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dimensionPixelSize;
    }

    public static void setStatusBarIconMode(Activity activity, boolean whiteMode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174040422L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // When whiteMode is true, the colour is 0 and false is passed, so no light-icon flag is
        // added. When it is false, a fixed nonzero colour and true are passed, and on M and later
        // the light-icon flag is added. On M and later the colour shown is always whiteModeColor,
        // here 0; statusBarColor only reaches Lollipop and the KitKat tint.
        int statusBarColor = !whiteMode ? 855638016 : 0;
        applyStatusBarStyle(activity, !whiteMode, 0, statusBarColor);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getCachedStatusBarHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null resources get the pixel default directly, without reading or writing the cache.
        if (resources == null) {
            int defaultHeight = getDefaultStatusBarHeight();

            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174040422L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return defaultHeight;
        }

        // 依次尝试反射、资源标识和默认值
        int h = cachedStatusBarHeight;
        if (h <= 0) {
            Class h2 = null;
            try {
                // The reflection path loads a class by name, creates an instance, reads one field
                // as text and parses it as a dimension resource id. Any failure, including a
                // non-numeric value, is printed and leaves h at the old cache value.
                h2 = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object h1 = h2.newInstance();
                h = resources.getDimensionPixelSize(Integer.parseInt(h2.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(h1).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This is written even after a failure; the value is then nonpositive, and the checks
            // below take over.
            cachedStatusBarHeight = h;
        }

        // Each later step runs only if the previous ones left no positive height, so the cache
        // ends positive unless the default itself is not.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromDimen(resources);
        }

        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }

        int cached = cachedStatusBarHeight;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cached;
    }

    public static void setTransparentStatusBar(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity != null) {
            Window w = activity.getWindow();
            if (w != null) {
                // Lollipop and later get the same overlay setup as applyStatusBarStyle, with the
                // colour fixed to transparent. KitKat gets only the translucent flag and no tint
                // view, and a null activity or window is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    w.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBarIcons(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // There is no null check here, so a null activity throws on M and later. The bit is OR-ed
        // in so the other visibility flags survive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = activity.getWindow().getDecorView();
            int uiVis = view.getSystemUiVisibility();
            uiVis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(uiVis);
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStatusBarStyle(@NonNull Activity activity, boolean whiteMode, int whiteModeColor, int defaultColor) {
        long currentTimeMillis = System.currentTimeMillis();
        Window w = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces all system UI flags and removes any earlier light-icon bit, so
            // setLightStatusBarIcons must run after it for whiteMode to take effect.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int color = whiteModeColor;
                w.setStatusBarColor(color);
                if (whiteMode) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                w.setStatusBarColor(defaultColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The KitKat path gives a translucent bar plus a tint view in defaultColor; tint
            // failures are swallowed without output.
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintManager b = new SystemBarTintManager(activity);
                b.setStatusBarVisible(true);
                b.setColor(defaultColor);
            } catch (Exception ignore) {
            }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174040422L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
