/*
 * Hosts a QuanWebView inside a FrameLayout and lets touches through only in screen areas the page
 * supplies. The init block inflates the layout and turns off pull-to-refresh, the title bar and
 * the loading view. It also registers a callback through which the page sets backPressEnabled and
 * the area list, then loads the start page. On each ACTION_DOWN, dispatchTouchEvent has
 * checkTouchArea test whether the press falls inside a listed area, and that answer decides
 * whether the whole gesture reaches the web view.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.DebugConfig
import unnamed.DensityCalculator
import unnamed.StringDecoder
import unnamed.ValueCallback2
import unnamed.WebViewCallback

class DramaOverallWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var backPressEnabled = false
    private var quanWebView: QuanWebView? = null
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    /**
     * Starts false, so every touch is swallowed until the page supplies areas and a press lands
     * inside one.
     */
    private var touchAllowed = false
    private fun init(context: Context) {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val webView = findViewById<QuanWebView>(R.id.quan_web_view)
        webView.enablePullToRefresh(false)
        webView.setWebViewCallback(null, object : WebViewCallback {
            override fun enableOnBackPressed(enabled: Boolean) {
                backPressEnabled = enabled
            }

            override fun onDisableTouchAreas(list: List<DisableTouchAreaBean>) {
                setDisableTouchAreas(list)
            }
        })
        webView.enableTitleBar(false)
        webView.enableLoadingView(false)
        loadStartUrl(webView)
        this.quanWebView = webView
    }

    private fun checkTouchArea(x: Float, y: Float) {
        // With no list yet this block is skipped and the flag keeps its last value.
        disableTouchAreas?.apply {
            touchAllowed = false
            for (bean in this) {
                val sl = DensityCalculator.toPx(bean.x)
                val el = sl + DensityCalculator.toPx(bean.w)
                val st = DensityCalculator.toPx(bean.y)
                val et = st + DensityCalculator.toPx(bean.h)
                val area = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$sl-$el${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$st-$et"
                // Bounds are strict and compared with raw screen coordinates, so a press exactly
                // on an edge is outside; if toPx doubles values, a bean with x 10 and w 20 spans
                // 20 to 60 px and rawX 20 is rejected.
                if (x > sl && x < el && y > st && y < et) {
                    val hitArea = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$sl-$el${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$st-$et"
                    touchAllowed = true
                    break
                }
            }
        }
    }

    private fun loadStartUrl(webView: QuanWebView?) {
        // In debug builds a non-empty float window URL from DramaDebug replaces DRAMA_CASH_PATH.
        if (DebugConfig.isDebug()) {
            val url = DramaDebug.getFloatWindowUrl()
            if (url.isNotEmpty()) {
                webView?.loadUrl(url, true)
                return
            }
        }
        webView?.loadUrl(DramaRouterPath.DRAMA_CASH_PATH, true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY

        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            checkTouchArea(x, y)
        }

        // Move and up events reuse the decision made at the last down event.
        return if (touchAllowed) {
            super.dispatchTouchEvent(ev)
        } else {
            false // 不允许则拦截
        }
    }

    private fun setDisableTouchAreas(list: List<DisableTouchAreaBean>?) {
        this.disableTouchAreas = list
    }

    fun setPullToRefreshCondition(callback: ValueCallback2<Boolean>) {
        quanWebView?.setPullToRefreshCondition(callback)
    }

    val webView: WebView?
        get() = quanWebView?.getWebView()

    fun reloadWebView() {
        quanWebView?.let {
            // Only a failed load is retried; a page that loaded keeps its state.
            if (it.isLoadFailed()) {
                loadStartUrl(it)
            }
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Placed after the property declarations so their initializers, such as quanWebView = null,
     * run before init assigns them.
     */
    init {
        init(context)
    }
}
