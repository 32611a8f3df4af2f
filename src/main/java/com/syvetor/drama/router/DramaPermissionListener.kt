package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/**
 * Tells the main business's caller that the permission page granted the permissions; a refusal
 * ends the request there.
 */
class DramaPermissionListener(private val callback: PermissionCallback?) :
    DramaCheckPermissionActivity.PermissionCallback {

    override fun onAllowed() {
        callback?.onPermissionGranted()
    }

    override fun onRejected() {
    }
}
