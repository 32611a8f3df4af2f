/*
 * Tints the area behind a translucent status bar and navigation bar by adding colored Views to an
 * Activity's decor view. The constructor decides which bars are translucent from theme attributes
 * and window flags. It then measures the bars through a SystemBarConfig snapshot and adds one
 * hidden tint View per translucent bar. The public setters change the color, drawable, resource,
 * alpha or visibility of those Views and do nothing for a bar that is not translucent. A static
 * initializer fills romValue by reflection, and hasNavBar lets that value override the system's
 * nav bar resource.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintManager {
    /**
     * Assigned only by the static initializer; stays null below KITKAT or when any reflective step
     * fails, and a null value never matches in hasNavBar.
     */
    private static String romValue = null;
    private final SystemBarConfig config;
    /**
     * After construction, statusBarView exists only when translucentStatus is true, and navBarView
     * only when translucentNav is true. That is why every setter checks the matching flag before
     * touching its View.
     */
    private View statusBarView;
    private View navBarView;
    /**
     * The visible flags record the last requested state even when no tint View exists, so
     * isStatusBarVisible can return true while nothing is drawn.
     */
    private boolean statusBarVisible;
    private boolean navBarVisible;

    // 状态栏和导航栏是否半透明，通过阅读编译时配置的属性值以及FLAG_TRANSLUCENT_STATUS和
    // FLAG_TRANSLUCENT_NAVIGATION标志位来判断
    private boolean translucentStatus;
    private boolean translucentNav;

    // SystemBarTintManager颜色值
    public static final int TINT_COLOR = 0x99000000;
    /**
     * Snapshot of bar sizes and orientation taken when the manager is built; nothing here
     * refreshes after a rotation.
     */
    public static class SystemBarConfig {
        private static final String statusBarResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarWidthResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarLandHeightResName = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String showNavBarResName = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final boolean portrait;

        private final float smallestWidthDp;

        private final int statusBarHeight;

        private final int actionBarHeight;

        private final int navBarHeight;

        private final int navBarWidth;

        private final boolean navBarAvailable;

        private final boolean translucentStatus;

        private final boolean translucentNav;

        /**
         * getIdentifier和getDimensionPixelSize可以获取到状态栏和导航栏的高度
         */
        private SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNav) {
            Resources res = activity.getResources();
            // Only ORIENTATION_PORTRAIT counts; landscape, square or undefined orientation give
            // false, which changes isTablet and the nav bar dimension that is read.
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = computeSmallestWidthDp(activity);
            statusBarHeight = getDimenByName(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = readActionBarHeight(activity);
            navBarHeight = readNavBarHeight(activity);
            navBarWidth = readNavBarWidth(activity);
            // A nav bar counts as present only with a positive height, so a missing resource or
            // hasNavBar returning false disables nav tinting in the outer constructor.
            navBarAvailable = navBarHeight > 0;
            this.translucentStatus = translucentStatus;
            this.translucentNav = translucentNav;
        }

        /**
         * @param activity The activity.
         * @return Returns the smallest width dp of the device hardware (physical resolution)
         */
        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            // From JELLY_BEAN on, getRealMetrics gives the full display size including system
            // bars; older versions use getMetrics instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            }
            float widthDp = outMetrics.widthPixels / outMetrics.density;
            float heightDp = outMetrics.heightPixels / outMetrics.density;
            // Example: 1080 x 1920 pixels at density 3.0 gives 360 x 640 dp, so the result is 360
            // in either orientation.
            float smallestWidthDp = Math.min(widthDp, heightDp);
            return smallestWidthDp;
        }

        /**
         * 获取导航栏高度
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavBar(context)) {
                 // Portrait reads navBarHeightResName and any other orientation reads
                 // navBarWidthResName; the result is 0 when hasNavBar is false or the resource is
                 // absent.
                 result = getDimenByName(res, this.portrait ? navBarHeightResName :navBarWidthResName);
            }
            return result;
        }

        /**
         * 获取ActionBar高度
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        /**
         * 判断设备是否有导航栏
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean hasNavBar(Context context) {
            Resources res = context.getResources();
            int result = res.getIdentifier(showNavBarResName, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 when the resource does not exist, which sends the check to
            // the hardware menu key fallback.
            if (result != 0) {
                // The resource value is read, but when romValue equals one of the two strings
                // below it forces false or true instead; the false case is checked first.
                boolean hasWithRes = res.getBoolean(result);
                // check override flag (see static block)
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romValue)) {
                    return false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romValue)) {
                    return true;
                }
                return hasWithRes;
            } else {
                // Without the resource, a device with no permanent menu key is assumed to show an
                // on-screen navigation bar.
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int getDimenByName(Resources res, String name) {
            int resourceId = res.getIdentifier(name, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Found identifiers are positive, so 0 marks a missing dimension and yields a size of
            // 0 instead of an exception.
            return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
        }

        /**
         * 获取导航栏宽度
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && hasNavBar(context)) {
                // Reads navBarLandHeightResName whatever the orientation, and only when hasNavBar
                // is true.
                result = getDimenByName(res, navBarLandHeightResName);
            }
            return result;
        }

        public boolean isNavBarAvailable() {
            return navBarAvailable;
        }

        /**
         * 获取内容视图的顶部内插，没有ActionBar时仅包含状态栏高度或总高度（状态栏和ActionBar）
         */
        public int getTopInset(boolean hasActionBar) {
            // Example: statusBarHeight 72 and actionBarHeight 168 give 240 when the status bar is
            // translucent and an action bar is shown. They give 168 without translucency, and 0
            // with neither.
            return (translucentStatus ? statusBarHeight : 0) + (hasActionBar ? actionBarHeight : 0);
        }

        /**
         * True for a smallest width of at least 600 dp or for portrait; a 360 dp phone is true in
         * portrait and false in landscape. True places the nav tint at the bottom, false on the
         * right.
         */
        public boolean isTablet() {
            return smallestWidthDp >= 600.0F || portrait;
        }

        public int getNavBarWidthInset() {
            return navBarWidth;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getRightInset() {
            // Right and bottom insets are exclusive: when translucentNav is set, one of them
            // carries the nav size, and both are 0 otherwise.
            if (translucentNav && !isTablet()) {
                return navBarWidth;
            } else {
                return 0;
            }
        }

        public int getBottomInset() {
            if (translucentNav && isTablet()) {
                return navBarHeight;
            } else {
                return 0;
            }
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }
    }

    /**
     * Below KITKAT no flag is read, both translucency flags stay false and no tint View is added,
     * so every setter does nothing.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // get window flags
            boolean statusBarTranslucent = false;
            // check theme attrs
            int[] attrs = {android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation};
            // Theme attributes are read first; the window flags checked after them can only switch
            // translucency on, never off.
            TypedArray typedArray = activity.obtainStyledAttributes(attrs);
            try {
                statusBarTranslucent = typedArray.getBoolean(0, false);
                translucentNav = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
            }
            // check window flags
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                statusBarTranslucent = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                translucentNav = true;
            }
            translucentStatus = statusBarTranslucent;
        }
        // SystemBarConfig receives translucentNav before it is cleared below, so the config keeps
        // the theme and flag value.
        config = new SystemBarConfig(activity, translucentStatus, translucentNav);
        // no translucent nav if no navigation bar is present
        if (!config.isNavBarAvailable()) {
            translucentNav = false;
        }
        // By this point translucentNav is final, which matters because addStatusBarView reads it
        // to decide the right margin.
        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }
        if (translucentNav) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // right margin if the nav bar is translucent and not placed at the bottom
        if (translucentNav && !config.isTablet()) {
            // The margin equals navBarWidth, so the status tint stops where the right-side nav
            // tint begins.
            params.rightMargin = config.getNavBarWidthInset();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(TINT_COLOR);
        // Tint Views start GONE; setStatusBarVisible or setNavBarVisible must be called with true
        // before anything shows.
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    public static String getRomValue() {
        return romValue;
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        // isTablet true puts a full-width strip of navBarHeight at the bottom. False puts a
        // full-height strip of navBarWidth on the right, matching the status View's right margin.
        FrameLayout.LayoutParams params;
        // horizontal config
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            // vertical config
            params = new FrameLayout.LayoutParams(config.getNavBarWidthInset(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(TINT_COLOR);
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }

    /**
     * 为状态栏设置背景资源
     */
    public void setStatusBarResource(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundResource(color);
        }
    }

    /**
     * 通过给参数金额值, 0到1,来设置状态栏的阿尔法(透明度)
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha needs HONEYCOMB; on older versions, or without a status tint View, the
        // call is ignored.
        if (translucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusBarView.setAlpha(alpha);
        }
    }

    /**
     * 为状态栏和导航栏设置背景为给定的drawable
     */
    public void setBackgroundDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * 在状态栏中着上背景
     */
    public void setStatusBarColor(int color) {
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * 设置导航栏的alpha(透明度)
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (translucentNav && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navBarView.setAlpha(alpha);
        }
    }

    public void setAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * Gets the system bar config instance for dimensions and queries.
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * 设置导航栏背景颜色
     */
    public void setNavBarColor(int color) {
        if (translucentNav) {
            navBarView.setBackgroundColor(color);
        }
    }

    /**
     * 启用或禁用状态栏的颜色渲染
     */
    public void setStatusBarVisible(boolean visible) {
        statusBarVisible = visible;
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    /**
     * 将背景屏幕顶部设置为指定的drawable
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (translucentStatus ) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 为导航栏设置背景资源
     */
    public void setNavBarResource(int color) {
        if (translucentNav) {
            navBarView.setBackgroundResource(color);
        }
    }

    /**
     * 设置状态栏和导航栏的颜色
     */
    public void setColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public boolean isNavBarVisible() {
        return navBarVisible;
    }

    /**
     * 启动或禁用导航栏（底部小板条）的颜色渲染
     */
    public void setNavBarVisible(boolean visible) {
        navBarVisible = visible;
        if (translucentNav) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 在状态栏和导航栏中设置颜色资源
     */
    public void setResource(int resId) {
        setStatusBarResource(resId);
        setNavBarResource(resId);
    }

    /**
     * 在导航栏底部背景drawable
     */
    public void setNavBarDrawable(Drawable drawable) {
        if (translucentNav) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }
    static {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            Method method = null;
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Looks up a method taking one String. invoke with a null receiver works only for
                // a static method, and its result is cast to String.
                method = c.getDeclaredMethod(StringDecoder.decode( new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                romValue = (String) method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                // Any failure, such as a missing class or method or an exception from the invoked
                // method, leaves romValue null, so hasNavBar uses the resource value.
                romValue = null;
            }
        }
    }
}
