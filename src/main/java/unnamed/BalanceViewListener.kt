/*
 * The default methods call one another, so an implementer needs to override only refresh and, for
 * the animation, updateReward. The other hooks do nothing, and onBackPressed returns false.
 */
package unnamed

import android.view.ViewGroup

/**
 * 播放页余额控件
 */
interface BalanceViewListener {
    /** 奖励飞入余额的动画并显示余额 */
    fun show(parent: ViewGroup?, balanceLocation: IntArray?, bannerLocation: IntArray?, bannerInfo: UserInfo2) {
        // show, playBalanceAnimation and the four-argument showBalance all end in updateReward, so
        // overriding updateReward alone changes every one of them.
        showSuccessMovieTicketAni(parent, balanceLocation, bannerLocation, bannerInfo)
    }

    fun showSuccessMovieTicketAni(flAni: ViewGroup?, startLocation: IntArray?, startLocation2: IntArray?, awardData: UserInfo2) {
        updateReward(flAni, startLocation, startLocation2, awardData)
    }

    fun updateReward(flAni: ViewGroup?, ticketNumIconLocation: IntArray?, balanceNumLayoutLocation: IntArray?, userInfo: UserInfo2) {}

    fun playBalanceAnimation(flAni: ViewGroup?, startLocation: IntArray?, endLocation: IntArray?, userInfo: UserInfo2) {
        show(flAni, startLocation, endLocation, userInfo)
    }

    fun showBalance(flAni: ViewGroup?, startLocation: IntArray?, endLocation: IntArray?, userInfo: UserInfo2) {
        show(flAni, startLocation, endLocation, userInfo)
    }

    fun showBalance() {
        // The no-argument showBalance only refreshes and plays no animation.
        refresh()
    }

    /**
     * refresh is the one abstract member, so every implementer must supply it.
     */
    fun refresh()

    fun onLoaded() {}

    fun setLoading(isLoading: Boolean) {}

    fun onBackPressed(): Boolean = false

    fun onVisibilityChanged(visible: Boolean) {}

    fun onPageHide() {}

    fun showWithdrawHint() {}

    fun setNavigationEnabled(enabled: Boolean) {}
}
