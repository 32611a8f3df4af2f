/*
 * Called with the fast-ad config, this picks one of two unlock dialogs for the episode from the
 * red pocket count and records in checkWatchVideoRef whether checkWatchVideo passed. When it
 * passes, the dialog opens through show2, otherwise through show; the mapping from count to dialog
 * is the same in both branches. The ref is a holder shared with the caller, which can read the
 * decision after this returns.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import com.syvetor.drama.play.CanNotUserMovieTicketUserLambda.Companion.checkWatchVideo
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfileData

class UnlockDramaGuideFallback(
    private val checkWatchVideoRef: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfileData.FastAdConfig?) -> Unit {
    override fun invoke(config: UserProfileData.FastAdConfig?) {
        // Read once, so both branches and every check below test the same value.
        val withdrawGuideTest = DataCenter.getInstance().getRedPocketCount()
        val checkWatchVideo = checkWatchVideo(config)
        if (checkWatchVideo) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideoRef.element = true
            when {
                // The first matching check wins: isCode11, isCode12, isCode1104 and isCode2001
                // lead to unlockDramaDialog3, while isCode1102 and everything else lead to
                // unlockDramaDialog2.
                UserUtil.isCode11(withdrawGuideTest) || UserUtil.isCode12(withdrawGuideTest) ->
                    activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)

                UserUtil.isCode1102(withdrawGuideTest) -> activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
                UserUtil.isCode1104(withdrawGuideTest) -> activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
                UserUtil.isCode2001(withdrawGuideTest) -> activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
                else -> activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
            // Returning here keeps the show branch below from opening a second dialog.
            return
        }
        // checkWatchVideo is false here, so this clears the ref, overwriting any true left by an
        // earlier call.
        checkWatchVideoRef.element = checkWatchVideo
        when {
            UserUtil.isCode11(withdrawGuideTest) || UserUtil.isCode12(withdrawGuideTest) ->
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)

            UserUtil.isCode1102(withdrawGuideTest) -> activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            UserUtil.isCode1104(withdrawGuideTest) -> activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            UserUtil.isCode2001(withdrawGuideTest) -> activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            else -> activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
        }
    }
}
