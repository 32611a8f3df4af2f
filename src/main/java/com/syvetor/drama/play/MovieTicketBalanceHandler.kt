/*
 * Reports a popup event for the activity's drama, plays the balance animation in flAni with the
 * given bean, or does both. Position 5 is tested first, then the three shared flags in order, and
 * the first match picks the branch; with no match nothing runs. The Ref.BooleanRef flags are read
 * at call time.
 */
package com.syvetor.drama.play

import kotlin.Unit
import kotlin.jvm.internal.Ref
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

class MovieTicketBalanceHandler(
    val activity: DramaPlayActivity,
    val movieTicketBalanceBean: UserInfo2,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        if (position == 5) {
            DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.dramaBalanceView.playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest2.element) {
            DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.dramaBalanceView.playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest4.element) {
            // Here the animation starts before the event is reported, the reverse of the order in
            // the branches above.
            activity.dramaBalanceView.playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
            DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if (isWithdrawGuideTest123.element) {
            // Test123 alone reports the event without animating.
            DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
    }
}
