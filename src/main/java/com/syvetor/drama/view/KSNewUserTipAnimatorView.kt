/*
 * Draws a rounded-rectangle outline whose stroke is coloured by a clamped bitmap shader, with a
 * dash pattern that travels around it in a loop. On the first layout, onLayout creates the path
 * through buildPath, computes the path length and four dash intervals from that layout's size, and
 * starts an infinite ValueAnimator running from 0 to that length. On each frame updateDashEffect
 * uses the animated value as the dash phase, replaces the paint's DashPathEffect and invalidates,
 * so onDraw redraws the path with the dashes shifted. The path and the lengths are computed once,
 * and the animator is cancelled when the view leaves the window.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 新用户弹窗提示-动画效果view
 */
class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    /**
     * Shared by onDraw and updateDashEffect; its pathEffect is replaced on every animation frame.
     */
    private var paint: Paint = Paint()
    private var path: Path? = null
    /**
     * Zero means not yet measured; onLayout uses this as the flag to compute the lengths and start
     * the animation only once.
     */
    private var pathLength: Float = 0f
    private var animator: ValueAnimator? = null
    private var cornerRadius = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_20) // 圆角半径
    /**
     * Every path coordinate is inset by half of this, so the whole stroke stays inside the view
     * bounds.
     */
    val strokeWidth =
        SizeUtils.dp2px(6f).toFloat() // 线条宽度
    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Two dash/gap pairs, null until the first layout; updateDashEffect does nothing while this is
     * null.
     */
    private var dashIntervals: FloatArray? = null // 存储dashIntervals

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@KSNewUserTipAnimatorView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // Decoded once per view; CLAMP repeats the bitmap's edge pixels wherever the view is
            // larger than the bitmap.
            val bitmap: Bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
            val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            this.shader = shader
        }
    }

    /**
     * 构建圆角矩形Path
     */
    private fun buildPath(height: Int, width: Int) {
        // Does nothing while path is null, so the caller must assign path first, as onLayout does.
        path?.let {
            val bounds = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            // The trace starts on the left edge just below the top-left corner and runs down,
            // along the bottom, up the right side and back along the top. Each quarter arc starts
            // where the previous line ends, so arcTo adds no extra segments. For example, with
            // height 200, stroke 6 and radius 20, the left line runs from y=23 to y=177.
            it.moveTo(this.strokeWidth / 2, this.strokeWidth / 2 + cornerRadius)
            it.lineTo(this.strokeWidth / 2, height - cornerRadius - this.strokeWidth / 2)
            it.arcTo(
                RectF(
                    this.strokeWidth / 2,
                    height - this.strokeWidth / 2 - 2 * cornerRadius,
                    this.strokeWidth / 2 + 2 * cornerRadius,
                    height - this.strokeWidth / 2
                ), 180f, -90f
            )
            it.lineTo(
                width - this.strokeWidth / 2 - cornerRadius, height - this.strokeWidth / 2
            )
            it.arcTo(
                RectF(
                    width - this.strokeWidth / 2 - 2 * cornerRadius,
                    height - this.strokeWidth / 2 - 2 * cornerRadius,
                    width - this.strokeWidth / 2,
                    height - this.strokeWidth / 2
                ), 90f, -90f
            )
            it.lineTo(
                width - this.strokeWidth / 2, cornerRadius + this.strokeWidth / 2
            )
            it.arcTo(
                RectF(
                    width - this.strokeWidth / 2 - 2 * cornerRadius,
                    this.strokeWidth / 2,
                    width - this.strokeWidth / 2,
                    this.strokeWidth / 2 + 2 * cornerRadius
                ), 0f, -90f
            )
            it.lineTo(
                cornerRadius + this.strokeWidth / 2, this.strokeWidth / 2
            )
            it.arcTo(
                RectF(
                    this.strokeWidth / 2,
                    this.strokeWidth / 2,
                    this.strokeWidth / 2 + 2 * cornerRadius,
                    this.strokeWidth / 2 + 2 * cornerRadius
                ), 270f, -90f
            )
        }
    }

    /**
     * 开始闪烁动画
     */
    private fun startDashAnimation() {
        // The animator is built only once, so its end value stays at the pathLength known at that
        // moment.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { animation ->
                    // 根据动画进度设置dashPhase
                    updateDashEffect(this@KSNewUserTipAnimatorView, animation)
                }
            }
        }
        animator?.start()
    }

    /**
     * 停止闪烁动画
     */
    private fun stopDashAnimation() {
        // Stops the frame updates; the last DashPathEffect stays on the paint.
        animator?.cancel()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Nothing is drawn before the first layout has created the path.
        path?.let { canvas?.drawPath(it, paint) }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is built only for the first layout's size; later layouts keep it unchanged.
        if (path == null) {
            path = Path()
            // 构建圆角矩形Path
            buildPath(bottom - top, right - left)
        }

        // Adds both vertical and both horizontal straight runs to four quarter arcs, which make
        // one full circle. For example, width 200, height 100, stroke 6 and radius 20 give 2·54 +
        // 2·154 + 2π·20 ≈ 541.66.
        if (pathLength == 0f) {
            // 所有线条的周长
            val perimeterExcludingTop =
                2 * (bottom - top - this.strokeWidth - 2 * cornerRadius) + // 左右直线部分
                        2 * (right - left - this.strokeWidth - 2 * cornerRadius) + // 上下直线部分
                        2 * Math.PI * cornerRadius // 所有圆角的周长和
            pathLength = perimeterExcludingTop.toFloat()

            // 设置虚线效果周长
            val dashIntervals = floatArrayOf(
                (3 * (bottom - top - this.strokeWidth - 2 * cornerRadius) / 4 + 2 * Math.PI * cornerRadius / 4 + 3 * (right - left - this.strokeWidth - 2 * cornerRadius) / 4).toFloat(),
                ((right - left - this.strokeWidth - 2 * cornerRadius) / 4 + 2 * Math.PI * cornerRadius / 4 + (bottom - top - this.strokeWidth - 2 * cornerRadius) / 2).toFloat(),
                ((bottom - top - this.strokeWidth - 2 * cornerRadius) / 2 + 2 * Math.PI * cornerRadius / 4 + (right - left - this.strokeWidth - 2 * cornerRadius) / 3).toFloat(),
                (2 * (right - left - this.strokeWidth - 2 * cornerRadius) / 4 + 2 * Math.PI * cornerRadius / 4 + (bottom - top - this.strokeWidth - 2 * cornerRadius) / 4).toFloat(),
            )
            this.dashIntervals = dashIntervals
            // This is started here and not in init because the animator's range and the dash
            // intervals depend on the measured size.
            startDashAnimation()
        }
    }

    companion object {
        /**
         * A phase moving from 0 to pathLength shifts where the pattern starts along the path, so
         * the dashes appear to travel. A new effect object is created on every frame.
         */
        private fun updateDashEffect(view: KSNewUserTipAnimatorView, animation: ValueAnimator) {
            val intervals = view.dashIntervals ?: return
            val dashPhase = animation.animatedValue as Float
            view.paint.pathEffect = DashPathEffect(intervals, dashPhase)
            view.invalidate()
        }
    }
}
