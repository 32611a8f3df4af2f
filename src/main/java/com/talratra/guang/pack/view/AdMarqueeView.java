/*
 * Draws a plain rectangular border around the view's edges. The colour arrays and the style set
 * how it is drawn, and each setter calls invalidate so the change shows on the next draw.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告按钮外的跑马灯边框
 */
public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors;
    private int[] secondColors;

    public AdMarqueeView(Context context) {
        super(context);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Clears any second array left by setMultiColors.
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no colour set, nothing is drawn.
        if (colors == null || colors.length == 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        // style also serves as the stroke width, at least 1 pixel: style 0 gives 1 and style 3
        // gives 3. Only colors[0] is used for the stroke.
        paint.setStrokeWidth(Math.max(1, style));
        paint.setColor(colors[0]);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
