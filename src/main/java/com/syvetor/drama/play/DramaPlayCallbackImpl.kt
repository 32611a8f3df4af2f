/*
 * Handles the play view's callbacks for the play activity. Status callbacks show or hide the
 * lock-episode icon and write onVideoStatus: onVideoStatusChanged writes 0, while progress, count
 * and play-state changes write 1. onPlayComplete later reads that value to choose which
 * RefreshEvent code it posts on the default EventBus. Unlock, reward, duration and item-change
 * callbacks pass DataCenter a callback object holding the activity and the episode, duration or
 * item, so their results are handled there. Loading, dialog and error callbacks pause or resume
 * red packet scanning.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.RefreshEvent
import unnamed.StringDecoder

class DramaPlayCallbackImpl(private val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayViewCallback {

    companion object {
        // Entry point for the drama-over callback to show the dialog
        fun onDramaOver(activity: DramaPlayActivity) {
            showDramaOverDialog(activity)
        }

        /**
         * Navigates with ARouter to the decoded path with one string extra, then finishes the
         * activity so the play screen closes behind the new page.
         */
        private fun goToRouteAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).navigation()
            activity.finish()
        }

        /**
         * Posts RefreshEvent(0), then sets both runnables before show() so the dialog's actions
         * are in place when it appears. Close posts RefreshEvent(1); open navigates away and
         * finishes the activity.
         */
        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            EventBus.getDefault().post(RefreshEvent(0))
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postCloseEvent() }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                goToRouteAndFinish(
                    activity
                )
            }
            activity.dramaOverDramaDialog.show()
        }

        private fun postCloseEvent() {
            EventBus.getDefault().post(RefreshEvent(1))
        }
    }

    override fun onDramaItemChanged(dramaItem: DramaItem) {
        // The new item goes only into DramaOverAction here; the activity's dramaItem field is
        // updated by onDramaSelected instead.
        DataCenter.getInstance()
            .getUserMode2(DramaOverAction(dramaItem, activity))
    }

    override fun onLoadingShown() {
        activity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun onDramaSelected(dramaItem: DramaItem) {
        activity.dramaItem = dramaItem
    }

    override fun onVideoStatusChanged(videoStatus: Int) {
        // Status 0 goes with a visible lock icon; with it, onPlayComplete posts RefreshEvent(1)
        // rather than calling showAOnPause.
        activity.ivDramaPlayLockEpisode.visibility =
            View.VISIBLE

        activity.onVideoStatus = 0

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onProgressChanged(progress: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE

        activity.onVideoStatus = 1

        EventBus.getDefault().post(RefreshEvent(1))

        // If the cached index, its statistics or the count is null, the == 0 check is false, so
        // nothing is tracked.
        val drama = DataCenter.getInstance().getDramaIndexByCache()
        // Track only while no episode has been viewed yet
        if (drama?.userStatisticalData?.totalViewEpisode == 0) {
            DramaTracker.trackDramaItemEvent(activity.dramaItem)
        }
    }

    /**
     * Scanning stays paused until resumeScanRedPacked runs, which happens in onLoadingShown, in
     * onPlayError and at the end of the ticket animation.
     */
    override fun onDialogShown() {
        activity.pauseScanRedPacked()
    }

    override fun onUnlockClicked(episode: DramaItem.Episode) {
        // The refresh result is handled by ShowAdIfNeededCallback, which gets the activity and the
        // episode.
        DataCenter.getInstance().requestRefresh(
            ShowAdIfNeededCallback(
                activity,
                episode
            )
        )
    }

    override fun onCountChanged(count: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility =
            View.INVISIBLE
        activity.onVideoStatus = 1

    }

    override fun onRewardReceived(episode: DramaItem.Episode) {
        DataCenter.getInstance().requestRefresh(
            CheckUseMovieTicketCallback(
                activity,
                episode
            )
        )
    }

    override fun onPlayComplete() {

        // Reads the status last written by the other callbacks. A value of 0 posts
        // RefreshEvent(1). A value of 1 posts RefreshEvent(0) and calls showAOnPause on the
        // presenter. Any other value does nothing.
        when (activity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(RefreshEvent(1))
            }

            1 -> {
                EventBus.getDefault()
                    .post(RefreshEvent(0))
                activity.presenter.showAOnPause(activity)
            }
        }
    }

    override fun onIndexChanged(index: Int) {
        activity.ivDramaPlayLockEpisode.visibility =
            View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onPlayError() {
        activity.hideLoading()
        activity.resumeScanRedPacked()
    }

    override fun onPlayStateChanged(playState: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility =
            View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onDurationUpdated(duration: Int) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw(
            ViewDramaCallFinishWrapperCallback(
                activity,
                duration
            )
        )
    }
}
