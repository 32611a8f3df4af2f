/*
 * Keeps a single shared pool that loads one high-ecpm ad at a time. Each loaded ad is kept in a
 * set ordered by ecpm, then id, and every listener is told about it. When an ad is closed, the
 * entries for its controller leave the set. A failed load only frees the pool for the next
 * startLoad.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AdListener2
import unnamed.StringDecoder
import java.util.TreeSet

/**
 * 高价短剧广告池：加载高价位的广告并留住已加载的，加载好一条就告诉监听者
 */
class AHighEcpmPool private constructor() {
    companion object {
        val instance: AHighEcpmPool by lazy { AHighEcpmPool() }
    }

    /**
     * The order comes from ValidCache.compareTo, by ecpm and then by cacheId.
     */
    private val loaded = TreeSet<ValidCache>()
    private val listeners = LinkedHashSet<(AHighEcpmDramaA) -> Unit>()
    private var loading = false

    /** 已加载、可展示的广告，按 eCPM 从低到高 */
    fun getLoadedCaches(): Set<ValidCache> = TreeSet(loaded)

    fun addListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.remove(listener)
    }

    /** 加载一条高价位广告 */
    fun startLoad() {
        // A call made while a load is running returns at once, so at most one load is in flight.
        if (loading) return
        loading = true
        val controller = AdController(AdConfig().also {
            it.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        controller.setListener(object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                loading = false
                // When the ad info gives no id, the controller's hash code is used as the cache
                // id.
                val ad = AHighEcpmDramaA(controller, controller.getAdInfo()?.getAdId() ?: controller.hashCode().toString())
                loaded.add(ad)
                // The listeners are copied first, so a listener can remove itself while being
                // notified.
                listeners.toList().forEach { it(ad) }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                loading = false
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Matches by controller identity, so only the closed ad's entries are dropped.
                loaded.removeAll { it is AHighEcpmDramaA && it.controller === controller }
            }
        })
        controller.loadDefault()
    }
}
