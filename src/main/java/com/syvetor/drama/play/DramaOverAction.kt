/*
 * The finished drama is stored on the activity first, so it is already set when
 * DramaPlayCallbackImpl.onDramaOver runs.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 短剧播放结束：取到用户模式后记下当前短剧并弹出“剧集已看完”弹窗
 */
class DramaOverAction(
    private val dramaItem: DramaItem,
    private val activity: DramaPlayActivity
) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        activity.dramaItem = dramaItem
        DramaPlayCallbackImpl.onDramaOver(activity)
    }
}
