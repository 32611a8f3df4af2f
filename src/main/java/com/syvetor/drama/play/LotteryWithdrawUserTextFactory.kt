/*
 * Looks up the activity's TextView by resource id on every invoke instead of caching it.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class LotteryWithdrawUserTextFactory(
    private val activity: DramaPlayActivity,
): () -> TextView {
    override fun invoke(): TextView {
        return activity.findViewById(R.id.tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }
}
