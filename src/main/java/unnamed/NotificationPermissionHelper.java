/*
 * Checks whether notifications are allowed for the app or one of its channels, and opens the
 * system screen where the user can change this. The check uses NotificationManagerCompat from
 * Android N, reflection on AppOpsManager on KitKat through M, and treats older versions as
 * enabled. The settings screen is chosen by device model and SDK level, with the app details
 * screen as a fallback. One more method calls a no-argument method on a system service by
 * reflection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    /**
     * Names of the AppOpsManager method and static field read by reflection in
     * areNotificationsEnabled2.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes first, so a matching device takes the package URI form on every
        // SDK level.
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // The fallback call is not wrapped, so an exception from it reaches the caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * 是否为特殊机型
     */
    public static boolean isSpecialModel() {
        // Exact, case-sensitive match against Build.MODEL.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * App-level notifications are checked first, so a disabled app returns false whatever the
     * channel says.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        if (areNotificationsEnabled2(context)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //8.0以前是开启状态
                return true;
            }

            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel == null) {
                //返回null,表示是正常开启状态
                return true;
            } else {
                // Example: a channel at IMPORTANCE_LOW returns true; only IMPORTANCE_NONE counts
                // as blocked.
                return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
        } else {
            return false;
        }
    }


    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass1 = Class.forName(AppOpsManager.class.getName());
                // Looks up the method with signature (int, int, String), matching the op, uid and
                // package arguments below.
                Method checkOpMethod = appOpsClass1.getMethod(checkOpMethodName, new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Field opField = appOpsClass1.getDeclaredField(opFieldName);
                // The field is static, so Field.get ignores the object argument and reads the
                // class value.
                int value = (Integer) opField.get(Integer.class);
                return (Integer) checkOpMethod.invoke(appOps, new Object[]{value, uid, pkg}) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception ignored) {
                ignored.printStackTrace();
                return false;
            }
        }
        // Reached only below KitKat, where notifications are treated as enabled.
        return true;
    }

    /**
     * Looks up a system service and invokes a no-argument method on it by reflection.
     */
    public static void invokeServiceMethod(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (service == null){
            return;
        }
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = null;
            // The method name is chosen by SDK level, one name for Jelly Bean and below and
            // another above.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers get no sign that the call did not
            // happen.
            e.printStackTrace();
        }

    }

}
