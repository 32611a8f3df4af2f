/*
 * Chooses how the ad controller shows its tip for an incoming ad type, passing the host activity,
 * which may be null. For type 5 it reads the red-pocket count and uses showWithTip when
 * UserUtil.isCode2001 matches, otherwise showTip. For type 4 it uses showWithTip when the
 * presenter's group check matches the count. Every other value, and a type 4 that fails the check,
 * ends at the shared showWithTip call at the bottom.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.StringDecoder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

/**
 * 文件职责：广告加载后的提示分发。
 *
 * - 类型 5：`isCode2001(redPocketCount)` 命中时走 showWithTip，否则走 showTip；
 * - 类型 4：presenter 判定命中时走 showWithTip；
 * - 其余情况均回退到 showWithTip。
 */
class WatchUnlockMovieSkitAdHandler(
    private val adController: AdController,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 5) {
            val redPocketCount = DataCenter.getInstance().getRedPocketCount()
            if (UserUtil.isCode2001(redPocketCount)) {
                val tf = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                adController.showWithTip(presenter.host?.activity, tf)
            } else {
                val tf2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                adController.showTip(presenter.host?.activity, tf2)
            }
            // This return stops type 5 from also reaching the fallback showWithTip call, so
            // exactly one show method runs for it.
            return
        }
        if (p1 == 4) {
            val redPocketCount = DataCenter.getInstance().getRedPocketCount()
            if (presenter.isUserInAnyGroupFor(redPocketCount)) {
                val tf = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                adController.showWithTip(presenter.host?.activity, tf)
                // When the group check fails, type 4 falls through to the fallback below, so type
                // 4 always ends in showWithTip; only the count read and the check differ.
                return
            }
        }
        val tf = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adController.showWithTip(presenter.host?.activity, tf)
    }
}
