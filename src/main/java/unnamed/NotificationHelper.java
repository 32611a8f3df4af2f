/*
 * Reports whether the app may post notifications and opens the system screen where the user can
 * change that, choosing the technique by Android API level and, when opening, by device model.
 * isNotificationEnabled returns true without a check below API 19, queries AppOpsManager by
 * reflection from 19 to 23, and asks NotificationManagerCompat from 24. openNotificationSettings
 * consults isSpecificModel first, then picks an intent shape by API level. Each method times
 * itself and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Used as the name of the public AppOpsManager method looked up with an (int, int, String)
     * signature; appOpsOpString names the declared field whose int value becomes that method's
     * first argument.
     */
    private static final String settingsAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appOpsOpString = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取推送权限状态
     *
     * @return true表示开启推送，false表示关闭推送
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean z = true;
        // Below API 19 the method reports true without performing any check.
        if (sdkInt < 19) {
            long usage = System.currentTimeMillis() - startTime;
            // Each exit point repeats this elapsed-time check, so the print happens only when the
            // measured milliseconds exceed the constant.
            if (usage > 1716174039898L) {
                System.out.println(usage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (sdkInt < 24) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            int mode;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpMethod = appOpsClass.getMethod(settingsAction, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opField = appOpsClass.getDeclaredField(appOpsOpString);

                // Field.get ignores its argument when the field is static; a non-static field or a
                // non-Integer value throws and falls into the catch, giving false.
                int value = (Integer) opField.get(Integer.class);
                // Arguments follow the looked-up signature: the op value, this app's uid, then its
                // package name.
                mode = (Integer) checkOpMethod.invoke(mAppOps, value, uid, pkg);
            } catch (Exception e) {
                // Any reflection failure, such as a missing method or field, is reported as
                // notifications disabled.
                e.printStackTrace();
                long usage = System.currentTimeMillis() - startTime;
                if (usage > 1716174039898L) {
                    System.out.println(usage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Only MODE_ALLOWED counts as enabled; every other mode yields false.
            if (mode != AppOpsManager.MODE_ALLOWED) {
                z = false;
            }
            long usage = System.currentTimeMillis() - startTime;
            if (usage > 1716174039898L) {
                System.out.println(usage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        long usage = System.currentTimeMillis() - startTime;
        if (usage > 1716174039898L) {
            System.out.println(usage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }


    /**
     * 跳转到通知权限界面开启
     */
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context.
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check takes precedence, so a matching device always gets the data-URI form
        // whatever its API level.
        if (isSpecificModel()) {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //8.0以上系统可以跳转到我们想要的界面了
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // Covers API 22 through 25, since LOLLIPOP is 21 and O is 26; it sets an action
                // and the same package and uid extras as the branch above.
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // Nothing catches here, so if no activity resolves the intent, the exception from
        // startActivity reaches the caller and the timing print is skipped.
        context.startActivity(localIntent);
        long usage = System.currentTimeMillis() - startTime;
        if (usage > 1716174039898L) {
            System.out.println(usage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isSpecificModel() {
        long startTime = System.currentTimeMillis();
        // Calling equals on the decoded string means a null Build.MODEL yields false rather than
        // an exception.
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        long usage = System.currentTimeMillis() - startTime;
        if (usage > 1716174039898L) {
            System.out.println(usage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }
}
