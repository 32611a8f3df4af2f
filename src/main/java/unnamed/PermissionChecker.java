package unnamed;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission checks of the permission helpers, answered by PermissionsDispatcher's PermissionUtils.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** Whether every result of a permission request is a grant. */
    public static boolean allGranted(int[] grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    public static boolean isAllGranted(int[] grantResults) {
        return allGranted(grantResults);
    }

    /** Whether the app holds all the permissions. */
    public static boolean hasAll(Context context, String[] permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return hasAll(context, permissions);
    }

    /** Whether the system asks to explain any of the permissions before requesting it again. */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }
}
