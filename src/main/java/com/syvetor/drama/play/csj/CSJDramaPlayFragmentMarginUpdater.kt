/*
 * Sets the top margin of the arrow view and of the top episode bar to one shared value chosen from
 * the two arguments, applying it through each view's message queue.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import unnamed.BiCallback
import unnamed.StringDecoder

/**
 * 边距更新回调
 *
 * 功能: 调整箭头和顶部剧集信息的顶部边距
 * 第一个参数为 true 且第二个参数为 2 时使用 dp62, 否则使用 dp16
 */
class CSJDramaPlayFragmentMarginUpdater(
    private val fragment: CSJDramaPlayFragment,
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(isVErtical: Boolean, cutoutType: Int) {
        // Only the pair (true, 2) selects dp62; (true, 1) and (false, 2) both fall back to dp16.
        val top_margin = if (isVErtical && cutoutType==2) fragment.dp62 else fragment.dp16
        val arrow = fragment.ivArrow
        if (arrow != null) {
            // Posting defers the change until the view's queue runs it; if either view is null,
            // only that view's update is skipped and the other still runs.
            arrow.post(Runnable {
                val layoutParams = arrow.layoutParams
                // Missing layout params throw inside the posted runnable, and the cast assumes the
                // view's params are FrameLayout.LayoutParams.
                if (layoutParams == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                (layoutParams as FrameLayout.LayoutParams).topMargin = top_margin
                arrow.requestLayout()
            })
        }
        val rlDrama = fragment.topDramaEpisode
        if (rlDrama != null) {
            rlDrama.post(Runnable {
                val layoutParams2 = rlDrama.layoutParams
                if (layoutParams2 == null) {
                    throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                (layoutParams2 as FrameLayout.LayoutParams).topMargin = top_margin
                rlDrama.requestLayout()
            })
        }
    }
}
