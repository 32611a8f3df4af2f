/*
 * Loads several ad placements for one request in parallel, waits until none of them is still
 * loading, and then picks the loaded ad with the highest eCPM weighted by its configured ratio.
 * startLoad creates one AdController per rule entry and records it as a CompareTask in
 * tasksByRequest under that request. It routes each controller's load callbacks to
 * updateTaskStates and forwards every show-time event straight to the request's listener. Once no
 * task is loading, updateTaskStates runs selectBestTask and posts onAdLoaded or onAdFailed to the
 * main thread; loadAndShow (or show) then displays the winner. cancelLoad and removeRequest drop
 * the request's tasks, so later load results no longer notify anyone.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AdListener2
import unnamed.MainThreadRunner
import unnamed.NumberUtils
import unnamed.ResultBean
import unnamed.StringDecoder

class ACompareLoadCenter private constructor(){
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kotlin's default lazy is synchronized, so concurrent first access from ad callback
         * threads still builds exactly one instance.
         */
        private val  instanceHolder = lazy { ACompareLoadCenter() }

        val instance: ACompareLoadCenter @JvmName("instanceRef") get() = instanceHolder.value

        val Instance: ACompareLoadCenter @JvmName("instanceValue") get() = instanceHolder.value

        val instanceLazy: ACompareLoadCenter get() = instanceHolder.value

        @JvmStatic
        fun getInstance(): ACompareLoadCenter = instanceHolder.value

        /**
         * 通知加载成功
         */
        private fun notifyLoadSuccess(request: LoadRequest){
            request.listener?.onAdLoaded()
        }

        /**
         * 通知加载失败
         */
        private fun notifyAdFailed(request: LoadRequest){
            request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        /**
         * 通知展示失败
         */
        private fun notifyLoadError(request: LoadRequest){
            // Unlike the two onAdFailed notifiers, this one reports through onAdShowFailed with
            // code -1, because it is used when showing fails rather than loading.
            request.listener?.onAdShowFailed(ResultBean(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        /**
         * 没有配置加载规则的时候
         */
        private fun notifyNoRules(request: LoadRequest){
            request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * LoadRequest declares no equals or hashCode, so unless a subclass adds them, each request
     * object is its own key in tasksByRequest. Callers must pass the same instance to startLoad,
     * loadAndShow, cancelLoad and removeRequest.
     */
    open class LoadRequest{
        var listener: AdListener2? = null
        /**
         * Each map key is an ad position passed to AdConfig.setAdPosition, and its LoadItem
         * supplies the weighting ratio and the display path. Null makes startLoad do nothing at
         * all, while an empty map reports notifyNoRules.
         */
        var rules: Map<String, LoadItem>? =null
        var activity: Activity? =null
        open class LoadItem{
            /**
             * With the default -1, loadAndShow uses the controller's own show; only KIND_SINGLE
             * takes the CPOnSPage.launch path.
             */
            var type:Int = -1
            /**
             * Weight multiplied into the loaded ad's eCPM when tasks are compared, so with the
             * default 1.0 the raw eCPM decides. For example, eCPM 10 at ratio 1.0 loses to eCPM 8
             * at ratio 1.5 (score 12).
             */
            var ratio:Double = 1.0
            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())+type+StringDecoder.decode(byteArrayOf(), byteArrayOf())+ratio+")"
            }
            companion object {
                const val KIND_SINGLE = 1
            }
        }
    }

    open class CompareTask {
        /**
         * 任务状态：1 加载中，2 加载成功，3 加载失败
         */
        var state:Int=0
        /**
         * Matched with equals against the controller a callback reports, to find which task that
         * callback belongs to.
         */
        var loader:AdController?=null
        var key:String?=null
        var item:LoadRequest.LoadItem?=null

    }

    /**
     * 用于记录加载任务
     */
    private val tasksByRequest:ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<CompareTask>> = ConcurrentHashMap()


    /**
     * 更新任务状态并查找最优广告
     * */
    private fun updateTaskStates(key:String,request:LoadRequest,loader: AdController) {
        // Once cancelLoad or removeRequest has removed the request, late callbacks end here
        // without touching state or notifying.
        if (tasksByRequest.containsKey((request))){
            val list = tasksByRequest[request]
            val adResultBean = loader.adInfo
            // Success is judged by whether the controller now carries a non-empty adId, not by
            // which callback fired, so onAdFailed with an adId still marks the task successful.
            val b = if (!TextUtils.isEmpty(adResultBean.adId)){

                val message=StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf())+ adResultBean.ecpm +""
                true
            }else{

                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
                false
            }

            // Set to false if any other task is still in state 1. The result is reported only when
            // the callback for the last loading task arrives.
            var notloading=true
            list?.let {  f->
                for (d in f) {
                    if (loader.equals(d.loader)) {
                        // 当前回调对应的任务，按加载结果更新状态
                        if (b){
                            d.state = 2
                        }else{
                            d.state = 3
                        }
                    } else if (d.state == 1) {
                        notloading = false
                    }
                }
                /**
                 * 所有任务都已结束，选出最优广告并通知结果
                 * */
                if (notloading){
                    val  message = StringDecoder.decode(byteArrayOf(), byteArrayOf())+ request.rules + ""
                    // The winner is recomputed here only to decide between success and failure.
                    // loadAndShow selects again when showing, so the ranking must not change in
                    // between.
                    if (selectBestTask(request) != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadRunner.runOnMainThread { notifyLoadSuccess(request) }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadRunner.runOnMainThread { notifyAdFailed(request) }
                    }


                }else{
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf())+ request.rules + ""
                }
            }
        }

    }

    /**
     * 选择最优广告实例
     * @param request 加载配置信息
     * @param showad 是否需要立即展示
     */
    private fun selectBestTask(request: LoadRequest, showad: Boolean=false): CompareTask? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (showad) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val rulesInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.rules + "" // 规则配置
        var best: CompareTask? = null // 最优任务
        // Tasks are scanned in insertion order, which follows the iteration order of request.rules
        // in startLoad.
        val f = if (tasksByRequest.containsKey(request)) tasksByRequest[request] else null
        if (f != null) {
            for (d in f) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val loader = d.loader // 当前循环广告实例
                // 仅处理成功状态的任务
                if (d.state != 2) {
                    continue
                }
                // A task in state 2 whose controller or adId is missing is skipped as if it had
                // failed.
                val adInfo = loader?.adInfo
                if (adInfo == null || TextUtils.isEmpty(adInfo.adId)) {
                    continue
                }
                val taskInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        d.key + // 广告类型标识
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        adInfo.ecpm + // 实际eCPM
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        d.item?.ratio + '」'.toString() // 配构比率
                if (best == null) {
                    val firstInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            d.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            adInfo.ecpm +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            d.item?.ratio + '」'.toString()
                    best = d // 首次有效任务直接设为最优
                } else {
                    val bestLoader = best.loader
                    val bestEcpm = bestLoader?.adInfo?.ecpm // 当前最高eCPM
                    val ecpm = adInfo.ecpm
                    // When the current best has no ecpm, the candidate is neither compared nor
                    // chosen, so the earlier best stays.
                    if (bestEcpm != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 计算加权收益(原始eCPM × 配构比率)
                        val currentScore = NumberUtils.multiplyDouble(bestEcpm, best.item?.ratio ?: 1.0)
                        val currentInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                best.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                bestEcpm +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                best.item?.ratio +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                currentScore + '」'.toString()
                        // The candidate is scored the same way as the best: a missing item or
                        // ratio counts as 1.0.
                        val newScore = NumberUtils.multiplyDouble(ecpm, d.item?.ratio ?: 1.0)
                        val newInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                d.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                ecpm +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                d.item?.ratio +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                newScore + '」'.toString()
                        // The comparison is strict, so on an equal score the task that appears
                        // earlier in the list keeps the win. For example, a best task at 10 × 1.0
                        // still wins over a candidate at 5 × 2.0.
                        if (newScore > currentScore) { // 新实例收益更高
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val resultInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    d.key +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    ecpm +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    d.item?.ratio + '」'.toString()
                            best = d // 更新为新最优实例
                        } else { // 当前最优维持原值
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val resultInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    best.key +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    bestEcpm +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    best.item?.ratio + '」'.toString()
                        }
                    }
                }
            }
        }
        if (best == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val bestInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best.loader?.adInfo?.ecpm + '」'.toString()
        }
        if (showad) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Returns null when no task reached state 2 with an adId, or when the request has no
        // tasks.
        return best
    }

    /**
     * 按广告位创建单个广告并调用
     */
    fun singleAdLoad(adKey:String, activity: Activity) {
        // Builds and shows a controller directly, with no listener and no task record, so none of
        // the comparison logic or callbacks apply.
        val config = AdConfig()
        config.setActivity(activity)
        config.setAdPosition(adKey)
        val controller = AdController(config)
        controller.showIfReady()
    }

    /**
     * 按广告位预加载单个广告，供之后展示
     */
    fun loadSingle(adKey: String, activity: Activity) {
        // Like singleAdLoad, this does not register a task, so the result is not visible to
        // selectBestTask or any LoadRequest listener.
        val config = AdConfig()
        config.setActivity(activity)
        config.setAdPosition(adKey)
        AdController(config).preload()
    }

    /**
     * 取消比价加载：之后到达的加载结果不再通知
     */
    fun cancelLoad(request: LoadRequest) {
        // Load callbacks that arrive afterwards find no entry in updateTaskStates and are dropped.
        // The controllers are not stopped, and their show events still reach the listener.
        tasksByRequest.remove(request)
    }

    /**
     * 展示比价最优的广告
     */
    fun show(request: LoadRequest) {
        // Showing always goes through selectBestTask, so it should follow the onAdLoaded
        // notification from startLoad.
        loadAndShow(request)
    }

    /**
     * 加载广告在给定的最大时长内
     */
    fun startLoad(request: LoadRequest,maxlist:Long?=null){
        request.rules?.let {

            // An empty rule map still gets a failure callback, posted to the main thread like
            // every other result notification.
            if (it.isEmpty()){
                MainThreadRunner.runOnMainThread { notifyNoRules(request) }
                return
            }

            // Each rule gets its own controller and listener, which capture that entry's key and
            // the shared request.
            it.forEach { s ->
                val key =s.key

                val rate =  s.value.ratio
                val config = AdConfig()
                config.setActivity(request.activity)
                config.setAdPosition(key)
                val controller = AdController(config)
                // Show-time events go straight to the request's listener, while only onAdLoaded
                // and onAdFailed feed the comparison through updateTaskStates.
                controller.setListener(object : AdListener2() {

                    override  fun onAdShowed() {
                        super.onAdShowed()
                        request.listener?.onAdShowed()
                    }

                    override  fun onAdClicked() {
                        super.onAdClicked()
                        request.listener?.onAdClicked()
                    }

                    override  fun onAdClosed() {
                        super.onAdClosed()
                        request.listener?.onAdClosed()
                    }

                    override  fun onRewardFinished() {
                        super.onRewardFinished()
                        request.listener?.onRewardFinish()
                    }

                    override  fun onVideoCompleted() {
                        super.onVideoCompleted()
                        request.listener?.onVideoFinish()
                    }

                    override  fun onSkippedVideo() {
                        super.onSkippedVideo()
                        request.listener?.onSkippedVideo()
                    }


                    override  fun onAdFailedAt(i: ResultBean?) {
                        super.onAdFailedAt(i)
                        request.listener?.onAdShowFailed(i)
                    }

                    override  fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                key + // 广告类型标识
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                rate +
                                ""
                        // A load failure is still passed to updateTaskStates, because the request
                        // is reported only after every task has finished, whether it succeeded or
                        // not.
                        updateTaskStates(key, request, controller)
                    }

                    override  fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                key + // 广告类型标识
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                rate +
                                ""
                        // Passing the controller itself lets updateTaskStates match this callback
                        // to its CompareTask by equals.
                        updateTaskStates(key, request, controller)
                    }
                    override  fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        request.listener?.onStimulateSuccess()
                    }

                    override  fun onAdExposed() {
                        super.onAdExposed()
                        request.listener?.onAdExposed()
                    }
                })
                // Calling startLoad again with the same request appends to the existing task list
                // instead of replacing it.
                var obj:CopyOnWriteArrayList<CompareTask>?=null
                if (tasksByRequest.containsKey((request))){
                    obj= tasksByRequest[request]
                }else{
                    obj= CopyOnWriteArrayList()
                }
               obj?.let {
                    val il=CompareTask()
                    // The task is stored as loading before the load call below starts, so a
                    // callback arriving right away can already find it in the list.
                    il.state=1
                    il.loader=controller
                    il.key=key
                    il.item=s.value
                    it.add(il)
                    tasksByRequest.put(request,it)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
                // A null, zero or negative maxlist falls back to loadDefault; only a positive
                // value is passed as the timeout.
                if (maxlist!=null&& maxlist>0){
                    controller.loadWithTimeout(maxlist)
                }else{
                    controller.loadDefault()
                }
            }

        }
    }

    /**
     * 展示比价最优的广告，无法展示时通知展示失败
     */
    fun loadAndShow(request: LoadRequest) {

        // Any path that does not reach a return below, such as no winner, a missing item, or a
        // KIND_SINGLE task with no top activity or no key, ends in notifyLoadError.
        selectBestTask(request, true)?.let { best ->
            val item = best.item
            if (item != null) {
                val loader = best.loader
                // KIND_SINGLE tasks are not shown through their loaded controller. Instead,
                // CPOnSPage.launch is started on the current top activity with the task's key and
                // the request's listener.
                if (item.type == LoadRequest.LoadItem.KIND_SINGLE){
                    if (ActivityUtils.getTopActivity() != null) {
                        val k = best.key
                        if (k != null) {
                            CPOnSPage.launch(ActivityUtils.getTopActivity(), k, request.listener)
                            return
                        }
                    }

                }else if (loader != null){
                    // Shows on the request's activity, which may differ from the top activity used
                    // on the KIND_SINGLE path.
                    loader.show(request.activity)
                    return
                }
            }
        }
        // Showing does not remove the request, so tasksByRequest keeps its entry until cancelLoad
        // or removeRequest is called.
        MainThreadRunner.runOnMainThread { notifyLoadError(request) }

    }
    /**
     * 移除加载任务
     */
    fun removeRequest(request: LoadRequest) {
        // Does the same as cancelLoad: the request's tasks are dropped, and later load callbacks
        // for it are ignored.
        tasksByRequest.remove(request)
    }

}
