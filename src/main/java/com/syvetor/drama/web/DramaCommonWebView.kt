package com.syvetor.drama.web

import android.app.Activity
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject
import unnamed.DialogController
import java.lang.ref.WeakReference

/**
 * The floating cash/lottery H5 shared by the main page and the player: one [DialogController]
 * (FloatWindow2, the page's content view holds the H5) that follows the page the user is on.
 */
object DramaCommonWebView {

    private val dialogController: DialogController = FloatWindow2()

    private var activityRef: WeakReference<Activity>? = null

    @get:JvmName("instance")
    val instance: DramaCommonWebView
        get() = this

    fun getInstance(): DramaCommonWebView = this

    @JvmStatic
    fun getDialogController(): DialogController = dialogController

    /** Remembers the page that hosts the window. */
    fun bindActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        dialogController.recordActivityName(activity)
    }

    fun show(activity: Activity) {
        activityRef = WeakReference(activity)
        dialogController.show(activity)
    }

    /** The user moved to [pageName] (a tab's fragment or an activity) of [activity]. */
    fun showFor(activity: Activity, pageName: String) {
        activityRef = WeakReference(activity)
        dialogController.onPageChange(activity, pageName)
    }

    fun hide() {
        dialogController.hide()
    }

    /** True when the H5 took the back key. */
    fun isWebShowing(): Boolean = dialogController.injectBridge()

    fun updateState(state: String) {
        dialogController.onPlayStateChanged(state)
    }

    fun removeActivity(pageName: String) {
        val activity = activityRef?.get() ?: return
        if (activity.javaClass.simpleName == pageName) {
            activityRef = null
        }
    }

    /** Opens the H5 over [activity] (withdraw in the lottery version). */
    fun openWeb(activity: Activity) {
        activityRef = WeakReference(activity)
        dialogController.show(activity, null)
    }

    fun open(activity: Activity) {
        openWeb(activity)
    }

    /** Opens the H5 on the page of the given type for a drama. */
    fun openPage(type: Int, subType: Int, dramaId: String) {
        val activity = activityRef?.get() ?: return
        dialogController.show(activity, JSONObject().apply {
            put("type", type)
            put("subType", subType)
            put("dramaId", dramaId)
        })
    }

    fun openCommonWeb(type: Int, subType: Int, dramaId: String) {
        openPage(type, subType, dramaId)
    }

    fun loadUrl(url: String) {
        dialogController.loadHomePage()
    }
}
