/*
 * Every invocation posts RefreshEvent(1) on the default EventBus, whatever positions the dismissed
 * dialog passes, so subscribers resume refreshing.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.RefreshEvent
import unnamed.UserInfo2

/**
 * 看完整部剧后加券成功弹窗被关闭：恢复页面刷新
 */
class AddMovieTicketByOverSuccessCancel(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo2
) : BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        EventBus.getDefault().post(RefreshEvent(1))
    }
}
