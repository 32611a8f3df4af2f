/*
 * On each call, looks up the activity's drama_balance_view by id and returns it typed as a
 * BalanceViewListener.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.BalanceViewListener

/** Finds the BalanceViewListener drama_balance_view. */
class DramaBalanceViewProvider(private val activity: DramaPlayActivity) : () -> BalanceViewListener {
    override fun invoke(): BalanceViewListener =
        activity.findViewById(R.id.drama_balance_view)
}
