/*
 * Reads the installed app's version name from the package manager, falling back to an empty
 * string.
 */
package com.syvetor.basis.componentprovider.service

import android.content.pm.PackageManager
import unnamed.AppHelper

/**
 * The installed app's own package facts.
 */
class AppInfoProvider {

    fun getVersionName(): String {
        val app = AppHelper.getApplication()
        return try {
            // A null versionName or a NameNotFoundException both give "", so callers never receive
            // null.
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
