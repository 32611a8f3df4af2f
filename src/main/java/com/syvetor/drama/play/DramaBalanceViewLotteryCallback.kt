/*
 * Once invoked, adds a fresh DramaBalanceView1 into balanceView and registers that same child as
 * balanceView's listener.
 */
package com.syvetor.drama.play

import android.content.Context
import unnamed.BiCallback

/**
 * 查过抽奖与等级提现的开关后，放入普通模式的余额控件
 */
class DramaBalanceViewLotteryCallback(
    private val balanceView: DramaBalanceView,
    private val context: Context
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        balanceView.addView(DramaBalanceView1(context).apply {
            balanceView.listener = this
        })
    }
}
