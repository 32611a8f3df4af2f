/*
 * Draws a filled dot under a gradient arc that sweeps clockwise from twelve o'clock as a countdown
 * ring. onLayout sizes the dot and the arc rectangle, startSweepAnimation drives sweepAngle from 0
 * to 360 on each cycle and redraws, and onDraw paints both. The other public methods act on the
 * last started animator and do nothing before startSweepAnimation.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

//倒计时View
class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //弧线矩形，用于绘制圆弧
    private var arcRect: RectF? = null
    private var sweepAngle = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    private val strokeWidth = DimenUtil.getDimension(R.dimen.gz_dp_3)
    private val gradientColors: IntArray =
        intArrayOf()

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    /**
     * Built lazily at the first onDraw, so the gradient takes the center set by the layout before
     * it; the -90° rotation lines the gradient's start up with the arc's start at the top.
     */
    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val gradient = SweepGradient(
                centerX, centerY, gradientColors, null
            )
            val matrix = Matrix().apply {
                // 旋转中心=圆心
                setRotate(-90f, centerX, centerY)
            }
            gradient.setLocalMatrix(matrix)
            shader = gradient
        }
    }
    private var animator: ValueAnimator? = null
    private var cancelled = false

    /**
     * 开始扫描动画
     */
    fun startSweepAnimation(
        durationSeconds: Int,
        repeatMaxCount: Int,
        onRepeat: () -> Unit,
        onEnd: () -> Unit
    ) {
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener { animator ->
            sweepAngle = animator.animatedFraction * 360f
            invalidate()
        }
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (cancelled) return
                onEnd()
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                if (cancelled) return
                onRepeat.invoke()
            }
        })
        // Example: durationSeconds 5 and repeatMaxCount 2 give three 5000 ms cycles, two onRepeat
        // calls and one onEnd.
        val duration = durationSeconds * 1000.toLong()
        // A negative count gives a single 300 ms sweep with no repeats, ignoring durationSeconds.
        if (repeatMaxCount < 0) animator.duration = 300
        else {
            animator.duration = duration
            animator.repeatCount = repeatMaxCount
        }
        animator.start()
        this.animator = animator
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun addRepeat() {
        animator?.apply {
            // Adds one more cycle to the animator; reduceRepeat removes one but never goes below
            // zero.
            repeatCount++
        }
    }

    fun restartAnimation() {
        // start() on the existing animator begins again from 0 degrees with its current repeat
        // count.
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun reduceRepeat() {
        animator?.apply {
            repeatCount = (repeatCount - 1).coerceAtLeast(0)
        }
    }

    fun cancelAnimation() {
        cancelled = true
        // The flag is set first so the end event that cancel() fires does not reach onEnd; repeats
        // are suppressed from then on as well.
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // 绘制圆点
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        // 绘制弧线
        arcRect?.let { rect ->
            canvas.drawArc(rect, -90f, sweepAngle, false, arcPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = (width / 2f)
        centerY = (height / 2f)
        // Radius is half the width, so the dot fills a square view.
        radius = (width / 2f)
        // Inset by half the stroke so the stroke stays inside the bounds: width 100 with a 6 px
        // stroke gives a rect from 3 to 97.
        arcRect =
            RectF(
                0f + strokeWidth / 2, 0f + strokeWidth / 2,
                width.toFloat() - strokeWidth / 2, height.toFloat() - strokeWidth / 2
            )
    }
}
