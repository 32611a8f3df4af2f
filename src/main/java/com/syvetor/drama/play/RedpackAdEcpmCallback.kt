/*
 * Reports the ecpm of a cached ad along with the activity's drama item, module name, module order
 * and search keywords, which are read fresh on each call.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTrackReporter

/**
 * 上报缓存中的广告 ECPM。
 */
internal class RedpackAdEcpmCallback(private val activity: DramaPlayActivity) : (ValidCache) -> Unit {
    override fun invoke(cache: ValidCache) {
        DramaTrackReporter.trackAdEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, cache.ecpm)
    }
}
