/*
 * Finds the stair whose inclusive current-balance range contains the user's balance, then reports
 * an amount to add and, when a divisor is configured, that amount divided by it. The callback gets
 * both strings for the first matching stair, or two nulls when there is no stair config, no stair
 * list or no match.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random
import unnamed.BiCallback
import unnamed.UserProfileData

/**
 * 按当前金币所在阶梯计算可领取的金币数及对应金额
 */
class AddBalanceLambda(
        private val callback: BiCallback<String?, String?, Unit>,
        private val center: DataCenter
) : (UserProfileData.BalanceInfo) -> Unit{
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        balanceInfo.balanceStairConfig?.let { balanceStairConfig ->
            balanceStairConfig.stairConfigs?.let { stairConfigs ->
                val balance = BigDecimal(balanceInfo.balance)
                for (stairConfig in stairConfigs) {
                    // Both bounds are inclusive and the first match wins, so with stairs 0–100 and
                    // 100–200 a balance of 100 uses the first.
                    if (balance >= BigDecimal(stairConfig.currBalanceMin) && BigDecimal(stairConfig.currBalanceMax) >= balance) {

                        var addBalanceMin = BigDecimal(stairConfig.addBalanceMin)
                        val addBalanceMax = BigDecimal(stairConfig.addBalanceMax)
                        if (addBalanceMin.compareTo(addBalanceMax) != 0) {
                            // 初始化获取多少小数位数
                            val scale = DataCenter.convertDecimal(center,addBalanceMin)
                            // nextDouble lies in [0,1), so a min of 1, a max of 3 and a draw of
                            // 0.5 give 2, rounded to the scale from convertDecimal. Equal bounds
                            // skip the draw.
                            addBalanceMin = BigDecimal.valueOf(Random().nextDouble()).multiply(addBalanceMax.subtract(addBalanceMin)).add(addBalanceMin).setScale(scale, RoundingMode.HALF_UP)
                        }
                        var notads: BigDecimal? = null
                        balanceStairConfig.noAdDivide?.let {
                            val noAdDivide=BigDecimal(it)
                            // A zero divisor makes divide throw ArithmeticException.
                            val divide = addBalanceMin.divide(noAdDivide, MathContext.DECIMAL64)
                            val scale = DataCenter.convertDecimal(center,divide)
                            notads = divide.setScale(scale, RoundingMode.HALF_UP)
                        }
                        callback.invoke(addBalanceMin.toString(), notads?.toString())
                        return
                    }
                }
            }
        }
        callback.invoke(null, null)
    }

}
