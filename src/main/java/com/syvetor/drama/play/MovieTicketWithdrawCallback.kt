/*
 * The "withdraw" choice goes to MovieTicketDialogShowAltHandler, built from the same activity,
 * flag boxes and runnable as the close path, and is handed to OperateModeUtil.getOperateMode.
 * Because the Ref.BooleanRef flags are shared boxes, the handler sees the current values. Missing
 * positions are replaced by IntArray(2), so both arrays are never null.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref
import unnamed.BiCallback

/**
 * 加券成功弹窗点“去提现”：带上弹窗上观影券和红包的位置，按运营模式处理
 */
class MovieTicketWithdrawCallback(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: BiCallback<IntArray, IntArray, Unit>
) : BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            MovieTicketDialogShowAltHandler(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable,
                ivMoveTickectLocation ?: IntArray(2),
                ivRedPocketLocation ?: IntArray(2)
            )
        )
    }
}
