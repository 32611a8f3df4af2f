/*
 * Wraps PackageManager, Context and Intent calls in static helpers that look up installed packages
 * (icons, labels, versions, install time, launch intents), start activities, open URL or
 * store-style pages and build APK install intents. Most helpers check for null arguments or catch
 * exceptions and return a neutral value (null, 0, false or "") instead of throwing. Several
 * helpers route activity starts through startActivitySafely, and installApk chains
 * createInstallIntent into it. The only shared state is the cached first install time. Every
 * method records a start time and, before each return, prints the elapsed milliseconds with a
 * decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so callers use it without creating instances; the one static field is
 * shared by every caller in the process.
 */
public class AppUtils2 {
   // Cached first install time of this app; 0 until it has been read.
   private static long cachedFirstInstallTime;

   /**
    * Returns the external storage directory as a string only when the current storage state equals
    * a decoded state string, ignoring case; any other state gives null.
    */
   public static String getExternalStoragePath() {
      long startTime = System.currentTimeMillis();
      if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         String path = Environment.getExternalStorageDirectory().toString();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return path;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Looks up the icon PackageManager declares for one activity component; null context or
    * component, a lookup exception or an OutOfMemoryError all yield null.
    */
   public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
      long startTime = System.currentTimeMillis();
      if (context != null && componentName != null) {
         Drawable icon = null;
         // Set only after getActivityIcon returns, so a throw on that line leaves it false and the
         // method returns null instead of a partly loaded value.
         boolean loaded = false;
         try {
            icon = context.getPackageManager().getActivityIcon(componentName);
            loaded = true;
         } catch (Exception e) {
            e.printStackTrace();
         } catch (OutOfMemoryError e) {
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return loaded ? icon : null;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Starts the intent and reports success as a boolean; any Exception from startActivity, such as
    * no activity matching the intent or a null context, is printed and turned into false.
    */
   public static boolean startActivitySafely(Context context, Intent intent) {
      long startTime = System.currentTimeMillis();

      try {
         context.startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Starts an activity for a decoded action with FLAG_ACTIVITY_NEW_TASK, which Android requires
    * when the context is not an Activity; unlike startActivitySafely, a failed start throws to the
    * caller.
    */
   public static void startNewTaskActivity(Context context) {
      long startTime = System.currentTimeMillis();
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * True when some installed activity would handle the decoded action with the decoded URI,
    * checked through resolveActivity without starting anything.
    */
   public static boolean hasUriHandler(Context context) {
      long startTime = System.currentTimeMillis();
      Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
      boolean resolvable = (new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri)).resolveActivity(context.getPackageManager()) != null;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return resolvable;
   }

   /**
    * When the decoded permission is already granted, starts a decoded-action activity in a new
    * task; otherwise it only acts when the context is an Activity, and a non-Activity context does
    * nothing.
    */
   public static void ensurePermission(Context context) {
      long startTime = System.currentTimeMillis();
      if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
         Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      } else if (context instanceof Activity) {
         // Request code 1001 is what the Activity sees in onRequestPermissionsResult for this
         // request.
         ActivityCompat.requestPermissions((Activity)context, new String[]{}, 1001);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Tries up to four sources in order and returns the first usable name:
    * Application.getProcessName on API 28 and later, a per-pid file, the ActivityManager process
    * list, and last readReflectedString.
    */
   public static String getProcessName(Context context) {
      long startTime = System.currentTimeMillis();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         String processName = Application.getProcessName();
         // An empty name from the API does not end the search; it falls through to the file read.
         if (!TextUtils.isEmpty(processName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040465L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return processName;
         }
      }

      // Fall back to reading the process name from a per-pid file
      String fileProcessName;
      try {
         String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
         int pid = android.os.Process.myPid();
         String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
         // The path is the decoded prefix, the numeric pid and the decoded suffix joined together,
         // e.g. pid 4321 sits between the two parts.
         BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + pid + pathSuffix)));
         // At end of file readLine returns null and trim throws NullPointerException, which the
         // catch below turns into a null name so the next source is tried.
         fileProcessName = reader.readLine().trim();
         reader.close();
      } catch (Exception e) {
         e.printStackTrace();
         fileProcessName = null;
      }

      // Both null and "" from the file move on to the ActivityManager lookup.
      if (!TextUtils.isEmpty(fileProcessName)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return fileProcessName;
      }

      int myPid = android.os.Process.myPid();
      List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
            .getRunningAppProcesses();
      // When the process list exists but holds no entry with this pid, the method returns null
      // here and never reaches the reflective fallback.
      if (runningAppProcesses != null) {
         for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == myPid) {
               String processName = processInfo.processName;
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174040465L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return processName;
            }
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      // Reached only when getRunningAppProcesses returned null.
      String reflectedName = readReflectedString();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return reflectedName;
   }

   /**
    * Returns the icon resource id from the package's ApplicationInfo; 0 covers a null argument, an
    * unknown package, any exception and an OutOfMemoryError alike.
    */
   public static int getAppIconResId(Context context, String pkgName) {
      long startTime = System.currentTimeMillis();
      if (context != null && pkgName != null) {
         int iconResId = 0;
         try {
            iconResId = context.getPackageManager().getApplicationInfo(pkgName, 0).icon;
         } catch (Exception e) {
            e.printStackTrace();
            iconResId = 0;
         } catch (OutOfMemoryError e) {
            iconResId = 0;
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return iconResId;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return 0;
   }

   /**
    * Asks PackageManager for the package's launch intent and starts it; any exception along the
    * way, including from the lookup or start, gives false.
    */
   public static boolean launchApp(Context context, String pkgName) {
      long startTime = System.currentTimeMillis();
      boolean launched;

      try {
         context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkgName));
         launched = true;
      } catch (Exception e) {
         e.printStackTrace();
         launched = false;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return launched;
   }

   /**
    * A package counts as installed when getPackageInfo returns a non-null result; null arguments
    * give false.
    */
   public static boolean isPackageInstalled(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      boolean installed = false;
      if (context != null && packageName != null) {
         PackageInfo packageInfo = null;

         // getPackageInfo throws NameNotFoundException for a package that is not installed, so the
         // exception is swallowed and packageInfo stays null, giving false.
         try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
         } catch (Exception e) {
         }

         if (packageInfo != null) {
            installed = true;
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return installed;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return false;
   }

   /**
    * True only when PackageManager finds at least one activity for an explicit intent naming this
    * component; null arguments, an empty or null result, or an exception give false.
    */
   public static boolean isActivityResolvable(Context context, ComponentName componentName) {
      long startTime = System.currentTimeMillis();
      if (context != null && componentName != null) {
         boolean resolvable = false;
         try {
            PackageManager packageManager = context.getPackageManager();
            // An intent carrying only a component name matches just that one activity, so the
            // query checks that this component exists.
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
               resolvable = true;
            }
         } catch (Exception e) {
            e.printStackTrace();
            resolvable = false;
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return resolvable;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return false;
   }

   /**
    * Returns this app's first install time in milliseconds, read once from its own PackageInfo and
    * then served from the static cache.
    */
   public static long getFirstInstallTime(Context context) {
      long startTime = System.currentTimeMillis();
      long cached = AppUtils2.cachedFirstInstallTime;
      // Zero doubles as "not read yet", so a failed read leaves the cache at 0 and the next call
      // tries PackageManager again.
      if (cached != 0L) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return cached;
      }

      PackageManager packageManager = context.getPackageManager();
      try {
         PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
         long firstInstallTime = packageInfo.firstInstallTime;
         // Logs both the first install time and the last update time, but only the first install
         // time is cached.
         LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
               StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime
               + StringDecoder.decode(new byte[]{}, new byte[]{})
               + packageInfo.lastUpdateTime);
         AppUtils2.cachedFirstInstallTime = firstInstallTime;
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Read back from the field rather than a local so the failure path returns the unchanged
      // cache, which is 0 if nothing was ever read.
      long result = AppUtils2.cachedFirstInstallTime;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Lists package names of installed packages that are not system apps; null context gives null,
    * and the list is empty rather than null when no package qualifies.
    */
   public static List<String> getNonSystemPackageNames(Context context) {
      long startTime = System.currentTimeMillis();
      if (context == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
      List<String> packageNames = new ArrayList<>();
      // Each package is kept when its applicationInfo flags have the FLAG_SYSTEM bit (value 1)
      // clear; e.g. flags 0x80 is kept and 0x81 is skipped.
      for (PackageInfo packageInfo : packageInfoList) {
         // Skip system apps
         if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            packageNames.add(packageInfo.packageName);
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return packageNames;
   }

   /**
    * Loads the display label for the given ApplicationInfo; null arguments or a null label give ""
    * rather than null.
    */
   public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
      long startTime = System.currentTimeMillis();
      String label = "";
      if (context != null && applicationInfo != null) {
         CharSequence labelText = applicationInfo.loadLabel(context.getPackageManager());
         if (labelText != null) {
            label = labelText.toString();
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return label;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return "";
   }

   /**
    * Returns the package's launch intent from PackageManager, which is null when the package has
    * no launchable activity, and also null when either argument is null.
    */
   public static Intent getLaunchIntent(String packageName, Context context) {
      long startTime = System.currentTimeMillis();
      if (packageName != null && context != null) {
         Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return launchIntent;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Loads the application icon for a package name; null arguments, an unknown package, any
    * exception or an OutOfMemoryError give null.
    */
   public static Drawable getAppIcon(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      if (context != null && packageName != null) {
         Drawable icon = null;
         try {
            PackageManager packageManager = context.getPackageManager();
            icon = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
         } catch (Exception e) {
            e.printStackTrace();
            icon = null;
         } catch (OutOfMemoryError e) {
            icon = null;
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return icon;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Starts an activity for a decoded action in a new task through startActivitySafely, so a
    * failure is printed and ignored instead of thrown.
    */
   public static void launchDefaultActivity(Context context) {
      long startTime = System.currentTimeMillis();
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // setFlags replaces all flags, which on a new intent leaves exactly FLAG_ACTIVITY_NEW_TASK.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivitySafely(context, intent);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Calls a static no-argument method found by reflection and returns its value only when it is a
    * String; any Throwable along the way, including a missing class or method, gives null.
    */
   public static String readReflectedString() {
      long startTime = System.currentTimeMillis();
      String result = null;

      try {
         // Passing false loads the class without running its static initializer, using the class
         // loader that loaded Application.
         Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader())
               .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
         method.setAccessible(true);
         // Invoking with a null target only works for a static method; an instance method throws
         // and the catch returns null.
         Object value = method.invoke(null);
         if (value instanceof String) {
            result = (String)value;
         }
      } catch (Throwable e) {
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Opens a page for this app's own package name, trying the URI built from the first decoded
    * prefix and falling back to a second prefix on the same intent; when neither resolves, nothing
    * is started.
    */
   public static void openStorePage(Context context) {
      long startTime = System.currentTimeMillis();
      Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.setData(uri);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // resolveActivity is checked first so the fallback URI is chosen before any start is tried,
      // rather than after a failed start.
      if (intent.resolveActivity(context.getPackageManager()) != null) {
         startActivitySafely(context, intent);
      } else {
         intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the package's versionName, or "" when the lookup throws, for example for an unknown
    * package or a null context.
    */
   public static String getVersionName(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      String versionName;

      try {
         versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
      } catch (Exception e) {
         e.printStackTrace();
         versionName = "";
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return versionName;
   }

   /**
    * Opens the URL with a decoded action in a new task; null URL gives false, and a start
    * exception is printed and also gives false.
    */
   public static boolean openUrl(Context context, String url) {
      long startTime = System.currentTimeMillis();
      if (url == null) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }

      boolean opened = false;
      Uri uri = Uri.parse(url);
      if (uri != null) {
         Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         try {
            context.startActivity(intent);
            opened = true;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return opened;
   }

   /**
    * Loads the icon of the given ApplicationInfo; unlike getAppIcon it catches nothing, so
    * exceptions from loadIcon reach the caller, and only null arguments give null.
    */
   public static Drawable loadAppIcon(Context context, ApplicationInfo applicationInfo) {
      long startTime = System.currentTimeMillis();
      if (context != null && applicationInfo != null) {
         Drawable icon = applicationInfo.loadIcon(context.getPackageManager());
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return icon;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Returns the package's integer versionCode, or 0 when the lookup throws, so 0 cannot be told
    * apart from a failed read.
    */
   public static int getVersionCode(Context context, String pkgName) {
      long startTime = System.currentTimeMillis();
      int versionCode = 0;

      try {
         versionCode = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
      } catch (Exception e) {
         e.printStackTrace();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return versionCode;
   }

   /**
    * Always returns an intent with a decoded action, FLAG_ACTIVITY_NEW_TASK and
    * FLAG_GRANT_READ_URI_PERMISSION, but data and type are set only when the context is non-null
    * and apkFile is an existing regular file.
    */
   public static Intent createInstallIntent(Context context, File apkFile) {
      long startTime = System.currentTimeMillis();
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // The context check comes first, so a null context skips the file checks; with a non-null
      // context, apkFile must be non-null because exists() is called on it.
      if (context != null && apkFile.exists() && apkFile.isFile()) {
         // From Android N on, file URIs must be shared through a FileProvider
         intent.setDataAndType(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
               ? FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile)
               : Uri.fromFile(apkFile),
               StringDecoder.decode(new byte[]{}, new byte[]{}));
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174040465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return intent;
      }

      // On this path the intent has no data URI or type, so the caller gets an intent that points
      // at no file.
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return intent;
   }

   /**
    * Same two-URI fallback as openStorePage, but for a caller-given package name instead of this
    * app's own.
    */
   public static void openPackageUri(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
      intent.setData(uri);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (intent.resolveActivity(context.getPackageManager()) != null) {
         startActivitySafely(context, intent);
      } else {
         intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the label PackageManager gives for the package, or "" when the lookup throws, e.g.
    * for an unknown package or a null context.
    */
   public static String getAppName(Context context, String packageName) {
      long startTime = System.currentTimeMillis();
      String appName;

      try {
         PackageManager packageManager = context.getPackageManager();
         appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
      } catch (Exception e) {
         e.printStackTrace();
         appName = "";
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return appName;
   }

   /**
    * Builds the install intent and starts it; the result is false only when startActivity throws,
    * so an intent left without data because the file is missing can still report true.
    */
   public static boolean installApk(Context context, File apkFile) {
      long startTime = System.currentTimeMillis();
      Intent intent = createInstallIntent(context, apkFile);
      // The application context works here because the intent already carries
      // FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs to start an activity.
      boolean started = startActivitySafely(context.getApplicationContext(), intent);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174040465L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return started;
   }
}
