/*
 * Keeps one shared scanner that watches the high-ecpm pool's loaded caches and picks ones worth
 * handing to the UI. checkScanRedPacked does the work, and several things start it:
 * startScanRedPacked, pool listener events, a delayed main-thread post, resume and a loaded ad. It
 * keeps loaded caches that pass the drama index's range rule and records the ones it takes in
 * pendingCaches and shownCaches. The paused and busy flags gate it, and busy stays true from
 * handing a cache to scanCallback until that callback's completion function runs.
 * startWatchBigVideo loads and shows an ad through the shared adLoader and reports back through
 * its own callback.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AppHelper
import unnamed.ProgressTracker2
import unnamed.StringDecoder
import unnamed.ValueRangeChecker

class RadarRedPacketsCenter {

    /**
     * Caches taken by checkScanRedPacked whose cacheId is still in the pool, kept in ValidCache's
     * natural order; pollNextCache removes from the front.
     */
    private val pendingCaches = sortedSetOf<ValidCache>()

    /**
     * Entries are only ever added here, so once a cacheId is taken, the found-notification in
     * checkScanRedPacked skips it for the life of the instance.
     */
    private val shownCaches = sortedSetOf<ValidCache>()

    /**
     * Receives openImmediately, the taken cache and a completion function; until that function
     * runs, busy makes every scan return early.
     */
    private var scanCallback: ProgressTracker2<
            in Boolean,
            in ValidCache,
            in Function0<Unit>,
            Unit
            >? = null

    private var listChangedCallback: ((Set<ValidCache>) -> Unit)? = null

    private var onCacheFound: ((ValidCache) -> Unit)? = null

    /**
     * Set by pause and cleared by resume and stop; while true, a scan changes nothing except
     * cancelling the queued runnable.
     */
    private var paused = false

    private var busy = false

    // ----------  惰性初始化、private修饰防止外部访问 ----------
    private val scheduledScanning by lazy {
        // Main-looper handler, so every delayed scan runs on the UI thread.
        Handler(Looper.getMainLooper())
    }

    /**
     * One shared Runnable instance, so removeCallbacks can cancel the queued scan before another
     * is posted.
     */
    private val scheduledScanningRunnable by lazy {
        Runnable {
            checkScanRedPacked(false)
        }
    }

    companion object {
        private const val scanIntervalMs = 60000L

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Lazily created on first getInstance call; every caller then shares this instance and its
         * state.
         */
        private val INSTANCE by
        lazy {
            RadarRedPacketsCenter()
        }

        fun getInstance(): RadarRedPacketsCenter {
            return INSTANCE
        }
    }

    private var adListener: ((AHighEcpmDramaA) -> Unit)? = null

    /**
     * One loader reused by every startWatchBigVideo call, each of which sets a new listener on it.
     */
    private val adLoader = AdController(AdConfig().also {
        it.setContext(AppHelper.getApplication())
        it.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    })

    /**
     * 检查缓冲区中是否有待播放的缓存
     * @return true表示有缓存需要播放
     */
    fun pollNextCache(): Boolean {
        // Prunes pendingCaches to cacheIds still in the pool, but only when the pool is non-empty;
        // an empty pool leaves it untouched.
        val newList = AHighEcpmPool.instance.getLoadedCaches()
        if(newList.isNotEmpty()) {
            val del = sortedSetOf<ValidCache>()
            for(cache in pendingCaches) {
                if(newList.none { it.cacheId == cache.cacheId }) {
                    del.add(cache)
                }
            }
            pendingCaches.removeAll(del)
        }

        when {
            pendingCaches.isNotEmpty() -> {
                // Consumes the first pending cache; the caller learns only that one existed.
                pendingCaches.pollFirst()
                return true
            }
            // With nothing pending, true means some loaded cache passes the range rule, even
            // though nothing was queued or removed.
            newList.isNotEmpty() -> {
                for(it in newList) {
                    // The lookup takes no cache argument, so a null index skips every cache and
                    // the method returns false.
                    val dramaIndex = DataCenter.getInstance().getDramaIndexByCache() ?: continue

                    val isHigh = ValueRangeChecker.isValueAllowed(
                        dramaIndex.highEcpmJudgeList,
                        dramaIndex.highEcpmComparePre,
                        it.ecpm.toString()
                    )
                    if(isHigh) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun startWatchBigVideo(
        activity: Activity,
        cache: ValidCache,
        page: Int,
        size: Int,
        callback: (red: String?) -> Unit
    ) {
        // The ad is shown as soon as it loads, then a scan runs, which returns early if paused or
        // busy.
        adLoader.setListener(object : AdListener2() {
             override fun onAdLoaded() {
                 super.onAdLoaded()
                 adLoader.showWithTip(
                     activity,
                     StringDecoder.decode(byteArrayOf(), byteArrayOf())
                 )
                 checkScanRedPacked(false)
             }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                callback(null)
            }

             override fun onAdClosed() {
                 super.onAdClosed()

                 // A size of 0 is sent as 1; the result is ignored and callback is given null.
                 DataCenter.getInstance().requestInfoText(
                     page,
                     if(size == 0) 1 else size,
                     1,
                     { _ -> callback(null) }
                 )
             }
        })

        adLoader.loadDefault()
    }

    fun startScanRedPacked() {
        // The lambda is created once and reused so stop can remove the same instance from the
        // pool.
        if(adListener == null) {
            adListener = {
                checkScanRedPacked(false)
            }
        }
        adListener?.let { AHighEcpmPool.instance.addListener(it) }
        // Clears busy so a scan still waiting on a completion function cannot block the restart.
        busy = false
        scheduleScan()
        AHighEcpmPool.instance.startLoad()
    }

    /**
     * Scans now and queues one more scan after 60 s; the runnable does not re-post itself, so
     * later scans come from pool events, resume, an ad load or the 10 s completion post.
     */
    private fun scheduleScan() {
        checkScanRedPacked(false)
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanIntervalMs)
    }

    private fun isPending(id: String): Boolean {
        return pendingCaches.any { it.cacheId == id }
    }

    private fun isShown(id: String): Boolean {
        return shownCaches.any { it.cacheId == id }
    }

    fun stop() {
        // Only the listener is removed; any posted scan, and both sets, stay in place.
        adListener?.let { AHighEcpmPool.instance.removeListener(it) }
        paused = false
        busy = false
    }

    fun pause() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    fun resume() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        // Posts a fresh lambda rather than the shared runnable, so a scan's removeCallbacks does
        // not cancel it and each resume queues its own scan.
        scheduledScanning.postDelayed({
            checkScanRedPacked(false)
        }, 10000)
    }

    fun setOnCacheFound(onCacheFound: ((ValidCache) -> Unit)?) {
        this.onCacheFound = onCacheFound
    }

    fun getOnCacheFound(): ((ValidCache) -> Unit)? {
        return onCacheFound
    }

    fun setListChangedCallback(callback: ((Set<ValidCache>) -> Unit)?) {
        this.listChangedCallback = callback
    }

    fun getListChangedCallback(): ((Set<ValidCache>) -> Unit)? {
        return listChangedCallback
    }

    fun setScanCallback(callback: ProgressTracker2<in Boolean, in ValidCache, in Function0<Unit>, Unit>?) {
        this.scanCallback = callback
    }

    fun getScanCallback(): ProgressTracker2<in Boolean, in ValidCache, in Function0<Unit>, Unit>? {
        return scanCallback
    }

    /**
     * openImmediately is only passed through to scanCallback.
     */
    fun checkScanRedPacked(openImmediately: Boolean = false) {
        // Cancels the queued scan even when this call then returns early for paused or busy, so no
        // retry happens until another trigger.
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        if(paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if(busy) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val newList = AHighEcpmPool.instance.getLoadedCaches()
        if(newList.isNotEmpty()) {
            // Reports only the first loaded cache not yet taken, once per scan, before any
            // filtering.
            for(cache in newList) {
                val id = cache.cacheId
                if(isShown(id)) {
                    continue
                }
                onCacheFound?.invoke(cache)
                break
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newList
            // 删除无效缓存
            val del = sortedSetOf<ValidCache>()
            for(cache in pendingCaches) {
                if(newList.none { it.cacheId == cache.cacheId }) {
                    del.add(cache)
                }
            }
            pendingCaches.removeAll(del)

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for(cache in newList) {
                val id = cache.cacheId
                // An already-pending cache only re-reports the list.
                if(isPending(id)) {
                    listChangedCallback?.invoke(pendingCaches)
                    continue
                }

                val cost = cache.ecpm
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cost
                // Ends the whole loop, not just this cache, when the first pending entry's ecpm is
                // at least this one's: first pending 200 and cost 150 stops the scan.
                if(pendingCaches.isNotEmpty()) {
                    val minimum = pendingCaches.first().ecpm
                    if(minimum >= cost) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }
                }

                // A null index skips each remaining cache in turn.
                val dramaIndex = DataCenter.getInstance().getDramaIndexByCache() ?: continue

                val isHigh = ValueRangeChecker.isValueAllowed(
                    dramaIndex.highEcpmJudgeList,
                    dramaIndex.highEcpmComparePre,
                    cache.ecpm.toString()
                )
                if(!isHigh){
                    continue
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cost
                // At most one cache is taken per scan: it is recorded, busy is set and the method
                // returns.
                pendingCaches.add(cache)
                shownCaches.add(cache)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                listChangedCallback?.invoke(pendingCaches)
                busy = true
                scanCallback?.invoke(
                    openImmediately,
                    cache
                ) {
                    // Clears busy and queues the shared runnable for 10 s, so scanning resumes
                    // after the caller finishes.
                    busy = false
                    scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                    scheduledScanning.postDelayed(scheduledScanningRunnable, 10000)
                }
                return
            }
        } else {
            // An empty pool empties pendingCaches here, unlike in pollNextCache.
            pendingCaches.clear()
        }
        // Reached whenever no cache was taken, so listeners hear the current list at the end of
        // every scan that was not stopped by paused or busy.
        listChangedCallback?.invoke(pendingCaches)
    }

}
