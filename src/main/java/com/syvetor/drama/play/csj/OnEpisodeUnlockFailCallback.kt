package com.syvetor.drama.play.csj

import unnamed.DramaItem

/**
 * 选集弹窗的解锁失败回调；弹窗的分组切换不带解锁结果，这里不转发
 */
abstract class OnEpisodeUnlockFailCallback : () -> Unit {
    abstract fun onEpisodeUnloadFail(dramaItem: DramaItem?, episode: DramaItem.Episode?, code: Int)

    override fun invoke() {
    }
}
