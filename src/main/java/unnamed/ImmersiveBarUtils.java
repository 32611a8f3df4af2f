/*
 * Static helpers that let an Activity's status bar draw over content, colour it, switch its icon
 * style, and size or offset views by the bar's height. Every height-based helper reads one
 * process-wide cached value through getStatusBarHeight. That method fills the cache on first use
 * from the window's visible frame and, if that gives nothing, from a resource lookup. Colour work
 * branches by platform level: Lollipop and later colour the window's own status bar, KitKat uses
 * SystemBarTintManager, and older levels are left unchanged. Icon style is one bit in the decor
 * view's system UI visibility, so the icon setters must run after anything that replaces those
 * flags.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class ImmersiveBarUtils {
    /**
     * Cached status bar height in pixels, shared by every caller. A value of 0 or less means the
     * height is not yet known; once it is positive it is never recomputed.
     */
    private static int statusBarHeight = 0;

    /**
     * 设置paddingTop为状态栏高度
     *
     * @param statusBarView 需要设置paddingTop的View
     */
    public static void setPaddingTopStatusBar(Activity activity, final View statusBarView) {
        if (activity == null) {
            return;
        }
        try {
            // This runs inside the try, so a null view or a failing height lookup is printed and
            // the padding stays as it was.
            int h = getStatusBarHeight(activity);
            // 把paddingTop设置为与statusBar高度一致
            statusBarView.setPadding(statusBarView.getPaddingLeft(), h, statusBarView.getPaddingRight(), statusBarView.getPaddingBottom());
            statusBarView.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏样式到Activity window
     *
     * @param iconDark      图标风格
     */
    public static void applyStatusBarStyle(Activity activity, boolean iconDark, int lightIconModeColor, int defaultModeColor) {
        if (activity == null) {
            return;
        }
        Window w = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This call replaces every system UI flag, which drops any earlier light-icon flag;
            // that is why the light-icon bit is only added afterwards.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 6.0 及以上直接设置状态栏颜色
                int color = lightIconModeColor;
                // On M and later only lightIconModeColor is used and defaultModeColor is ignored.
                // iconDark can only add the light-icon flag, so passing false relies on the reset
                // above to leave the flag cleared.
                w.setStatusBarColor(color);
                // 设置状态栏图标样式为暗色
                if (iconDark) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                w.setStatusBarColor(defaultModeColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat cannot colour the bar directly, so the bar is made translucent and a
            // SystemBarTintManager tint paints defaultModeColor. Any failure is swallowed, which
            // leaves just the translucent bar.
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintManager b = new SystemBarTintManager(activity);
                b.setStatusBarVisible(true);
                b.setColor(defaultModeColor);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 设置状态栏背景色
     *
     * @param colorVal 颜色
     */
    public static void setStatusBarColorCompat(Activity activity, int colorVal) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0及以上的版本
                activity.getWindow().setStatusBarColor(colorVal);
            } else {
                // 5.0以下的版本
                try {
                    SystemBarTintManager b = new SystemBarTintManager(activity);
                    b.setStatusBarVisible(true);
                    b.setColor(colorVal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 清除内容布局中状态栏高度的顶部margin间距
     */
    public static void clearTopMarginStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        int h = getStatusBarHeight(activity);

        final View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View sv = ((ViewGroup) contentView).getChildAt(0);
            if (sv != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sv.getLayoutParams();
                if (layoutParams != null) {
                    // The margin is reduced only when it can absorb a full bar height, so it never
                    // goes negative. With h = 63, a margin of 63 becomes 0, but a margin of 40 is
                    // left unchanged. This undoes setContentTopMargin.
                    if (layoutParams.topMargin >= h) {
                        layoutParams.topMargin -= h;
                        sv.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    /**
     * 设置View的高度为statusBar区域高度
     */
    public static void setViewHeightWithStatusBar(Activity activity, final View statusBarView) {
        setViewHeightWithStatusBarOffset(activity, statusBarView, 0);
    }

    /**
     * Android M 及以上设置状态栏图标为深色
     */
    public static void setLightStatusBarIcons(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏中的icon颜色变为深色
            View view = activity.getWindow().getDecorView();
            int systemUiVisibility = view.getSystemUiVisibility();
            // OR-ing keeps every other visibility flag; the light-status-bar bit makes the system
            // draw dark icons.
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * 设置顶部margin间距为状态栏高度
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setMarginTopStatusBar(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int h = getStatusBarHeight(activity);
            // The unchecked cast erases to MarginLayoutParams, so a view without margin parameters
            // throws ClassCastException here. A view with no parameters at all throws on the next
            // line instead. Both are caught and printed, and the view is left unchanged.
            T lp = (T) view.getLayoutParams();
            lp.topMargin = h;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除状态栏图标的暗色风格
     */
    public static void clearLightStatusBarIcons(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏中的icon颜色恢复为浅色
            View view = activity.getWindow().getDecorView();
            int systemUiVisibility = view.getSystemUiVisibility();
            // Clears only the light-status-bar bit, so the icons return to light while every other
            // flag stays set.
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBarCompat(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0及以上的版本
                Window w = activity.getWindow();
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // 4.4 - > 5.0
                try {
                    SystemBarTintManager b = new SystemBarTintManager(activity);
                    b.setStatusBarVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        // All work is skipped once a positive height is cached, so a later call from another
        // Activity gets the first measured value.
        if (statusBarHeight <= 0) {
            // 先从窗口可见区域的顶部获取状态栏高度
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The visible frame's top equals the bar height only while the bar is shown and the
            // window is laid out; otherwise it can be 0, which sends control on to the resource
            // lookup.
            statusBarHeight = frame.top;

            if (statusBarHeight <= 0) {
                // 再通过资源标识获取
                Resources resources = activity.getResources();
                statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * 设置View的高度，View高度要包含所在的statusBar区域高度 + 偏移高度
     */
    public static void setViewHeightWithStatusBarOffset(Activity activity, final View view, final int offsetHeight) {
        if (activity == null) {
            return;
        }
        try {
            int h = ImmersiveBarUtils.getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The height becomes the bar height plus offsetHeight; for example, a 63 px bar with
            // an offset of 48 gives 111 px. A view without parameters throws a
            // NullPointerException here, which is caught and printed.
            lp.height = h + offsetHeight;
            view.setLayoutParams(lp);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断当前是否为亮色状态栏（深色图标）
     */
    public static boolean isLightStatusBarIcons(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Returns true only on M and later when the light-status-bar bit is set; earlier
            // platforms always report false.
            if ((systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置Activity内容布局的topMargin， 需要在setContentView之后执行
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int h = getStatusBarHeight(activity);
        final View contentView = activity.findViewById(android.R.id.content);
        // 使用 margin 填充 statusBar 区域
        if (contentView instanceof ViewGroup) {
            View sv = ((ViewGroup) contentView).getChildAt(0);
            if (sv != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sv.getLayoutParams();
                // The margin is assigned rather than added, so repeated calls leave it at one bar
                // height instead of stacking.
                layoutParams.topMargin = h;
                sv.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取状态栏高度，已计算过则直接返回缓存值
     */
    public static int getStatusBarHeight(Activity activity) {
        // A nonpositive cache triggers initStatusBarHeight. If the activity is null, that call
        // returns at once and the cache value is returned unchanged.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
}
