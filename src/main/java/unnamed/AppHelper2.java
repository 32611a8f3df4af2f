/*
 * Static helpers that query and act on the package manager, activity manager and notification
 * manager, for this app or for another package given by name. Each method stands alone, shares no
 * state and takes its Context from the caller. Most wrap their platform calls in try/catch and
 * return null, false, zero or an empty string instead of throwing. Process-name lookup tries
 * several sources in turn and ends with the reflective call in getCurrentProcessName. The
 * task-based methods scan the list from getRunningTasks and match on this app's package name.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppHelper2 {

    /**
     * Posts a high-priority, auto-cancelling notification under the app-name tag with the fixed id
     * 65670, reports it to the push auto-track helper, then removes it from a background thread
     * two seconds later. Any exception while building or posting is swallowed, so a failure shows
     * nothing and throws nothing. Repeated calls reuse the same tag and id, so a newer
     * notification replaces an older one, and an earlier call's delayed cancel also removes a
     * newer one posted within those two seconds.
     */
    public static void showNotification(@DrawableRes int smallIconResId,final Context context,String title, String text){
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(smallIconResId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            // Tag and id together identify the notification, and the cancel below rebuilds the
            // same tag from the same string resource so that it targets this posting.
            String tag = context.getString(R.string.app_name);
            int id = 65670;

            notificationManager.notify(
                    tag,
                    id,
                    notification
            );

            // Passes the same manager, tag, id and notification that notify just received, so the
            // tracking helper records exactly what was posted.
            PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);

            // The sleep runs on its own thread, so the caller's thread is not blocked for the two
            // seconds.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // remove the notification again after two seconds
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        // If interrupted, the trace is printed and the cancel below still runs at
                        // once.
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), id);
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Returns true when any of up to 50 running tasks has an activity from this package on top;
     * that task does not have to be the front one.
     */
    public static boolean isTaskTopOfApp(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> appTasks = am.getRunningTasks(50);
        for(ActivityManager.RunningTaskInfo appTask:appTasks){
            if(appTask.topActivity.getPackageName().equals(context.getPackageName())){
                return true;
            }
        }
        return false;
    }

    /**
     * Compares against the process name from ApplicationInfo rather than the package name, so it
     * looks for the app's main process; a match also needs importance FOREGROUND to give true.
     */
    public static boolean isAppInForeground(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        final String packageName = context.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries Application.getProcessName on API 28 and later, then a file whose path is built from
     * the pid, then the activity manager's running-process list, and finally reflection. Each of
     * the first two is used only if it gives a non-empty name.
     */
    public static String getProcessName(final Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName))
                return processName;
        }

        // then try a per-process file keyed by the pid
        try {
            // The path is the decoded prefix, the pid in decimal and the decoded suffix. Any read
            // error, including an empty file, prints a trace and falls through to the next source.
            String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(fileName)));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName))
                return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // from activity manager
        int pid = android.os.Process.myPid();

        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        // A non-null list ends the search here: a matching pid gives its name, and no match
        // returns null without trying reflection.
        if (runningProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.pid == pid)
                    return processInfo.processName;
            }
            return null;
        } else {
            // reflect to get current process name
            String currentProcessName = getCurrentProcessName();
            return currentProcessName;
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, since starting an activity
     * from a non-Activity context without it fails. The flag is set on the caller's own intent
     * object. Any exception, such as no activity resolving the intent, prints a trace and returns
     * false.
     */
    public static boolean startActivitySafely(Context context, Intent intent){
        boolean ok = true;
        try{
            if(!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            ok = false;
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * Returns the label that the package manager loads for the package, or null if the package is
     * missing or any step throws.
     */
    public static String getAppLabel(Context context,String packageName){
        String ret = null;

        try{
            PackageManager packageManager = context.getPackageManager();
            ret = packageManager.getApplicationInfo(packageName,0).loadLabel(packageManager).toString();
        }catch (Exception e){}
        return ret;
    }

    /**
     * Loads a class and a no-argument static method by decoded names, makes the method accessible
     * and invokes it with a null receiver. A String result is returned; any other result or any
     * Throwable gives null.
     */
    public static String getCurrentProcessName(){
        String name = null;

        try {
            Class<?> activityThreadClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Method method = activityThreadClass.getDeclaredMethod(methodName);
            method.setAccessible(true);
            Object value = method.invoke(null);
            if (value instanceof String) {
                name = (String) value;
            }
        } catch (Throwable e) {}
        return name;
    }

    /**
     * Moves the first task among up to 50 whose top activity belongs to this package to the front,
     * with flags 0 for no extra move options. The platform guards moveTaskToFront with the
     * REORDER_TASKS permission.
     */
    public static void bringAppToFront(Context context){
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(50);
            for(ActivityManager.RunningTaskInfo appTask:appTasks){
                if(appTask.topActivity.getPackageName().equals(context.getPackageName())){
                    activityManager.moveTaskToFront(appTask.id,0);
                    break;
                }
            }
    }

    /**
     * Starts from an empty string, so a missing package yields "" rather than null; a found
     * package returns its versionName as is.
     */
    public static String getVersionName(Context context,String packageName){
        String versionName = "";

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (Exception e){
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Any exception from the lookup or from startActivity leaves the result false. Unlike
     * startActivitySafely, no NEW_TASK flag is added here.
     */
    public static boolean launchApp(Context context,String packageName){
        boolean ok = false;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * A null context or empty name returns false at once; otherwise the package counts as
     * installed when getPackageInfo returns without throwing.
     */
    public static boolean isPackageInstalled(final Context context,String packageName){
        if(context ==null || TextUtils.isEmpty(packageName))
            return false;

        PackageInfo packageInfo = null;
        try{
            packageInfo = context.getPackageManager().getPackageInfo(packageName,0);
        }catch(Exception e){
        }
        return packageInfo !=null;
    }

    /**
     * Reads the int versionCode field; 0 is also returned when the package is not found, so it
     * cannot be told apart from a real version 0.
     */
    public static int getVersionCode(Context context,String packageName){
        int versionCode = 0;

        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName,0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Parses the archive at the given path; the file counts as valid only when the parsed info
     * yields a non-empty package name. The boxed Boolean returned is never null.
     */
    public static Boolean isValidApkFile(Context context,String psFilePath){
        String packageName = "";

        try{
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(psFilePath, PackageManager.GET_ACTIVITIES);
            if(info != null)
                packageName = info.applicationInfo.packageName;
        } catch (Exception e) {

        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * Applies the same guards as isPackageInstalled and returns null when the package is missing
     * or the icon load throws.
     */
    public static Drawable getAppIcon(final Context context,String packageName){
        if(context == null || TextUtils.isEmpty(packageName))
            return null;

        PackageManager packageManager = context.getPackageManager();
        Drawable ret = null;

        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            ret = info.loadIcon(packageManager);
        } catch (Exception e){

        }

        return ret;
    }

    /**
     * Scans up to 10 running tasks for the first whose top or base activity belongs to this
     * package and returns that task's top activity class name. When none matches, index stays 0
     * and the first task's top activity is returned even if it belongs to another app; the result
     * is null only when the list is null or empty.
     */
    public static String getTopActivityName(final Context context){
        String ret = null;

            ActivityManager am = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String topActivityPackageName = context.getPackageName();
            List<ActivityManager.RunningTaskInfo> taskList  = am.getRunningTasks(10);
            if(taskList != null && !taskList.isEmpty()) {
                int index = 0;
                int size = taskList.size();
                for (int i = 0; i < size; i++) {
                    ActivityManager.RunningTaskInfo topActivity = taskList.get(i);
                    // Checking baseActivity too catches a task that this app started but that now
                    // shows another app's activity on top.
                    if ((topActivity.topActivity.getPackageName().equals(topActivityPackageName) || topActivity.baseActivity.getPackageName().equals(topActivityPackageName))) {
                        index = i;
                        break;
                    }
                }

                ret = taskList.get(index).topActivity.getClassName();
            }

        return ret;
    }
}
