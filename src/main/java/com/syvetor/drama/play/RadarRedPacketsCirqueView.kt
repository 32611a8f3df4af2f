/*
 * Draws a white ring that fills clockwise from the top while a linear animator runs from 0 to 360
 * degrees, and calls onRound at the end of each lap. start replaces any running animator, and the
 * shared cancelled flag keeps the old animator's end callback, which its cancel fires, from
 * counting as a lap. pause and resume pass straight to the animator, and destory stops it.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 雷达红包的倒计时圈：每转满一圈（interval 秒）回调一次，共 repeatMaxCount + 1 圈
 */
class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var sweepAngle = 0f
    private var animator: ValueAnimator? = null
    private var cancelled = false
    private val arcRect = RectF()
    private val arcPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 6f
        color = Color.WHITE
    }

    fun start(intervalSeconds: Int, repeatMaxCount: Int, onRound: () -> Unit) {
        // Set before cancelling so the old animator's end callback, which cancel triggers at once,
        // is ignored; it is cleared again for the new animator.
        cancelled = true
        animator?.cancel()
        cancelled = false
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener {
            sweepAngle = it.animatedFraction * 360f
            invalidate()
        }
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            // Fires at the end of each repeated lap; with repeatMaxCount 2 that is twice here plus
            // once in onAnimationEnd, three calls in all.
            override fun onAnimationRepeat(animation: Animator) {
                if (!cancelled) onRound()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) onRound()
            }
        })
        // A negative count gives one quick 300 ms lap with no repeats, so onRound fires once
        // almost at once.
        if (repeatMaxCount < 0) {
            animator.duration = 300
        } else {
            // Each lap lasts intervalSeconds, so 5 gives 5000 ms; the product is computed as a
            // Long.
            animator.duration = intervalSeconds * 1000L
            animator.repeatCount = repeatMaxCount
        }
        animator.start()
        this.animator = animator
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    /**
     * Leaves cancelled set, so nothing reaches onRound until start runs again.
     */
    fun destory() {
        cancelled = true
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets the arc by half the 6 px stroke so the line is drawn fully inside the view; -90
        // degrees starts it at twelve o'clock.
        val half = arcPaint.strokeWidth / 2
        arcRect.set(half, half, width - half, height - half)
        canvas.drawArc(arcRect, -90f, sweepAngle, false, arcPaint)
    }
}
