package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/**
 * Tells the main business's caller how the permission page answered: granted, or refused (the
 * request is cancelled, as a refused rationale cancels it in StoragePermissionHelper).
 */
class DramaPermissionListener(private val callback: PermissionCallback?) :
    DramaCheckPermissionActivity.PermissionCallback {

    override fun onAllowed() {
        callback?.onPermissionGranted()
    }

    override fun onRejected() {
        callback?.cancel()
    }
}
