/*
 * Once balance info arrives, dims the radar view to 60% alpha and plays the add-balance animation
 * inside the root view's window bounds.
 */
package com.syvetor.drama.play

import unnamed.NumberUtils
import unnamed.UserProfileData
import unnamed.ViewBoundsUtil

class RadarShowBalanceCallback(private val radarView:RadarRedPacketsView,private val addBalance:String):(UserProfileData.BalanceInfo)->Unit {

    override fun invoke(it:UserProfileData.BalanceInfo) {
        radarView.alpha = 0.6f
        // The starting figure is showBalance minus addBalance, formatted.
        radarView.playBalanceAddAnimation(NumberUtils.formatNumberString(NumberUtils.subtractBig(it.showBalance,addBalance).toString()),addBalance,
            ViewBoundsUtil.getBoundsInWindow(radarView.rootView),8f)
    }
}
