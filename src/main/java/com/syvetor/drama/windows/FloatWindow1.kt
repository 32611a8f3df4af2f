/*
 * Shows a full-screen, translucent DramaOverallWebView as a dialog-type window attached to the
 * current activity. show records the activity, creates the web view once and schedules
 * attachWhenTokenReady on a main-looper handler. That method retries every 100 ms until the decor
 * view has a window token, then adds the view through WindowManager. The added flag and the stored
 * activity are shared state: added prevents a second addView, and the stored activity triggers
 * removal when show receives a different activity.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.DialogController
import unnamed.StringDecoder

class FloatWindow1:DialogController {

    private var activity:Activity?=null

    private val windowParams:WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }

    private var webView: DramaOverallWebView? = null

    private var windowManager:WindowManager?=null

    private var added=false

    private val handler:Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * FLAG_NOT_FOCUSABLE leaves key input with the activity underneath, FLAG_NOT_TOUCH_MODAL lets
     * touches outside the window pass through, and FLAG_DIM_BEHIND dims the activity.
     */
    init {
        windowParams.type=WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.height=WindowManager.LayoutParams.MATCH_PARENT
        windowParams.width=WindowManager.LayoutParams.MATCH_PARENT
        windowParams.format=PixelFormat.TRANSLUCENT //透明
        windowParams.windowAnimations=android.R.style.Animation_Toast
        windowParams.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL//设置flag
    }

    // Activity窗口token尚未就绪时每100ms重试一次，就绪后再添加悬浮窗
    private fun attachWhenTokenReady() {
        val token=activity?.window?.decorView?.windowToken
        if (token == null) {
            // Pending messages are cleared first so only one retry stays queued, even if show also
            // posted one.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ this.attachWhenTokenReady() },100)
            return
        }
        windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
        windowParams.token = token
        addWebView()
    }

    override fun show(activity: Activity) {
        try {
            // 换到另一个 Activity 时从旧窗口移除，再挂到新 Activity 的 token 上
            if (added && this.activity !== activity) {
                if (webView?.isAttachedToWindow == true) {
                    windowManager?.removeViewImmediate(webView)
                }
                added = false
            }
            this.activity=activity
            // The web view created for the first activity is kept and reused when show moves the
            // window to another activity.
            if (webView == null) {
                webView= DramaOverallWebView(activity)
            }

            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({this.attachWhenTokenReady() },100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addWebView() {
        try {
            if (added) {
                return
            }
            // added is set before addView. If addView throws, the flag stays true and later attach
            // attempts return early until show switches to another activity.
            added = true
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hide() {
    }

    override fun release() {
    }

    override fun isShowing(): Boolean {
        return false
    }

    override fun onPause(activity: Activity) {
    }


    override fun updateProgress(progress: Int, total: Int, text: String) {
    }

    override fun updateText(text: String) {
    }

    override fun showWithData(
        activity: Activity,
        data: JSONObject?
    ) {
    }

    override fun updateTitle(title: String) {
    }

    override fun isShowingOn(activity: Activity): Boolean {
        return false
    }

    override fun onResume(activity: Activity) {
    }

    override fun showWithText(
        activity: Activity,
        text: String
    ) {
    }


}
