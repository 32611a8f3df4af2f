/*
 * Draws a translucent mask over the whole view with a pill-shaped hole around the holder's target
 * view. An even-odd path leaves the inner rounded rectangle unpainted. The hole is recomputed on
 * every onDraw from both views' window positions, so it follows the target only when this view
 * redraws.
 */
package com.syvetor.drama.play

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.DramaHolder

/**
 * 余额引导遮罩：半透明蒙层，露出 holder 指向的控件
 */
class GuideView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var holder: DramaHolder? = null
    /**
     * Alpha 0x99 is 153 of 255, about 60% opaque black.
     */
    private val maskPaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val hole = RectF()
    private val path = Path()

    fun setHolder(holder: DramaHolder) {
        this.holder = holder
    }

    fun startGuide() {
        visibility = VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // With even-odd filling, the area covered by both the full rect and the hole is counted
        // twice and left unfilled.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        holder?.let {
            val target = IntArray(2)
            val self = IntArray(2)
            it.targetView.getLocationInWindow(target)
            getLocationInWindow(self)
            val left = (target[0] - self[0]).toFloat()
            val top = (target[1] - self[1]).toFloat()
            val p = it.padding
            // Padding indexes 0 to 3 grow the left, top, right and bottom edges outward, and
            // missing entries count as 0: a 200×80 target at (40, 100) with padding [8, 8, 8, 8]
            // gives (32, 92)-(248, 188).
            hole.set(
                left - p.getOrElse(0) { 0 }, top - p.getOrElse(1) { 0 },
                left + it.targetView.width + p.getOrElse(2) { 0 }, top + it.targetView.height + p.getOrElse(3) { 0 }
            )
            // A radius of half the height makes both ends fully round; in the example above, 96 /
            // 2 = 48.
            path.addRoundRect(hole, hole.height() / 2, hole.height() / 2, Path.Direction.CW)
        }
        canvas.drawPath(path, maskPaint)
    }
}
