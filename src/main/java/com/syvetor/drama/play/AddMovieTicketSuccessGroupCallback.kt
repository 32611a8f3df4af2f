/*
 * Splits a two-value result into the experiment group, which goes to
 * AddMovieTicketSuccessStatsCallback's constructor, and the red-pocket flag, which goes to its
 * invoke. Every other held value is handed over as is. A new handler is built for each result, so
 * nothing carries between calls.
 */
package com.syvetor.drama.play

import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.UserInfo2
import unnamed.UserProfileData

/**
 * 加券成功：拿到新用户红包判断和所在实验组后，按组处理加券成功弹窗
 */
class AddMovieTicketSuccessGroupCallback(
    private val userStatistics: UserProfileData.UserStatistics,
    private val movieTicketBalanceBean: UserInfo2,
    private val key: String,
    private val dialog: AnimationDialog3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(show: Boolean, group: Int) {
        AddMovieTicketSuccessStatsCallback(
            userStatistics,
            group,
            movieTicketBalanceBean,
            key,
            dialog,
            activity,
            episode,
            successDialogRunnable
        ).invoke(show)
    }
}
