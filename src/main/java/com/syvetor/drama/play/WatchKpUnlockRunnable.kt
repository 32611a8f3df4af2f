/*
 * Continues the unlock flow once a fast ad config arrives, which may be null. A shared
 * Ref.BooleanRef chooses the path. When it is set, the video-watch unlock runs; codes 1102 and
 * 1104 use the 1102 variant with addBalance. Otherwise the KP unlock runs with kpEcpm and
 * addBalanceHalf. Both paths first report a pop click for any cached unlock-dialog track data and
 * then clear it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.play.CanNotUserMovieTicketUserLambda.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketUserLambda.Companion.watchVideoUnlock1102
import com.syvetor.drama.play.UnlockDramaGuideCallback.Companion.watchKPUnlock
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfileData

class WatchKpUnlockRunnable(
    private val checkWatchVideoRef: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String?,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String?
) : (UserProfileData.FastAdConfig?) -> Unit {
    override fun invoke(config: UserProfileData.FastAdConfig?) {
        // The flag is read when the callback runs, not when it is built, so a change its owner
        // makes after construction still decides the path.
        if (checkWatchVideoRef.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let { cachedData ->
                val extendedData = DramaTrackReporter.ExtendedTrackData(cachedData)
                extendedData.popInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackPopClick(extendedData)
                // The cached data is cleared after reporting, so a later callback does not report
                // the same show again.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Unlike the flag, withdrawGuideTest is fixed at construction, so this check uses the
            // code captured when the runnable was built.
            if (UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)) {
                watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
            // Returning here keeps the KP unlock below from also running after a video-watch
            // unlock.
            return
        }
        activity.lastUnlockDramaDialog2ShowTrack50Data?.let { cachedData ->
            val extendedData = DramaTrackReporter.ExtendedTrackData(cachedData)
            extendedData.popInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackPopClick(extendedData)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
    }
}
