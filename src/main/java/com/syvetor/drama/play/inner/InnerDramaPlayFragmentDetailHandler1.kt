/*
 * Handles an episode picked from the detail view. It shows loading, reports play end for the
 * drama, and resumes the video when no episode came back. The branch taken depends on whether the
 * user group manager has a user id. With an id, a non-null episode always starts playing before
 * its locked flag is checked. Without one, a locked episode only raises the reward callback and is
 * not played.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTrackReporter

class InnerDramaPlayFragmentDetailHandler1(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onLoadingShown()
        DramaTrackReporter.trackPlayEnd(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        if (episode == null) {
            fragment.resumeVideo()
        }
        if (UserGroupTestManager.getInstance().hasUserId()) {
            if (episode != null) {
                // 取消之前的回调
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.playEpisode(episode.index)
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onRewardReceived(episode)
                } else {
                    fragment.dramaPlayCallBack?.onDialogShown()
                }
            }
        } else {
            if (episode != null) {
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onRewardReceived(episode)
                } else {
                    // Clears every pending message on the resume/pause handler before switching,
                    // so no earlier posted action runs against the new episode.
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.playEpisode(episode.index)
                    fragment.dramaPlayCallBack?.onDialogShown()
                }
            }
        }
    }
}
