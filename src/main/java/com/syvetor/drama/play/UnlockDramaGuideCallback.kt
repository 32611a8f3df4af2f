/*
 * When the callback receives two ecpm values, it records a pop-show tracking event and copies the
 * values, plus optional balance strings, into two unlock dialogs on the activity. It then wires
 * each dialog's buttons to shared runnables. The video-unlock runnable serves dialog2's double
 * button and dialog3's open button, while dialog2's open and dialog3's double buttons run a splash
 * unlock after a fast ad config request. That request's callback and the config request made at
 * the end of invoke share one BooleanRef. The companion's watchKPUnlock adds a movie ticket
 * through the presenter, choosing the path from the red pocket code.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.play.CanNotUserMovieTicketUserLambda.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketUserLambda.Companion.watchVideoUnlock1102
import kotlin.jvm.internal.Ref
import unnamed.AppUsageStore
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * The constructor values are captured by every runnable built in invoke, so whichever dialog
 * button fires later acts on this episode and these balance strings.
 */
class UnlockDramaGuideCallback(
    private val activity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode,
) : BiCallback<Double, Double, Unit> {
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        val trackData =  DramaTrackReporter.TrackData()
        val index = DataCenter.getInstance().getDramaIndexByCache()
        val times = index?.userStatisticalData?.totalAddTicketTimes

        trackData.apply {
            dramaItem = activity.dramaItem
            moduleName = activity.moduleName
            moduleOrder = activity.moduleOrder
            searchKeywords = activity.searchKeywords
            popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            popButton = ""
            popVisible = false
            // Missing statistics count as one, so null gives popType 2 and three earlier ticket
            // additions give 4.
            popType = (times ?: 1) + 1
        }
        // Kept on the activity so the click handler below can report a click against this show
        // event; it is cleared there, so only the first click is reported.
        activity.lastUnlockDramaDialog2ShowTrack50Data = trackData
        DramaTrackReporter.trackPopShow(trackData)
        // Both dialogs first get the raw values; the branch below may overwrite them for the one
        // dialog matching the code.
        activity.unlockDramaDialog2.kpEcpm = kpEcpm
        activity.unlockDramaDialog2.jlEcpm = jlEcpm

        activity.unlockDramaDialog3.kpEcpm = kpEcpm
        activity.unlockDramaDialog3.jlEcpm = jlEcpm

        val code = DataCenter.getInstance().getRedPocketCount()
        addBalance?.let {
            val upGradeEcpm = addBalanceHalf

            when {
                UserUtil.isCode1102(code) -> {
                    activity.unlockDramaDialog2.addBalance = it
                    activity.unlockDramaDialog2.addBalanceHalf = upGradeEcpm
                    if (upGradeEcpm != null) {
                        activity.unlockDramaDialog2.kpEcpm = upGradeEcpm.toDouble()
                    }
                    activity.unlockDramaDialog2.jlEcpm = it.toDouble()
                }

                UserUtil.isCode1104(code) -> {
                    activity.unlockDramaDialog3.addBalance = it
                    activity.unlockDramaDialog3.addBalanceHalf = upGradeEcpm
                    if (upGradeEcpm != null) {
                        activity.unlockDramaDialog3.kpEcpm = upGradeEcpm.toDouble()
                    }
                    activity.unlockDramaDialog3.jlEcpm = it.toDouble()
                }
            }
        }
        val playUnLockRunnable = Runnable {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.apply {
                val extendedTrackData = DramaTrackReporter.ExtendedTrackData(this)
                extendedTrackData.popInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackPopClick(extendedTrackData)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }

            // The code is read again at click time, so this choice follows its value when the
            // button is pressed.
            val code = DataCenter.getInstance().getRedPocketCount()
            if (UserUtil.isCode1102(code) || UserUtil.isCode1104(code)) {
                watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
        }
        activity.unlockDramaDialog2.doubleRunnable = playUnLockRunnable
        activity.unlockDramaDialog3.openRunnable = playUnLockRunnable
        // Shared flag between the splash-unlock callback and the final config callback
        val unlockHandled = Ref.BooleanRef()
        // Unlike the click handler above, this runnable passes the code read once in invoke.
        val kpUnlockRunnable = Runnable {
            DataCenter.getInstance().getFastAdConfig(
                WatchKpUnlockRunnable(
                    unlockHandled,
                    activity,
                    code,
                    addBalance,
                    unLockEpisode,
                    kpEcpm,
                    addBalanceHalf
                )
            )
        }
        activity.unlockDramaDialog2.openRunnable = kpUnlockRunnable
        activity.unlockDramaDialog3.doubleRunnable = kpUnlockRunnable

        val closeRunnable = Runnable {
            // On the first episode, a user with no recorded or unknown ticket additions goes
            // straight to the splash unlock, and anyone else leaves the screen. Other episodes
            // fetch fresh statistics and let CloseUnlockCallback decide.
            if (unLockEpisode.index != null && unLockEpisode.index == 1) {
                val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
                if ((dramaIndex?.userStatisticalData?.totalAddTicketTimes ?: 0) == 0 ) {
                    watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                } else {
                    activity.onBackPressed()
                }
            } else {
                DataCenter.getInstance().requestUserStatisticalData(CloseUnlockCallback(activity,unLockEpisode))
            }
        }

        activity.unlockDramaDialog2.closeRunnable = closeRunnable
        activity.unlockDramaDialog3.closeRunnable = closeRunnable

        // This config request starts as soon as invoke runs, without waiting for any button, and
        // shares unlockHandled with the splash-unlock runnable.
        DataCenter.getInstance().getFastAdConfig(
            UnlockDramaGuideFallback(
                unlockHandled,
                activity,
                unLockEpisode
            )
        )
    }

    companion object {
        fun watchKPUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            unLockEpisode: DramaItem.Episode,
            addBalanceHalf: String?,
        ) {
            // Without a drama item it returns before any loading indicator is shown.
            val dramaItem = activity.dramaItem ?: return
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logSeparator = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adSourceType = AInfoAdSourceType.SPLASH
            // Built but not used further
            val adLog = logPrefix + kpEcpm + logSeparator + adSourceType + ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The record is updated before dayCount is read into the usage text.
            AppUsageStore.updateRecord()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val usageLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppUsageStore.dayCount
            // The loading indicator is not dismissed in this method; each branch passes its own
            // callback to the asynchronous presenter or config call instead.
            activity.showLoading("")
            val code = DataCenter.getInstance().getRedPocketCount()
            // For codes other than 1102 or 1104, a positive kpEcpm is sent as the ticket value,
            // and zero or a negative value fetches the unlock config instead. For 1102 or 1104,
            // the ticket call always carries addBalanceHalf and kpEcpm. Each presenter cast throws
            // ClassCastException if the presenter is not a DramaPlayPresenter.
            if (!UserUtil.isCode1102(code) && !UserUtil.isCode1104(code)) {
                if (kpEcpm > 0.0) {
                    (activity.presenter as DramaPlayPresenter).addMovieTicketSimple(
                        dramaItem,
                        dramaItem.currentNo,
                        unLockEpisode.index,
                        kpEcpm.toString(),
                        adSourceType.type,
                        WatchKpUnlockHideLoading(activity)
                    )
                } else {
                    DataCenter.getInstance().fetchUnlockConfig(
                        WatchKpUnlockAdCallback(activity, dramaItem, unLockEpisode)
                    )
                }
            } else {
                (activity.presenter as DramaPlayPresenter).addMovieTicketWithCallback(
                    dramaItem,
                    dramaItem.currentNo,
                    unLockEpisode.index,
                    addBalanceHalf,
                    kpEcpm.toString(),
                    adSourceType.type,
                    WatchKpUnlockHideLoading2(activity)
                )
            }
        }
    }
}
