/*
 * Waits for the dialog, then asks DataCenter for the user's statistics. It hands every captured
 * argument to AddMovieTicketSuccessStatsRequest, which later sets up and shows that dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.UserInfo2

class AddMovieTicketSuccessDialogCallback(
    private val movieTicketBalanceBean: UserInfo2,
    private val key: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>
) : Function1<AnimationDialog3, Unit> {
    /**
     * The dialog is not shown here. Showing happens only after DataCenter delivers the statistics
     * to the request object built below.
     */
    override operator fun invoke(dialog: AnimationDialog3) {
        DataCenter.getInstance().requestUserStatisticalData(AddMovieTicketSuccessStatsRequest(movieTicketBalanceBean, key, dialog, activity, episode, successDialogRunnable))
    }
}
