/*
 * Draws a progress ring. updateProcess sets the filled share and redraws, the colour and stroke
 * width come from setters, and an animator passed in with setAnimator is cancelled when the view
 * leaves the window.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条（开屏关闭按钮外圈的倒计时进度）
 */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** @param process 0..1 */
    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke so the ring stays inside the view. A 100 px view
        // with stroke 8 gives an oval from 4 to 96.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The arc starts at -90 degrees, the top, and sweeps clockwise by 360 * process, so 0.25
        // gives 90 degrees, from top to right. process is not clamped here.
        canvas.drawArc(oval, -90, 360 * process, false, paint);
    }
}
