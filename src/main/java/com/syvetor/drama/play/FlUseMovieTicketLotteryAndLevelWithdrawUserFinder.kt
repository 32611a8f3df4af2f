/*
 * Looks up the ViewGroup fl_use_movie_ticket_lotteryAndLevelWithdraw_user in the activity through
 * findViewById on every invocation, without caching it.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

class FlUseMovieTicketLotteryAndLevelWithdrawUserFinder(private val activity: DramaPlayActivity) :
    () -> ViewGroup {
    override fun invoke(): ViewGroup {
        return activity.findViewById(R.id.fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }
}
