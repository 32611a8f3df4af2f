/*
 * Keeps a single DramaOverallWebView overlay and moves it into the content view of whichever
 * activity comes forward. It passes page changes, play states, results and page data to the page
 * as script strings through loadUrl. show waits for the main service to be ready, then creates or
 * reloads the view, calls detachAndScheduleAttach and registers an ActivityResumeWatcher.
 * detachAndScheduleAttach sets pageChanging, takes the view off its old parent and posts
 * reattachWebView 10 ms later. While pageChanging is set or no page is recorded yet, onPageChange
 * queues its work in pendingPageTasks, and reattachWebView runs that queue once it clears the
 * flag.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityResumeWatcher
import unnamed.AppHelper
import unnamed.DialogController
import unnamed.MainThreadRunner
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.ValueCallback2
import unnamed.VideoViewUtil
import unnamed.WebViewUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class FloatWindow2 : DialogController {
    private var webView: DramaOverallWebView? = null
    /**
     * Holds the localClassName of every activity the view has been attached to. hide does not
     * clear it, so isPageVisited keeps its answers across a hide and a later show.
     */
    private val visitedActivityNames = mutableSetOf<String>()
    private var currentPageName: String = ""  // 当前 Activity 的 localClassName
    /**
     * Becomes true through the compareAndSet in detachAndScheduleAttach and goes back to false
     * when reattachWebView finishes, or earlier when the view is already in the target container.
     * While it is true, page changes are queued.
     */
    private val pageChanging = AtomicBoolean(false)
    /**
     * CopyOnWriteArrayList, so the forEach in runPendingPageTasks walks a snapshot of the list
     * taken when the loop starts.
     */
    private val pendingPageTasks = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Set by recordActivityName. reattachWebView compares it with the new activity's simple name;
     * while it is null, every attach counts as a page change.
     */
    private var activitySimpleName: String? = null
    /**
     * Only the first delivered page message waits 200 ms; later ones go out at once. hide sets it
     * back to true.
     */
    private var showPending = true
    /**
     * Keeps the watcher from being registered twice when show is called again.
     */
    private var lifecycleRegistered = false
    /**
     * Before each reattach is posted, its queue is cleared, so only the latest scheduled reattach
     * runs.
     */
    private val showHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * 执行页面切换逻辑
     */
    override fun onPageChange(activity: Activity, pageName: String) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageChanging.get() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        // Example: on the first show, currentPageName is still "", so the call is queued and runs
        // only after reattachWebView has set the name.
        if (currentPageName.isNotEmpty() && !pageChanging.get()) {
            notifyPageChanged(activity, pageName)
        } else {
            pendingPageTasks.add { notifyPageChanged(activity, pageName) }
        }
    }

    /**
     * 统一处理页面切换逻辑
     */
    private fun notifyPageChanged(activity: Activity, simpleName: String) {
        val logMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$simpleName" +
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$currentPageName" +
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$webView" +
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${webView?.webView}"
        // Drops stale work: a task queued for activity A does nothing once currentPageName has
        // moved on to activity B.
        if (isCurrentPage(activity) && webView != null) {
            webView?.setPullToRefreshCondition(object : ValueCallback2<Boolean> {
                override fun onResult(value: Boolean?) {
                    if (value != null && value) {
                        if (showPending) {
                            // showPending is cleared inside the delayed block. A second true
                            // result that arrives within those 200 ms also takes the delayed path,
                            // so the message can be sent twice.
                            MainThreadRunner.postDelayed({
                                sendMessage(simpleName)
                                showPending = false
                            }, 200)
                        } else {
                            sendMessage(simpleName)
                        }
                    }
                }
            })
        }
    }

    companion object {
        @JvmField
        val defaultPage: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 记录 JSON 格式日志
     */
    private fun logJsonEvent(action: String, json: JSONObject = JSONObject()) {
        // When no JSONObject is passed, an empty one is formatted.
        val logMessage = action + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(json.toJSONString())
    }

    private fun recordEvent(eventId: String) {
    }

    /**
     * Activity 生命周期回调，懒加载
     */
    private val floatWindowActivityLifecycle: ActivityResumeWatcher by lazy {
        // The same lazy instance is registered in show and unregistered in hide; unregistering
        // needs that same object.
        ActivityResumeWatcher(this)
    }

    /**
     * 将WebView重新添加到当前Activity的内容视图，并处理相关的状态设置
     */
    private fun reattachWebView(activity: Activity, fw: FloatWindow2) {

        // If the content view is not a ViewGroup, nothing is added, but the page-name and queue
        // updates below still run.
        val container = activity.findViewById<View>(android.R.id.content)
        if (container is ViewGroup) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fw.webView?.let { webView ->
                webView.backPressEnabled=false
                container.addView(webView)
                // Resumes the inner view that detachAndScheduleAttach paused.
                webView.webView?.onResume()

                // Any running fade is cancelled before alpha is set to 0, so a quick second attach
                // restarts the fade from 0 to 1 instead of stacking animations.
                webView.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView.alpha = 0f
                webView.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView.animate()
                    ?.alpha(1f)
                    ?.start()
            }
        }
        // Must be set before onPageChange. Because pageChanging is still true at that point, the
        // change is queued and then runs in runPendingPageTasks after the flag is cleared below.
        fw.currentPageName = activity.localClassName
        // Activity 与上次记录的不同时，通知页面变化
        if (activity::class.simpleName != fw.activitySimpleName) {
            val currentActivityName =activity.javaClass.simpleName
            fw.onPageChange(activity, currentActivityName)
        }

        fw.visitedActivityNames.add(activity.localClassName)
        fw.pageChanging.set(false)
        fw.runPendingPageTasks()
    }

    /**
     * 将WebView从当前Activity中分离，并安排将其重新附加到当前Activity。
     *
     * @param activity 当前正在操作的Activity实例，用于分离和重新附加WebView。
     */
    private fun detachAndScheduleAttach(activity: Activity) {
        val logMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$activity"
        // Only one move can be pending at a time. A call made while pageChanging is already true
        // does nothing.
        if (pageChanging.compareAndSet(false, true)) {
            // 从容器中移除旧的 WebView
            webView?.let {
                val container = activity.findViewById<View>(android.R.id.content)
                // Already in this activity's content view: the flag is cleared and nothing is
                // scheduled. The pending tasks are not run on this path.
                if (container is ViewGroup && it.parent == container) {
                    // 已经依附到同一 Activity，无需重复依附
                    pageChanging.set(false)
                    return
                }
                VideoViewUtil.removeFromParent(webView)
                // Paused here and resumed in reattachWebView after the move.
                it.webView?.onPause()
            }
            showHandler.removeCallbacksAndMessages(null)
            // 延迟添加新的 WebView
            showHandler.postDelayed({
                reattachWebView(activity, this@FloatWindow2)
            }, 10)
        }
    }

    /**
     * 检查当前页面是否为给定Activity的页面。
     * *
     * @描述 该方法用于验证当前显示的页面是否与传入的Activity相同。
     * 通过比较当前页面的名称与传入Activity的本地类名来实现。
     * *
     * @param activity 需要进行页面检查的Activity对象。
     * @return 如果当前页面与给定的Activity相同，则返回true；否则返回false。
     */
    private fun isCurrentPage(activity: Activity): Boolean = currentPageName == activity.localClassName

    /**
     * 处理播放状态改变事件
     * @param event 播放状态字符串
     */
    override fun onPlayStateChanged(event: String) {
        // Both branches act only when currentPageName contains DramaPlayActivity's simple name;
        // they post RefreshEvent with 0 or 1.
        when (event) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) -> {
                // 当前在播放页时发送刷新事件
                DramaPlayActivity::class.simpleName?.let { activitySimpleName ->
                    if (currentPageName.contains(activitySimpleName)) {
                        EventBus.getDefault().post(RefreshEvent(0))
                    }
                }
            }

            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) -> {
                // 当前在播放页时发送刷新事件
                DramaPlayActivity::class.simpleName?.let { activitySimpleName ->
                    if (currentPageName.contains(activitySimpleName)) {
                        EventBus.getDefault().post(RefreshEvent(1))
                    }
                }
            }
        }
    }

    /**
     * 检查当前页面是否已经被访问过。
     *
     * @param activity 调用该方法的Activity实例，用于获取当前页面的唯一标识符。
     * @return 如果当前页面已经被访问过，则返回true；否则返回false。
     */
    override fun isPageVisited(activity: Activity): Boolean {
        // Uses the same localClassName key that reattachWebView adds.
        return visitedActivityNames.contains(activity.localClassName)
    }

    /**
     * 在页面进入时执行的操作。
     *
     * @param activity 正在进入的活动实例，用于获取页面相关信息。
     *
     * 此函数在页面进入时被调用，调用sendPageData方法来发送页面数据。
     */
    override fun onPageEntered(activity: Activity) {
        // Passing null makes sendPageData load its fixed script instead of wrapping page data.
        sendPageData(activity, null)
    }

    override fun loadHomePage() {
        // Does nothing while no inner web view exists.
        webView?.webView?.let { webView ->
            try {
                val dataMap = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView.loadUrl(dataMap)
                SensorsDataAutoTrackHelper.loadUrl2(webView, dataMap)

                logJsonEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The view is removed from its parent before it is destroyed. Resetting currentPageName,
     * showPending and lifecycleRegistered means the next show starts from scratch.
     */
    override fun hide() {
        webView?.let {
            VideoViewUtil.removeFromParent(it)
        }
        webView?.webView?.destroy()
        webView = null
        currentPageName = ""
        showPending = true
        lifecycleRegistered = false
        AppHelper.getApplication()?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)

    }

    /**
     * 显示浮动窗口
     * @param activity 用于窗口显示的Activity
     */
    override fun show(activity: Activity) {
        // Nothing is shown unless isLotteryVersion accepts the user mode. runWhenReady defers the
        // rest until the main service is ready.
        DataCenter.getInstance().getUserMode2 { mode ->
            if (DataCenter.getInstance().isLotteryVersion(mode)) {
                val webService =
                    ComponentManager.getInstance().getMainService()
                webService.runWhenReady {
                    // 检查 Activity 是否已销毁
                    if (activity.isDestroyed) return@runWhenReady

                    // An existing view is reloaded and reused rather than created again for the
                    // new activity.
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reloadWebView()
                    }
                    detachAndScheduleAttach(activity)
                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppHelper.getApplication()?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                    }
                }
            }
        }
    }

    /**
     * 运行所有待处理的页面任务
     *
     * 当页面切换期间，可能会有多个页面任务被推迟执行。
     * 这个方法的作用是逐个取出并执行这些待处理的任务，然后清空列表。
     */
    private fun runPendingPageTasks() {
        if (pendingPageTasks.isNotEmpty()) {
            pendingPageTasks.forEach { it() }
            // Cleared after the loop so every task in the snapshot runs once.
            pendingPageTasks.clear()
        }
    }

    /**
     * 在WebView中执行一段JavaScript代码
     * 只有当backPressEnabled为true且WebView非空时，才会尝试执行
     */
    override fun injectBridge(): Boolean {
        // Returns true only when the script call returns without throwing; any exception leads to
        // false.
        webView?.let { webviewContainer ->
            // 检查backPressEnabled以及WebView是否非空
            if (webviewContainer.backPressEnabled && webviewContainer.webView != null) {
                try {
                    // 执行JavaScript代码
                    WebViewUtils.runJavascript(
                        webviewContainer.webView as BaseWebView,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    return true  // 执行成功，返回true
                } catch (ignored: Exception) {
                    // 忽略执行过程中的异常，返回false
                }
            }
        }
        return false  // 执行失败或条件不满足，返回false
    }

    override fun recordActivityName(activity: Activity) {
        activitySimpleName = activity::class.simpleName
    }

    /**
     * requestCode, data and resultCode go into a fastjson object, whose text is placed between two
     * decoded pieces to form the script.
     */
    override fun sendResult(resultCode: Int, requestCode: Int, data: String) {
        val webView = this.webView?.webView
        if (webView != null) {
            try {
                // 构建 JSON 对象
                val params = JSONObject()
                params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), requestCode)
                params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resultCode)
                // 发送结果到网页
                val javascript =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                webView.loadUrl(javascript)
                // The same web view and script string are also handed to
                // SensorsDataAutoTrackHelper.loadUrl2, as in every loadUrl call here.
                SensorsDataAutoTrackHelper.loadUrl2(webView, javascript)
                recordEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Data for any activity other than the current one is dropped.
     */
    override fun sendPageData(activity: Activity, pageData: org.json.JSONObject?) {
        // 检查当前页面是否符合预期
        if (!isCurrentPage(activity)) return

        val webView = this.webView?.webView ?: return

        try {
            // With null data a fixed decoded script is used; otherwise the data's text is wrapped
            // between decoded pieces.
            val finalJson = if (pageData == null) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            } else {
                val javascript =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageData + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                javascript
            }
            // 调用 webView 的 loadUrl 方法
            webView.loadUrl(finalJson)
            SensorsDataAutoTrackHelper.loadUrl2(webView, finalJson)
            // 记录日志
            logJsonEvent(finalJson)
        } catch (e: JSONException) {
            // 忽略 JSONException
        }
    }

    override fun sendMessage(page: String) {
        val webView = this.webView?.webView
        if (webView != null) {
            try {
                val params = JSONObject()
                params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
                val javascript =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params + ")"
                webView.loadUrl(javascript)
                SensorsDataAutoTrackHelper.loadUrl2(webView, javascript)
                logJsonEvent(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), params
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
