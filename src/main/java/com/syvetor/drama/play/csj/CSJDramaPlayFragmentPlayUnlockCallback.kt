package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

/**
 * 播放解锁回调
 *
 * 功能: 持有 CSJDramaPlayFragment.this, dramaItem, int current 三个变量.
 *       Function1<Integer, Unit> 接口的 Lambda 实现, 触发时:
 *         1. 将当前集加入 hasUnLockList
 *         2. 将 dramaItem.playIndex 对应集的 locked 设为 false
 *         3. 上报事件 (DramaTrackReporter.trackStartPlay)
 *         4. 回调 dramaPlayCallBack.onDurationUpdated(current)
 */
class CSJDramaPlayFragmentPlayUnlockCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        dramaItem.playIndex?.let {
            dramaItem.getEpisode(it.toInt())?.locked = false
        }
        DramaTrackReporter.trackStartPlay(
            dramaItem,
            fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onDurationUpdated(current)
    }
}
