package com.syvetor.basis.componentprovider.service

import android.app.Application
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AppHelper
import unnamed.LaunchConfig
import unnamed.NotificationHelper2
import unnamed.UserSessionManager

/**
 * The app-level components the start-up switches on and off: analytics (sensors), push,
 * the JS bridge, local notifications, the user, the launcher, statistics, ads and exit.
 * The defaults answer as an absent SDK does; [ofApp] hands on to the classes of this app
 * that do the work.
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

    companion object {
        /** SensorsData's automatic events, as SensorsTracker.init starts them (type 3). */
        private val AUTO_TRACK = listOf(SensorsDataAPI.AutoTrackEventType.APP_START, SensorsDataAPI.AutoTrackEventType.APP_END)

        /**
         * The components as this app has them: analytics through the SensorsData SDK (as SensorsTracker uses it),
         * the local notifications' cancelling through NotificationHelper2, the user through UserSessionManager and
         * the ads through the main business service's ad module. Push, the JS bridge's SDK, the scheduling of
         * notifications, the launcher, statistics and exit have no class here that does their work.
         */
        fun ofApp(): AppComponents = object : AppComponents {
            private val sensors = object : Sensors {
                override fun setAutoTrack(application: Application, enabled: Boolean) {
                    if (enabled) {
                        SensorsDataAPI.sharedInstance().enableAutoTrack(AUTO_TRACK)
                    } else {
                        SensorsDataAPI.sharedInstance().disableAutoTrack(AUTO_TRACK)
                    }
                }

                override fun setLoginId(loginId: String?) {
                    SensorsDataAPI.sharedInstance().login(loginId)
                }

                override fun getSdkVersionName(): String = SensorsDataAPI.sharedInstance().sdkVersion
            }
            private val notification = object : Notification {
                override fun cancelAll() {
                    NotificationHelper2.getInstance(AppHelper.getApplication()).cancelAll()
                }
            }
            private val user = object : User {
                override fun getAccountId(): String = getUserId()

                override fun getUserId(): String = UserSessionManager.getInstance().cachedUserInfo?.userId ?: ""

                override fun syncUser() {
                    UserSessionManager.getInstance().getUserInfo(null)
                }
            }
            private val adManager = object : AdManager {
                override fun initAds(application: Application) {
                    ComponentManager.getInstance().getMainService().initAdModule()
                }
            }

            override fun getSensors(): Sensors = sensors
            override fun getNotification(): Notification = notification
            override fun getUserService(): User = user
            override fun getAdManager(): AdManager = adManager
        }
    }
}
