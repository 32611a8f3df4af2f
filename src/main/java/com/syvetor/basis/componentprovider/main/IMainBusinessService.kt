package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.BannerHolder
import unnamed.BusinessListener
import unnamed.ExitCallback
import unnamed.MainThreadRunner
import unnamed.PermissionCallback
import unnamed.RouteInfo
import unnamed.ValueHolder

/**
 * The main business of the app (the drama module answers it as the ARouter provider
 * "/main_business/service/main"): the main page's fragments, the app's activity and
 * foreground/background hooks, channel switches, and the work that waits for it.
 */
interface IMainBusinessService : IProvider {

    /** Receives the fragment a route resolved to. */
    interface FragmentCallback {
        fun onFragment(fragment: LayoutBaseFragment)
    }

    /** Runs the task on the main thread after the main business has taken its turn there. */
    fun runWhenReady(task: Runnable) {
        MainThreadRunner.post(task)
    }

    // channel and switches
    fun getChannelTag(): String
    fun getDeviceTag(): String?
    fun getAdSourceTag(): String?
    fun getDefaultUrl(): String?
    fun getHomeFlag(): Boolean?
    fun isDarkModeSupported(): Boolean
    fun isMainBusinessEnabled(): Boolean
    fun shouldSkipCheck(arg: String?): Boolean
    fun checkChannelFeature(): Boolean?
    fun isSpecialChannelMatch(): Boolean
    fun isWhitelistedChannel(): Boolean
    fun isChannelBlocked(): Boolean
    fun isAdBlocked(): Boolean
    fun isTaskRoot(): Boolean
    fun isNotificationEnabled(): Boolean
    fun isPrivacyAccepted(): Boolean
    fun getBannerHolder(): BannerHolder?
    fun loadBooleanCallback(): ValueHolder<Boolean>?

    // start-up
    fun initAdModule()
    fun initVideoPlayer()
    fun prepareSplash()
    fun onPrivacyChanged(isAccepted: Boolean)
    fun onUserInfo(data: JSONObject?)
    fun handleUserInfo(data: JSONObject?)
    fun handleGroupTest(config: JSONObject?)
    fun registerListener(listener: BusinessListener?)

    // activities
    fun captureLaunchUrl(activity: Activity?, intent: Intent?)
    fun onActivityCreated(activity: Activity?)
    fun onActivityResumed(activity: Activity?)
    fun onActivityStop(activity: Activity?)
    fun onSavedState(activity: Activity?, outState: Bundle?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun setupImmersiveStatusBar(activity: Activity)
    fun resetStatusBar(activity: Activity)
    fun showLoadingFor(activity: Activity?, onStart: Runnable?, onEnd: Runnable?)
    fun runAfterPermission(activity: Activity, callback: Runnable)
    fun requestPermissionThen(callback: PermissionCallback?)

    // foreground / background
    fun onAppForeground()
    fun onEnterBackground()

    /** Whether a full-screen ad is on screen now (the foreground return skips its splash then). */
    fun isAdShowing(): Boolean = false

    /** Refreshes what the main page shows when the app is back in the foreground. */
    fun onForegroundRefresh() {
    }

    /** Saves what must survive while the app stays in the background. */
    fun onBackgroundSync() {
    }

    // pages and exit
    fun routeToFragment(activity: Activity?, routeInfo: RouteInfo?, callback: FragmentCallback?)
    fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment?
    fun getExitCallback(): ExitCallback?
    /** The debug page of this business; none outside debug builds. */
    fun getDebugModel(): DebugModel?
    fun interceptExit(): Boolean
}
