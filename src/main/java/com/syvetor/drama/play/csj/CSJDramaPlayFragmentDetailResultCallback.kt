/*
 * Handles the episode picked from the drama detail view. It signals loading, reports play end with
 * the fragment's module data and posts RefreshEvent(1). Then, for a non-null episode, it passes a
 * locked episode to onRewardReceived and shows the dialog for an unlocked one. The user-group
 * check decides whether a locked episode also moves the widget to its index.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent

/**
 * 短剧详情结果回调
 *
 * 功能: 持有 CSJDramaPlayFragment.this 和 dramaItem 两个变量.
 *       Function1<DramaItem.Episode, Unit> 接口的 Lambda 实现, 触发时:
 *         1. 回调 dramaPlayCallBack.onLoadingShown()
 *         2. 上报事件 (DramaTrackReporter.trackPlayEnd)
 *         3. 发送 RefreshEvent(1)
 *         4. 根据用户组判断后续行为:
 *            - hasUserId 为 true: 先切换到该集, 已锁定则回调 onRewardReceived(),
 *              否则回调 onDialogShown()
 *            - 否则: 已锁定则回调 onRewardReceived(),
 *              否则切换到该集并回调 onDialogShown()
 */
class CSJDramaPlayFragmentDetailResultCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(p1: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onLoadingShown()
        DramaTrackReporter.trackPlayEnd(
            dramaItem, fragment.moduleName, fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(RefreshEvent(1))
        // When hasUserId is true, the widget switches to the episode's index even if the episode
        // is locked; in the other branch only an unlocked episode switches.
        if (UserGroupTestManager.getInstance().hasUserId()) {
            // A null episode stops here after the report and refresh event have already been sent;
            // the else branch also skips null, with the same effect.
            if (p1 == null) {
                return
            }
            fragment.gzDPWidget?.setCurrentDramaIndex(p1.index.toInt())
            var locked = p1.locked
            if (locked) {
                fragment.dramaPlayCallBack?.onRewardReceived(p1)
            } else {
                fragment.dramaPlayCallBack?.onDialogShown()
            }
        } else if (p1 != null) {
            var locked = p1.locked
            if (locked) {
                fragment.dramaPlayCallBack?.onRewardReceived(p1)
            } else {
                fragment.gzDPWidget?.setCurrentDramaIndex(p1.index.toInt())
                fragment.dramaPlayCallBack?.onDialogShown()
            }
        }

    }
}
