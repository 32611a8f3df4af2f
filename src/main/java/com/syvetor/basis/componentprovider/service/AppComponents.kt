package com.syvetor.basis.componentprovider.service

import android.app.Application
import unnamed.LaunchConfig

/**
 * The app-level components the start-up switches on and off: analytics (sensors), push,
 * the JS bridge, local notifications, the user, the launcher, statistics, ads and exit.
 * No SDK of these is bundled in this build, so each answers as an absent one does.
 */
interface AppComponents {

    interface Sensors {
        fun setAutoTrack(application: Application, enabled: Boolean) {}
        fun registerCallbacks(application: Application, launchConfig: LaunchConfig?) {}
        fun unregisterCallbacks(application: Application, launchConfig: LaunchConfig?) {}
        fun setLoginId(loginId: String?) {}
        fun getSDKVersionCode(): Int = 0
        fun getSdkVersionName(): String = ""
    }

    interface Push {
        fun setEnabled(application: Application, enabled: Boolean) {}
        fun registerCallbacks(application: Application, launchConfig: LaunchConfig?) {}
        fun unregisterCallbacks(application: Application, launchConfig: LaunchConfig?) {}
    }

    interface Bridge {
        fun initBridge(application: Application) {}
    }

    interface Notification {
        fun scheduleAll(application: Application) {}
        fun cancelAll() {}
    }

    interface User {
        fun getAccountId(): String = ""
        fun getUserId(): String = ""
        fun syncUser() {}
    }

    interface Launcher {
        fun prepareLaunch() {}
        fun openApp() {}
    }

    interface Statistics {
        fun trackStart() {}
    }

    interface AdManager {
        fun initAds(application: Application) {}
    }

    interface AppTool {
        fun onExit() {}
    }

    fun getSensors(): Sensors = object : Sensors {}
    fun getPush(): Push = object : Push {}
    fun getBridge(): Bridge = object : Bridge {}
    fun getNotification(): Notification = object : Notification {}
    fun getUserService(): User = object : User {}
    fun getLauncher(): Launcher = object : Launcher {}
    fun getStatistics(): Statistics = object : Statistics {}
    fun getAdManager(): AdManager = object : AdManager {}
    fun getAppTool(): AppTool = object : AppTool {}
}
