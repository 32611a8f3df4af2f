/*
 * Wraps the DJX short-drama SDK: it pages drama lists into ScriptInfo lists, fetches dramas by id
 * with timed retries, and builds the drama detail player widget. Each list and id request first
 * checks DJXSdk.isStartSuccess() and answers with an empty list or null when the SDK has not
 * started. SDK results pass through the IDJXDramaCallback classes and DramaItemMapper, which turn
 * DJXDrama objects into ScriptInfo items. createDetailWidget joins the SDK unlock and playback
 * callbacks to the caller's DramaDetailOptions listener. The callbacks share three Ref holders,
 * which track a pending reward unlock, the unlocked episode index and the current page index.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import kotlin.jvm.internal.Ref
import unnamed.DramaDetailOptions
import unnamed.DramaListener
import unnamed.DramaWidget
import unnamed.MainThreadDispatcher
import unnamed.ScriptInfo
import unnamed.StringDecoder

/**
 * Holds one retry counter and one main-looper Handler for each id-request kind, so a retry of one
 * kind can be cancelled without touching the other.
 */
class DramaLoader() {
    
    /**
     * Counts retries already posted for requestDramaByIds. It is reset to 0 on success and when
     * the retries run out.
     */
    private var dramaIdsRetryCount = 0
    /**
     * Created lazily on the main looper. Delayed retries for list requests are posted here, and
     * any new list request clears them.
     */
    private val requestDramaDramaIdsRetryCountHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Same role as dramaIdsRetryCount, but for the single-id requestDramaById path.
     */
    private var dramaIdRetryCount = 0
    private val requestDramaDramaIdRetryCountHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * 搜索剧集
     */
    fun searchDramaFirstPage(
        query: String,
        isFuzzy: Boolean,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        // Collects every page in order. A page is requested only after the previous one has
        // answered, so the pages never run at the same time.
        val allGZdpDramas = ArrayList<ScriptInfo>()
        val startFetchNext = 1
        fun searchDrama(page: Int) {
            // Asks for Int.MAX_VALUE items per page. The loop ends on the first empty page, and
            // SearchDramaCallback also reports an error as an empty page. For example, pages of 12
            // and then 0 items return 12 items. If the SDK is not started, the first page is empty
            // and the callback gets an empty list.
            searchDrama2(query, isFuzzy, page, Int.MAX_VALUE) { dramaItems ->
                if (dramaItems.isNotEmpty()) {
                    allGZdpDramas.addAll(dramaItems)
                    searchDrama(page + 1)
                } else {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${allGZdpDramas.size}"
                    // Gets the whole accumulated list once, when a page comes back empty.
                    callBack(allGZdpDramas)
                }
            }
        }
        searchDrama(startFetchNext)
    }
    
    /**
     * 请求全部剧数据
     */
    fun requestAllDramaFirstPage(callBack: (List<ScriptInfo>) -> Unit) {
        // Uses the same page-until-empty loop as searchDramaFirstPage, over requestAllDrama2. A
        // failed page ends the loop, and the items gathered so far are still delivered.
        val allGZdpDramas = ArrayList<ScriptInfo>()
        val startFetchNext = 1
        //逐页加载全部剧
        fun requestAllDrama(page: Int) {
            requestAllDrama2(page, Int.MAX_VALUE) { dramaItems ->
                if (dramaItems.isNotEmpty()) {
                    allGZdpDramas.addAll(dramaItems)
                    requestAllDrama(page + 1)
                } else {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${allGZdpDramas.size}"
                    callBack(allGZdpDramas)
                }
            }
        }
        requestAllDrama(startFetchNext)
    }

    /**
     * 请求推荐页剧数据
     */
    fun requestRecommendDramaFirstPage(callBack: (List<ScriptInfo>) -> Unit) {
        // Pages the recommend feed, but stops early once 1000 or more items are collected.
        val allGZdpDramas = ArrayList<ScriptInfo>()
        val startFetchNext = 1
        //加载推荐剧
        fun requestAllDramaByRecommend(page: Int) {
            requestAllDramaByRecommend2(page, Int.MAX_VALUE) { dramaItems ->
                if (dramaItems.isNotEmpty()) {
                    allGZdpDramas.addAll(dramaItems)
                    // The cap is checked after a page is added, so the result can exceed 1000. For
                    // example, pages of 400 give 400, 800 and then 1200 items, and 1200 are
                    // returned without a fourth request.
                    if (allGZdpDramas.size >= 1000) {
                        callBack(allGZdpDramas)
                    } else {
                        requestAllDramaByRecommend(page + 1)
                    }
                } else {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${allGZdpDramas.size}"
                    callBack(allGZdpDramas)
                }
            }
        }
        requestAllDramaByRecommend(startFetchNext)
    }

    /**
     * Adapts the recommend-feed SDK callback to the plain list lambda. Errors and a null list both
     * become an empty list, so the paging loop treats them as its last page.
     */
    private class RecommendDramaCallback(
        private val callBack: (List<ScriptInfo>) -> Unit
    ) : IDJXService.IDJXDramaCallback {

        override fun onError(code: Int, msg: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg2 = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$msg"
            callBack(ArrayList())
        }

        override fun onSuccess(dataList: List<DJXDrama>?, info: Map<String, Any>?) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"

            // Maps each DJXDrama and skips nulls. Since toDramaItem returns null only for a null
            // element, the output keeps the SDK order.
            if (dataList != null) {
                val dramaItems = ArrayList<ScriptInfo>()
                dataList.forEach { drama ->
                    val dramaItem = DramaItemMapper.toDramaItem(drama)
                    if (dramaItem != null) {
                        dramaItems.add(dramaItem)
                    }
                }
                callBack(dramaItems)
            } else {
                callBack(ArrayList())
            }
        }
    }

    /**
     * 搜索剧集
     */
    private class SearchDramaCallback(
        private val callBack: (List<ScriptInfo>) -> Unit
    ) : IDJXService.IDJXDramaCallback {
        /**
         * An error is turned into an empty list, which ends the paging in searchDramaFirstPage.
         */
        override fun onError(code: Int, msg: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = "$tag2$code$tag3$msg"
            callBack(ArrayList())
        }

        /**
         * Same mapping as RecommendDramaCallback: a null list gives an empty result, and each
         * element goes through DramaItemMapper.
         */
        override fun onSuccess(dataList: List<DJXDrama>?, info: Map<String, Any>?) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
            if (dataList != null) {
                val dramaItems = ArrayList<ScriptInfo>()
                dataList.forEach { drama ->
                    val dramaItem = DramaItemMapper.toDramaItem(drama)
                    if (dramaItem != null) {
                        dramaItems.add(dramaItem)
                    }
                }
                callBack(dramaItems)
            } else {
                callBack(ArrayList())
            }

        }
    }

    /**
     * 请求全部剧列表
     */
    private class AllDramaCallback(
        private val callBack: (List<ScriptInfo>) -> Unit
    ) : IDJXService.IDJXDramaCallback {

        /**
         * As in the other list callbacks, a failure is delivered as an empty list and not as an
         * error.
         */
        override fun onError(code: Int, msg: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errorMsg = "$tag2$code$tag3$msg"
            callBack(ArrayList())
        }

        /**
         * Maps the requestAllDrama page the same way as the other callbacks, keeping only non-null
         * items.
         */
        override fun onSuccess(dataList: List<DJXDrama>?, info: Map<String, Any>?) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
            if (dataList != null) {
                val dramaItems = ArrayList<ScriptInfo>()
                dataList.forEach { drama ->
                    val dramaItem = DramaItemMapper.toDramaItem(drama)
                    if (dramaItem != null) {
                        dramaItems.add(dramaItem)
                    }
                }
                callBack(dramaItems)
            } else {
                callBack(ArrayList())
            }
        }
    }
    
    /**
     * Runs a single search page. The isFuzzy flag from searchDramaFirstPage arrives here as push
     * and is passed straight to the SDK.
     */
    fun searchDrama2(keyword: String, push: Boolean, searchPage: Int, pageSize: Int, callBack: (List<ScriptInfo>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        DJXSdk.service().searchDrama(keyword, push, searchPage, pageSize, SearchDramaCallback(callBack))
    }

    /**
     * Runs a single page of the full catalogue. With the SDK not started it answers synchronously
     * with an empty list.
     */
    fun requestAllDrama2(
        page: Int,
        pageSize: Int,
        callBack: (List<ScriptInfo>) -> Unit
    ) {
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        // Requests the page with the literal true flag shown and pageSize as given; the paging
        // loops pass Int.MAX_VALUE.
        DJXSdk.service().requestAllDrama(page, pageSize, true, AllDramaCallback(callBack))
    }

     /**
     * 请求推荐页剧集数据
     */
    fun requestAllDramaByRecommend2(page: Int, pageSize: Int, callBack: (List<ScriptInfo>) -> Unit) {
        // The started check comes first, so the recommend loop stops at once when the SDK is not
        // ready.
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        DJXSdk.service().requestAllDramaByRecommend(page, pageSize, RecommendDramaCallback(callBack)
        )
    }

    /**
     * 按id列表请求短剧
     */
    fun requestDramaByIds(ids: List<Long>, callBack: (List<ScriptInfo>) -> Unit) {
        // Any retry still waiting from an earlier call is cancelled before the new request is
        // sent. A retry that runs calls back into this method, so it also clears its own handler
        // queue.
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callBack(ArrayList())
            return
        }
        // Fetches the dramas for all ids at once. On failure it retries up to three times, 200 ms
        // apart, and only then reports an empty list.
        DJXSdk.service().requestDrama(ids, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: List<DJXDrama>?, info: Map<String, Any>?) {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                // A success resets the retry state, so a later failure starts again with three
                // retries.
                dramaIdsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                
                if (dataList != null) {
                    val dramaItems = ArrayList<ScriptInfo>()
                    
                    dataList.forEach { drama ->
                        val dramaItem = DramaItemMapper.toDramaItem(drama)
                        if (dramaItem != null) {
                            dramaItems.add(dramaItem)
                        }
                    }
                    callBack(dramaItems)
                } else {
                    callBack(ArrayList())
                }
            }
            // Issues the new request first and only then raises the shared counter on the loader.
            // The next onError sees the raised value.
            private fun retryRequestByIds(loader: DramaLoader,ids: List<Long>, callBack: (List<ScriptInfo>) -> Unit) {
                    loader.requestDramaByIds(ids, callBack)
                    loader.dramaIdsRetryCount++
                }
            override fun onError(code: Int, msg: String?) {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val tag2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val tag3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg2 = "$tag2$code$tag3$msg"
                // Trace: the first failure sees 0 and posts a retry, and that retry raises the
                // count to 1. Failures at 1 and 2 also retry. The failure at 3 gives up, for one
                // attempt plus three retries in all.
                if (dramaIdsRetryCount < 3) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdsRetryCountHandler.postDelayed(
                        {
                            retryRequestByIds(this@DramaLoader,ids, callBack)
                        },
                        200
                    )
                } else {
                    // Resets the counter before reporting the empty list, so the next call starts
                    // from zero.
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callBack(ArrayList())
                }
            }
            
        })
    }

     /**
     * 请求id剧
     */
    fun requestDramaById(id: Long, callBack: (ScriptInfo?) -> Unit) {
        // Same cancel-then-request pattern as requestDramaByIds, using the single-id counter and
        // handler.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callBack(null)
            return
        }
        // Sends a one-element id list. Only the first returned drama is used.
        DJXSdk.service().requestDrama(mutableListOf(id), object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(dataList: List<DJXDrama>?, info: Map<String, Any>?) {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                dramaIdRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                // An empty or null result gives null, the same value the caller gets when the
                // retries run out.
                if (dataList != null && dataList.isNotEmpty()) {
                    val dramaItem = DramaItemMapper.toDramaItem(dataList[0])
                    callBack(dramaItem)
                } else {
                    callBack(null)
                }
            }
            // Requests again, then raises dramaIdRetryCount, which onError compares against 3.
            private fun retryRequestById(loader: DramaLoader,id: Long, callBack: (ScriptInfo?) -> Unit) {
                loader.requestDramaById(id, callBack)
                loader.dramaIdRetryCount++
            }
            override fun onError(code: Int, msg: String?) {
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val tag2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val tag3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg2 = "$tag2$code$tag3$msg"
                // Retries after 200 ms while fewer than three retries have run. After that the
                // handler and counter are cleared and null is delivered.
                if (dramaIdRetryCount < 3) {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        retryRequestById(this@DramaLoader,id, callBack)
                    }, 200)
                } else {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    dramaIdRetryCount = 0
                    callBack(null)
                }
            }
        })
    }

    /**
     * Companion object that every SDK callback uses to turn a DJXDrama into a ScriptInfo.
     */
    companion object DramaItemMapper {
        /**
         * Returns null only for a null drama. Any other drama yields a ScriptInfo.
         */
        fun toDramaItem(drama: DJXDrama?): ScriptInfo? {
            if (drama == null) return null
            
            return ScriptInfo().apply {
                // The Long id becomes a String, and the index from the SDK is stored as current.
                id = drama.id.toString()
                title = drama.title
                coverImage = drama.coverImage
                status = drama.status
                total = drama.total
                current = drama.index
                type = drama.type
                desc = drama.desc
                scriptName = drama.scriptName
                scriptAuthor = drama.scriptAuthor
                // 保存原始的DJXDrama对象，用于详情页
                csjDPDrama = drama
            }
        }
    }

    /**
     * Builds the detail player for one drama. drama.csjDPDrama must hold a DJXDrama, as
     * toDramaItem sets it, or the cast below throws. The returned wrapper reads the widget through
     * widgetRef, which is filled before returning.
     */
    fun createDetailWidget(
        drama: ScriptInfo,
        options: DramaDetailOptions
    ): DramaWidget {

        // pendingUnlock is true while a reward video for unlockedIndex is running. Together with
        // currentIndex, which onDJXPageChange keeps updated, it lets showCustomAd recognise a
        // repeat request for the same episode.
        val pendingUnlock = Ref.BooleanRef()
        val unlockedIndex = Ref.IntRef().apply { element = -1 }
        val currentIndex = Ref.IntRef().apply { element = -1 }
        // Listener closures read the widget from this holder. They are built before the widget
        // exists, so their ?. calls do nothing until it is assigned near the end.
        val widgetRef = Ref.ObjectRef<IDJXWidget>()
        val originDrama = drama.csjDPDrama as DJXDrama

        // Hands the show and reward callbacks to TTRewardActivity.start, which decides when each
        // one is called.
        fun showRewardVideo(onShow: () -> Unit, onReward: () -> Unit) {
            TTRewardActivity.start(onShow, onReward)
        }
        // Uses 20% of the episode total with a floor of 20. For example, total 60 gives 12, so the
        // value is 20. Total 150 gives 30.
        val scrollLoadThreshold = if (originDrama.total * 0.2 > 20) (originDrama.total * 0.2).toInt() else 20

        // MODE_SPECIFIC makes the SDK call showCustomAd here to decide how each locked episode is
        // unlocked.
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            scrollLoadThreshold,
            object : IDJXDramaUnlockListener {
                override fun showCustomAd(
                    unlockDrama: DJXDrama,
                    callBack: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    // A second request for an episode whose reward video is still pending is
                    // answered as shown but not rewarded. The widget then moves back to the last
                    // page index recorded by onDJXPageChange, and the pending state is cleared.
                    if (unlockedIndex.element == unlockDrama.index && pendingUnlock.element) {
                        callBack.onShow("")
                        callBack.onRewardVerify(DJXRewardAdResult(false))
                        widgetRef.element?.setCurrentDramaIndex(currentIndex.element)
                        unlockedIndex.element = -1
                        pendingUnlock.element = false
                        return
                    }

                    // 询问业务层是否需要展示解锁广告
                    if (options.listener.shouldUnlock(
                            DramaItemMapper.toDramaItem(unlockDrama),
                            unlockDrama.index
                        )
                    ) {
                        // The business ad is shown with the drama being played, originDrama, while
                        // shouldUnlock was given the episode being unlocked.
                        options.listener.showUnlockAd(
                            DramaItemMapper.toDramaItem(originDrama),
                            unlockDrama.index,
                            object : DramaListener.AdCallback {
                                // Once the business ad shows, the SDK gets a shown, non-rewarded
                                // result, and pendingUnlock stays false.
                                override fun onAdShown() {
                                    unlockedIndex.element = unlockDrama.index
                                    pendingUnlock.element = false
                                    callBack.onShow("")
                                    callBack.onRewardVerify(DJXRewardAdResult(false))
                                }

                                // After the business ad closes, the reward video starts, and the
                                // SDK is granted the unlock only when its reward callback fires.
                                override fun onAdDismissed() {
                                    unlockedIndex.element = unlockDrama.index
                                    pendingUnlock.element = true
                                    showRewardVideo({ callBack.onShow("") }, {
                                        callBack.onRewardVerify(DJXRewardAdResult(true))
                                    })
                                }
                            }
                        )
                    } else {
                        // 业务层不需要展示广告，展示激励视频页
                        unlockedIndex.element = unlockDrama.index
                        // Marks the episode as pending before the reward video starts, so a repeat
                        // showCustomAd for it takes the early branch above.
                        pendingUnlock.element = true
                        showRewardVideo({ callBack.onShow("") }, {
                            callBack.onRewardVerify(DJXRewardAdResult(true))
                        })
                    }
                    return
                }

                // Only builds a message from the drama id, error status and map. No state changes
                // here.
                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    map: Map<String, Any>?
                ) {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tag2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tag3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tag4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = "$tag2${drama.id}$tag3$errCode$tag4$map"
                }

                // Confirms an ad-method unlock with the fixed arguments shown, and only when the
                // SDK passes a non-null map. With a null map, callBack is not answered here.
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callBack: IDJXDramaUnlockListener.UnlockCallback,
                    map: Map<String, Any>?
                ) {
                    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tag2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tag3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = "$tag2${drama.id}$tag3$map"
                    // The unlock is confirmed at once, without waiting on any ad shown in this
                    // method.
                    if (map != null) {
                        // 按广告的形式自动解锁
                        callBack.onConfirm(DJXDramaUnlockInfo(drama.id, 10, DJXDramaUnlockMethod.METHOD_AD, false))
                    }
                }
            }
        )

        // A value of -1 in options means the SDK default is kept. Any other value is applied.
        options.bottomOffset.let { if (it != -1) config.setBottomOffset(it) }
        config.infiniteScrollEnabled(false)
        options.scriptTipsTopMargin.let { if (it != -1) config.setScriptTipsTopMargin(it) }
        config.hideTopInfo(true)
        //返回按钮
        config.hideBack(options.backListener == null,options.backListener)
        // Hides the SDK's own controls. The back button is hidden exactly when
        // options.backListener is null.
        config.hideMore(true)
        config.hideCellularToast(true)
        config.hideRewardDialog(true)
        config.hideBottomInfo(true)
        config.hideLikeButton(true)
        config.hideFavorButton(true)
        // Forwards most player events to options.listener. Video play goes through the unlock
        // check first, and page changes pass only when they carry a positive value.
        config.listener(object : IDJXDramaListener() {
            override fun onDJXClose() {
                options.listener.onClose()
            }

            override fun onDJXVideoPlay(map: Map<String, Any>?) {
                // Reads the episode position from the event map with a decoded key, and casts it
                // straight to Int.
                val position = map?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int

                // When an unlock is needed, onVideoPlay is held back. It is forwarded only after
                // the ad is dismissed and the fragment is still resumed.
                if (options.listener.shouldUnlock(
                        drama,
                        position
                    )) {
                    // Pauses the fragment and clears userVisibleHint before the ad, so playback
                    // stops behind it. onAdShown repeats the pause.
                    fun pauseWidgetForUnlock() {
                        widgetRef.element?.fragment?.onPause()
                        widgetRef.element?.fragment?.userVisibleHint = false

                        options.listener.showUnlockAd(
                            drama,
                            position,
                            object : DramaListener.AdCallback {
                                override fun onAdShown() {
                                    widgetRef.element?.fragment?.onPause()
                                    widgetRef.element?.fragment?.userVisibleHint = false
                                }

                                override fun onAdDismissed() {
                                    // Resumes only a fragment the host still has resumed, then
                                    // forwards the original play event map.
                                    fun resumeWidget() {
                                        if (widgetRef.element?.fragment?.isResumed == true) {
                                            widgetRef.element?.fragment?.onResume()
                                            widgetRef.element?.fragment?.userVisibleHint = true
                                            options.listener.onVideoPlay(map)
                                        }
                                    }
                                    // Waits 300 ms after the dismissal before resuming.
                                    MainThreadDispatcher.postDelayed({ resumeWidget() }, 300)
                                }
                            }
                        )
                    }
                    // Waits 300 ms before pausing and showing the ad, which gives the play event
                    // time to finish first.
                    MainThreadDispatcher.postDelayed({ pauseWidgetForUnlock() }, 300)
                } else {
                    // No unlock is needed, so the play event is forwarded right away.
                    options.listener.onVideoPlay(map)
                }
            }

            override fun onDJXRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
                options.listener.onRequestFail(code, msg, map)
            }

            override fun onDJXRequestStart(map: Map<String, Any>?) {
                options.listener.onRequestStart(map)
            }

            override fun onDJXRequestSuccess(list: List<Map<String, Any>>?) {
                options.listener.onRequestSuccess(list)
            }

            override fun onDJXSeekTo(position: Int, time: Long) {
                options.listener.onSeekTo(position, time)
            }

            override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                options.listener.onVideoCompletion(map)
            }

            override fun onDJXVideoContinue(map: Map<String, Any>?) {
                options.listener.onVideoContinue(map)
            }

            override fun onDJXVideoOver(map: Map<String, Any>?) {
                options.listener.onVideoOver(map)
            }

            override fun onDJXVideoPause(map: Map<String, Any>?) {
                options.listener.onVideoPause(map)
            }

            override fun onDramaGalleryClick(map: Map<String, Any>?) {}
            override fun onDramaGalleryShow(map: Map<String, Any>?) {}
            override fun onDramaSwitch(map: Map<String, Any>?) {}
            override fun onDJXPageChange(position: Int,map: Map<String, Any>?) {
                if (map != null)
                    // A missing or non-Int value counts as 0, so the event is dropped and
                    // currentIndex stays unchanged.
                    if ((map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Int ?: 0) > 0) {
                        options.listener.onPageChange(position, map)
                        try {
                        // Records the index that showCustomAd restores. A failed cast is ignored,
                        // and the last value is kept.
                        currentIndex.element = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        } catch (e: Exception) { }
                }
            }
            override fun onRewardDialogShow(map: Map<String, Any>?) {}

            override fun onUnlockDialogAction(action: String?, map: Map<String, Any>?) {}

            override fun onDurationChange(current: Long) {
                options.listener.onDurationChange(current)
            }
            // Returning null adds no custom view to the player.
            override fun createCustomView(container: ViewGroup?, map: Map<String, Any>?): View? {
                return null
            }
        })

        // Opens the detail page at drama.current, the episode index that toDramaItem copied from
        // the SDK.
        val params = DJXWidgetDramaDetailParams.obtain(
            originDrama.id,
            drama.current,
            config
        )
        params.from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)

        // -1 means no start position is given, so the widget starts at its default.
        options.currentDuration.let {
            if (it != -1) {
                params.currentDuration(it)
            }
        }
        // Assigned before returning, so the wrapper's !! reads and the listener closures see the
        // widget from this point on.
        widgetRef.element = DJXSdk.factory().createDramaDetail(params)
        return DramaWidgetWrapper(widgetRef)
    }
    
    /**
     * Exposes the SDK widget through the app's DramaWidget interface. Every call is delegated to
     * widgetRef.element.
     */
    private class DramaWidgetWrapper(
        private val widgetRef: Ref.ObjectRef<IDJXWidget>,
    ) : DramaWidget {
        override fun setCurrentDramaIndex(index: Int) {
            widgetRef.element!!.currentDramaIndex = index
        }

        override fun getCurrentDramaIndex(): Int {
            return widgetRef.element!!.currentDramaIndex
        }

        override fun getFragment(): Fragment {
            return widgetRef.element!!.fragment
        }

        /**
         * Passes only the time to the widget's seekTo.
         */
        override fun seekTo2(position: Int, time: Long) {
            return widgetRef.element!!.seekTo(time)
        }

        override fun refresh() {
            widgetRef.element!!.refresh()
        }

        override fun destroy() {
            widgetRef.element!!.destroy()
        }

        override fun backRefresh() {
            return widgetRef.element!!.backRefresh()
        }

        override fun canBackPress(): Boolean {
            return widgetRef.element!!.canBackPress()
        }

        override fun scrollToTop() {
            widgetRef.element!!.scrollToTop()
        }
    }
}
