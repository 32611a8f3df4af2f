/*
 * Decides, after an award, whether the user's balance has just crossed a withdrawal threshold. It
 * compares the pre-award balance the caller passes with the balance info DataCenter returns. Both
 * methods call back with the crossing result, the threshold used and the user's withdraw info. One
 * checks the configured minimum for withdrawing everything; the other checks the general minimum,
 * using values formatted by DataCenter.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.ProgressTracker2
import unnamed.StringDecoder
import unnamed.UserProfileData

object WithdrawUtil {
    val hiddenLabel = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())

    fun isReachAllMoneyWithdrawThreshold(
            beforeAwardBalance: Double,
            callback: ProgressTracker2<Boolean, Double, UserProfileData.BalanceInfo.UserWithdrawInfo?, Unit>) {
        DataCenter.getInstance().getBalanceInfo {
          // With no withdraw info or no configured minimum, the threshold is 0.0, so a
          // non-negative pre-award balance never counts as crossing it.
          var configMinAllWithdrawMoney = if (it.userWithdrawInfo?.configMinAllWithdrawMoney != null) {
            it.userWithdrawInfo.configMinAllWithdrawMoney.toDouble()
          } else {
            0.00
          }
          // Debug text, built but not logged
          val balanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance +
                  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configMinAllWithdrawMoney +
                  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance
          // True only on the crossing itself. With threshold 10.0, a balance of 8.5 before and
          // 10.2 now gives true; 10.5 before gives false even though the balance is still above
          // the threshold.
          if (beforeAwardBalance < configMinAllWithdrawMoney && it.balance >= configMinAllWithdrawMoney) {
            callback.invoke(true, configMinAllWithdrawMoney, it.userWithdrawInfo)
          } else{
            callback.invoke(false, configMinAllWithdrawMoney, it.userWithdrawInfo)
          }
        }
    }

    fun isReachWithdrawThreshold(
            beforeAwardBalance: Double,
            callback: ProgressTracker2<Boolean, Double, UserProfileData.BalanceInfo.UserWithdrawInfo?, Unit>) {
        DataCenter.getInstance().getBalanceInfo {
            val beforeBalanceStr = DataCenter.getInstance().formatPriceSign(it, beforeAwardBalance.toString())
            val afterBalanceStr = DataCenter.getInstance().formatPriceSign(it, it.balance.toString())
            // Debug text, built but not logged
            val balanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeBalanceStr +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.withdrawMinMoney +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + afterBalanceStr
            // Same crossing rule as the all-money check, but against withdrawMinMoney; for
            // example, a minimum of 1.0 with 0.8 before and 1.3 after gives true.
            if (beforeBalanceStr.toDouble() < it.withdrawMinMoney && afterBalanceStr.toDouble() >= it.withdrawMinMoney) {
                callback.invoke(true, it.withdrawMinMoney, it.userWithdrawInfo)
            } else{
                callback.invoke(false, it.withdrawMinMoney, it.userWithdrawInfo)
            }
        }
    }
}
