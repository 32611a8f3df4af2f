/*
 * On Android 8.0 only, uses reflection to run a static ActivityInfo check against the activity's
 * theme attributes. If that check passes, it clears the activity's requested screen orientation.
 * fixOrientation calls hasMatchingStyle first and resetScreenOrientation only after a match. Any
 * reflection failure is printed and treated as no match or no change.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

//在 Android 8.0 上，当 Activity 的样式满足条件时重置其屏幕方向
public class ScreenOrientationFixer {

    public static void fixOrientation(Activity activity) {
        // Matches API 26 exactly; every other version, including 8.1, returns at once.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        if (hasMatchingStyle(activity)) {
            resetScreenOrientation(activity);
        }
    }

    private static boolean hasMatchingStyle(Activity activity) {
        boolean result = false;
        try {
            Class<?> attrsClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field attrsField = attrsClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Resolves the styleable int array through a public static field, then reads those
            // attributes from the activity's theme.
            TypedArray typedArray = activity.obtainStyledAttributes((int[]) attrsField.get(null));
            Method checkMethod = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TypedArray.class);
            checkMethod.setAccessible(true);
            // Invoked with a null receiver, as a static method; an exception anywhere above leaves
            // result false, so nothing is reset.
            result = (Boolean) checkMethod.invoke(null, typedArray);
            checkMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean resetScreenOrientation(Activity activity) {
        try {
            Field infoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            infoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) infoField.get(activity);
            // Changes the ActivityInfo object held by this activity, so the change applies to that
            // activity only.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            infoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False marks a failed reflection step; fixOrientation ignores the returned value.
        return false;
    }
}
