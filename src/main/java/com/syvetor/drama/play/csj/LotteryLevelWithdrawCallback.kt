package com.syvetor.drama.play.csj

import unnamed.BiCallback

/**
 * 抽奖与等级提现的开关回调
 */
abstract class LotteryLevelWithdrawCallback : BiCallback<Boolean, Int, Unit> {
    abstract fun onLotteryLevelWithdrawCallback(hadLottery: Int, showLevelWithdraw: Int, isLotteryBanner: Int)

    override fun invoke(p1: Boolean, p2: Int) {
        onLotteryLevelWithdrawCallback(if (p1) 1 else 0, p2, 0)
    }
}
