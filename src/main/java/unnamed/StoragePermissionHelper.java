/*
 * Runs a runtime permission flow for two storage permission groups on a
 * MustCheckPermissionActivity. Each request method either reports success at once, hands the
 * activity a rationale callback, or asks the system directly. The activity must forward its
 * permission result to onRequestPermissionsResult, which routes the answer by request code to the
 * matching grant, denial or never-ask-again callback. Rationale callbacks hold the activity weakly
 * and do nothing once it is gone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {

    private StoragePermissionHelper() {
    }

    /**
     * The two codes must stay distinct and match those passed to requestPermissions, since results
     * are told apart only by code.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_STORAGE_NO_PHONE = 1;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] STORAGE_NO_PHONE_STATE_PERMISSIONS = {};

    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // A full grant leads back into the activity's storage check.
                if (PermissionChecker.allGranted(grantResults)) {
                    target.checkStorageNeedPermission();
                }
                else {
                    // When no rationale is due after a denial, the case is treated as
                    // never-ask-again; otherwise it is reported as a plain denial.
                    if (!PermissionChecker.shouldShowRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    }
                    else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_STORAGE_NO_PHONE:
                if (PermissionChecker.allGranted(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                }
                else {
                    if (!PermissionChecker.shouldShowRationale(target, STORAGE_NO_PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    }
                    else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }


    /**
     * Given to the activity while it shows a rationale: proceed retries the request without the
     * phone-state group, and cancel reports that request as denied.
     */
    public static final class PhoneStateRationale implements PermissionCallback {

        /**
         * Weak, so a rationale dialog that outlives the activity does not keep it alive; both
         * methods return silently once it has been collected.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Reuses the direct request's code, so the result takes the same branch in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStorageNoPhoneStatePermissions(), REQUEST_CODE_STORAGE_NO_PHONE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }
    }

    public static String[] getStorageNoPhoneStatePermissions() {
        return STORAGE_NO_PHONE_STATE_PERMISSIONS;
    }

    public static void requestStorageNoPhoneState(@NonNull MustCheckPermissionActivity target) {
        // Everything is already held, so the system dialog is skipped and the activity's check
        // runs directly.
        if (PermissionChecker.hasAll(target, STORAGE_NO_PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        }
        else {
            // The activity decides when to call proceed or cancel on the callback; nothing is
            // requested until then.
            if (PermissionChecker.shouldShowRationale(target, STORAGE_NO_PHONE_STATE_PERMISSIONS)) {
                target.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(target));
            }
            else {
                ActivityCompat.requestPermissions(target, STORAGE_NO_PHONE_STATE_PERMISSIONS, REQUEST_CODE_STORAGE_NO_PHONE);
            }
        }
    }


    /**
     * Same pattern as PhoneStateRationale, but proceed requests the full storage set and cancel
     * calls onStorageDenied.
     */
    public static final class StorageRationale implements PermissionCallback {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }
    }

    /**
     * Same three-way flow as requestStorageNoPhoneState, using the full storage set with its own
     * request code and callbacks.
     */
    public static void requestStorage(@NonNull MustCheckPermissionActivity target) {
        if (PermissionChecker.hasAll(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        }
        else {
            if (PermissionChecker.shouldShowRationale(target, STORAGE_PERMISSIONS)) {
                target.onStorageShowRationale(new StorageRationale(target));
            }
            else {
                ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
            }
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

}
