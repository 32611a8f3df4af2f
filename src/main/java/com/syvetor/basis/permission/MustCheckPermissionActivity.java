package com.syvetor.basis.permission;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.activity.BaseActivity;

import unnamed.StoragePermissionHelper;

/**
 * Activity that needs the storage permissions (with or without the phone state one):
 * {@link StoragePermissionHelper} asks for them and reports here. A page goes on in
 * checkStorage...NeedPermission once they are granted; the rationale asks again at once.
 */
public abstract class MustCheckPermissionActivity extends BaseActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** The storage permissions are granted. */
    public void checkStorageNeedPermission() {
    }

    /** The storage permissions (without phone state) are granted. */
    public void checkStorageNotPhoneStateNeedPermission() {
    }

    public void onStorageShowRationale(StoragePermissionHelper.StorageRationale rationale) {
        rationale.proceed();
    }

    public void onStorageNotPhoneStateShowRationale(StoragePermissionHelper.PhoneStateRationale rationale) {
        rationale.proceed();
    }

    public void onStorageDenied() {
    }

    public void onStorageNotPhoneStateDenied() {
    }

    public void onStorageNeverAskAgain() {
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
    }
}
