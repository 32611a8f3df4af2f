/*
 * Adjusts an Android window's status bar: dark icons on a light background, bar colour,
 * display-cutout layout and the bar's pixel height. enableStatusBarDarkMode tries the reflective
 * setMiuiDarkMode, then setMeizuDarkMode, then the platform light-status-bar flag. It records the
 * first one that succeeds in statusBarMode, so later calls and setStatusBarDarkMode go straight to
 * it. setStatusBarColor picks a coloured, transparent or translucent bar from the SDK level and
 * RomUtils2 checks, and waits until the decor view is attached before setting up the cutout. The
 * status bar height, the resolved View flag value and the chosen mode are cached in static fields
 * shared by every caller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
   private static final int MODE_NONE = 0;
   private static final int MODE_LAYOUT_FLAG = 1;
   private static final int MODE_MIUI = 2;
   private static final int MODE_ANDROID_M = 3;
   private static final int STATUS_BAR_DP = 25;
   /**
    * -1 means "not computed yet". getStatusBarHeight returns any other value, including 0, without
    * computing it again.
    */
   private static int statusBarHeight = -1;
   // Remembers which dark-mode strategy worked so later calls reuse it.
   private static int statusBarMode = 0;
   private static Integer cachedFlagId;
   /**
    * -1 means unset, and initStatusBarHeight then falls back to converting 25 dp with the context.
    * This class only stores navigationBarScale and never reads it.
    */
   public static float statusBarScale = -1.0F;
   public static float navigationBarScale = -1.0F;

   public static boolean enableStatusBarDarkMode(Activity activity) {
      if (activity == null) {
         return false;
      } else if (RomUtils2.isModelMatchB()) {
         return false;
      } else {
         boolean handled = true;
         int mode = statusBarMode;
         // A cached mode skips detection, so the result only tells whether that one strategy
         // succeeds again.
         if (mode != 0) {
            return applyDarkModeByType(activity, mode);
         } else {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 19) {
               // The order matters. setMiuiDarkMode is tried only on ROMs matched by isSpecialRom,
               // setMeizuDarkMode is tried next on any device, and the plain light-status-bar flag
               // is the last resort on SDK 23 and above. If every step fails, statusBarMode stays
               // 0 and the next call runs detection again.
               if (isSpecialRom() && setMiuiDarkMode(activity.getWindow(), true)) {
                  statusBarMode = MODE_LAYOUT_FLAG;
               } else {
                  if (setMeizuDarkMode(activity.getWindow(), true)) {
                     statusBarMode = MODE_MIUI;
                     return handled;
                  }

                  if (sdk < 23) {
                     return false;
                  }

                  setLightStatusBar(activity.getWindow(), true);
                  statusBarMode = MODE_ANDROID_M;
               }

               return handled;
            } else {
               return false;
            }
         }
      }
   }

   public static boolean setStatusBarDarkMode(Activity activity) {
      if (activity == null) {
         return false;
      } else {
         int mode = statusBarMode;
         // Mode 0 means dark mode was never enabled, so there is nothing to undo and true is
         // reported.
         if (mode == 0) {
            return true;
         } else if (mode == MODE_LAYOUT_FLAG) {
            return setMiuiDarkMode(activity.getWindow(), false);
         } else if (mode == MODE_MIUI) {
            return setMeizuDarkMode(activity.getWindow(), false);
         } else {
            return mode == MODE_ANDROID_M ? setLightStatusBar(activity.getWindow(), false) : true;
         }
      }
   }

   private static boolean applyDarkModeByType(Activity activity, int mode) {
      if (mode == MODE_LAYOUT_FLAG) return setMiuiDarkMode(activity.getWindow(), true);
      if (mode == MODE_MIUI) return setMeizuDarkMode(activity.getWindow(), true);
      // An unknown mode returns false without touching the window.
      return mode == MODE_ANDROID_M ? setLightStatusBar(activity.getWindow(), true) : false;
   }

   public static int getStatusBarHeight(Context context) {
      if (statusBarHeight == -1) {
         initStatusBarHeight(context);
      }

      return statusBarHeight;
   }

   public static boolean isFullscreen(Activity activity) {
      boolean fullscreen = false;

      try {
         // Only the window's own FLAG_FULLSCREEN attribute is checked. Any exception, such as one
         // from a null activity, is printed and reported as not fullscreen.
         if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            fullscreen = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return fullscreen;
   }

   public static void applyCutoutMode(Window window, View view) {
      enableCutoutMode(window, view);
   }

   @TargetApi(Build.VERSION_CODES.P)
   private static void enableCutoutMode(Window window, View view) {
      // Root insets are null until the view is attached, and then nothing changes; a display
      // without a cutout also keeps its current mode. SHORT_EDGES lets content extend into the
      // cutout along the short screen edges.
      if (view.getRootWindowInsets() != null) {
         if (view.getRootWindowInsets().getDisplayCutout() == null) {
            return;
         }

         WindowManager.LayoutParams attributes = window.getAttributes();
         attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
         window.setAttributes(attributes);
      }

   }

   // Carries over the fullscreen, navigation and immersive flags already set on the decor view.
   @TargetApi(Build.VERSION_CODES.M)
   private static int buildSystemUiFlags(Window window, int flags) {
      // For example, if the decor view currently has SYSTEM_UI_FLAG_FULLSCREEN and
      // SYSTEM_UI_FLAG_HIDE_NAVIGATION and flags is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the result
      // ORs all three, so replacing the visibility keeps the first two.
      return addFlagIfSet(window, addFlagIfSet(window, addFlagIfSet(window, addFlagIfSet(window, addFlagIfSet(window, addFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN), View.SYSTEM_UI_FLAG_FULLSCREEN), View.SYSTEM_UI_FLAG_HIDE_NAVIGATION), View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY), View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN), View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
   }

   public static int addFlagIfSet(Window window, int flags, int flag) {
      // Every bit of flag must be present on the decor view; a partial match leaves flags
      // unchanged.
      return (window.getDecorView().getSystemUiVisibility() & flag) == flag ? flags | flag : flags;
   }

   @TargetApi(Build.VERSION_CODES.KITKAT)
   public static void setStatusBarColor(Window window, @ColorInt int color) {
      // Does nothing below SDK 19, or below SDK 26 when RomUtils2.brandContainsB matches.
      if (isStatusBarColorSupported()) {
         if (ConfigUtils.shouldAdaptCutout()) {
            setCutoutModeWhenAttached(window);
         }

         // Windows that fail this test only get the translucent-status flag, and the color
         // argument is not used.
         if (!RomUtils2.isVersionBelow8() && (!RomUtils2.hasRomType() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
               window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
               // Below SDK 23, or where isNotchCompatible is false, the requested color is drawn
               // behind a layout-fullscreen bar. Otherwise the bar is made fully transparent with
               // color 0. Below SDK 21 this branch changes nothing.
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !isNotchCompatible()) {
                  window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                  window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                  window.setStatusBarColor(color);
                  return;
               }

               window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
               window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
               window.setStatusBarColor(0);
            }

         } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         }
      }
   }

   public static void setActivityStatusBarColor(Activity activity, @ColorInt int color) {
      setStatusBarColor(activity.getWindow(), color);
   }

   public static void setTranslucentWindow(Window window) {
      // 1073741824 is 0x40000000 as ARGB: black at alpha 64 of 255, about 25% opacity.
      setStatusBarColor(window, 1073741824);
   }

   public static void setTranslucentStatusBar(Activity activity) {
      setTranslucentWindow(activity.getWindow());
   }

   @TargetApi(Build.VERSION_CODES.M)
   private static boolean setLightStatusBar(Window window, boolean dark) {
      View decorView = window.getDecorView();
      // setSystemUiVisibility replaces the whole flag set, so passing LAYOUT_STABLE instead of
      // LIGHT_STATUS_BAR is what clears dark icons. buildSystemUiFlags keeps the fullscreen and
      // navigation flags already in effect. The method always returns true.
      int flags = buildSystemUiFlags(window, dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      decorView.setSystemUiVisibility(flags);
      // On ROMs matched by isRomTypeC the reflective flag is set as well, so both mechanisms
      // agree.
      if (RomUtils2.isRomTypeC()) {
         setMiuiDarkMode(window, dark);
      }

      return true;
   }

   public static boolean setMiuiDarkMode(Window window, boolean dark) {
      boolean success = false;
      if (window == null) {
         return false;
      } else {
         Class<?> windowClass = window.getClass();

         try {
            Class<?> flagHolderClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int flag = flagHolderClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(flagHolderClass);
            Method flagMethod = windowClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
            if (dark) {
               // The method is called as (value, mask): with dark the flag bits are set, otherwise
               // the same bits are cleared to 0. A missing class, field or method is swallowed and
               // reported as false.
               flagMethod.invoke(window, flag, flag);
            } else {
               flagMethod.invoke(window, 0, flag);
            }

            success = true;
         } catch (Exception e) {
         }

         return success;
      }
   }

   public static boolean setMeizuDarkMode(Window window, boolean dark) {
      boolean success = false;
      if (window != null) {
         // The platform flag is applied first, whatever the reflection below does, so the window
         // can change even when false is returned.
         setLightStatusBar(window, dark);

         try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field flagField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagField.setAccessible(true);
            flagsField.setAccessible(true);
            int value = flagField.getInt(null);
            int current = flagsField.getInt(attributes);
            if (dark) {
               // For example, with flag bits 0b100 and a current value of 0b001, dark gives 0b101
               // and light gives 0b001.
               value |= current;
            } else {
               value = ~value & current;
            }

            flagsField.setInt(attributes, value);
            window.setAttributes(attributes);
            success = true;
         } catch (Exception e) {
         }
      }

      return success;
   }

   /**
    * False for models matched by either isModelMatchA or isModelMatchB.
    */
   public static boolean isNotchCompatible() {
      return !RomUtils2.isModelMatchA() && !RomUtils2.isModelMatchB();
   }

   // Reads the status bar height resource through reflection, falling back to a dp-based default.
   private static void initStatusBarHeight(Context context) {
      Field field = null;
      Object instance = null;

      try {
         Class<?> resourceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
         instance = resourceClass.newInstance();
         // For devices matched by isSpecialDevice an alternative field is tried first; if it is
         // missing, the common field below is used.
         if (RomUtils2.isSpecialDevice()) {
            try {
               field = resourceClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }

         if (field == null) {
            field = resourceClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      if (field != null && instance != null) {
         try {
            // The field holds a resource id, read through its string form. A failure leaves
            // statusBarHeight unchanged, which is -1 on the first call.
            int resourceId = Integer.parseInt(field.get(instance).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      // On large screens a height above 25 dp is treated as no status bar and becomes 0. Otherwise
      // a missing or non-positive height falls back to 25 dp; with statusBarScale 2.75 that is
      // (int)(68.75 + 0.5) = 69 pixels.
      if (RomUtils2.isLargeScreenCached(context) && statusBarHeight > ScreenUtils2.dpToPxForContext(context, STATUS_BAR_DP)) {
         statusBarHeight = 0;
      } else if (statusBarHeight <= 0) {
         float scale = statusBarScale;
         if (scale == -1.0F) {
            statusBarHeight = ScreenUtils2.dpToPxForContext(context, STATUS_BAR_DP);
         } else {
            statusBarHeight = (int)(25.0F * scale + 0.5F);
         }
      }

   }

   public static void setStatusBarScale(float scale) {
      statusBarScale = scale;
   }

   public static void setNavigationBarScale(float scale) {
      navigationBarScale = scale;
   }

   private static boolean isStatusBarColorSupported() {
      int sdk = Build.VERSION.SDK_INT;
      return sdk >= 19 && (!RomUtils2.brandContainsB() || sdk >= 26);
   }

   private static boolean isSpecialRom() {
      // Type C counts only below SDK 23; types A, B, D and E count at any SDK level.
      return RomUtils2.isRomTypeC() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? true : RomUtils2.isRomTypeB() || RomUtils2.isRomTypeE() || RomUtils2.isRomTypeD() || RomUtils2.isRomTypeA();
   }

   @TargetApi(Build.VERSION_CODES.P)
   private static void setCutoutModeWhenAttached(final Window window) {
      View decorView = window.getDecorView();
      if (decorView != null) {
         // enableCutoutMode needs root insets, which exist only after attachment, so an unattached
         // decor view hands the work to a listener.
         if (ViewCompat.isAttachedToWindow(decorView)) {
            enableCutoutMode(window, decorView);
         } else {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
               @Override
               public void onViewAttachedToWindow(View view) {
                  // The listener removes itself first, so the cutout mode is applied once, on the
                  // first attachment.
                  view.removeOnAttachStateChangeListener(this);
                  StatusBarUtil.applyCutoutMode(window, view);
               }

               @Override
               public void onViewDetachedFromWindow(View view) {
               }
            });
         }
      }

   }

   // Picks a View flag field name from the system shared libraries and caches its value.
   public static Integer getSystemUiFlagValue(Context context) {
      if (cachedFlagId != null) {
         return cachedFlagId;
      } else {
         // Every library name is checked, and a later match overwrites an earlier one, so the last
         // matching library decides the field name.
         String[] libraryNames = context.getPackageManager().getSystemSharedLibraryNames();
         int count = libraryNames.length;
         String fieldName = null;

         for (int i = 0; i < count; ++i) {
            String libraryName = libraryNames[i];
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(libraryName)) {
               fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (libraryName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
         }

         // If no library matches, or the field is missing or not an int, null is returned and
         // nothing is cached, so the next call scans again.
         if (fieldName != null) {
            try {
               Field field = View.class.getField(fieldName);
               if (field != null && field.getType() == Integer.TYPE) {
                  cachedFlagId = field.getInt(null);
               }
            } catch (Exception e) {
            }
         }

         return cachedFlagId;
      }
   }
}
