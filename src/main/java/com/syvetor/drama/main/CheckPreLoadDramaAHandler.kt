/*
 * Reacts to a user state code by starting a preload path. State 1 requests the withdraw guide
 * test, state 4 checks lottery and level withdrawal, and state 5 may preload a tab-switch ad; any
 * other state does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner

internal class CheckPreLoadDramaAHandler(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(userState: Int) {
        when (userState) {
            1 -> {
                DataCenter.getInstance().getWithdrawGuideTest(PreLoadUserDispatcher(activity))
            }

            4 -> {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(PreLoadSecondaryDispatcher(activity))
            }

            5 -> {
                // The tab-switch ad is preloaded only when UserUtil.isCode2001 accepts the red
                // pocket count.
                var redPocketCount = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isCode2001(redPocketCount)) {
                    // The activity is copied to a local so the lambda posted 3000 ms later refers
                    // to it.
                    val act = activity
                    MainThreadRunner.postDelayed({
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(act)
                    }, 3000L)
                }
            }
        }
    }
}
