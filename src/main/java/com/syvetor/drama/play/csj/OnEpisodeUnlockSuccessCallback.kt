package com.syvetor.drama.play.csj

import unnamed.DramaItem

/**
 * 选集弹窗的解锁成功回调；弹窗的观影券区域点击不带解锁结果，这里不转发
 */
abstract class OnEpisodeUnlockSuccessCallback : () -> Unit {
    abstract fun onEpisodeUnlockSuccess(dramaItem: DramaItem, episode: DramaItem.Episode?)

    override fun invoke() {
    }
}
