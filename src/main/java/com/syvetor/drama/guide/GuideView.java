/*
 * Draws a translucent black layer over its whole area and clears a rounded rectangle where a
 * target view sits, then reports on each finger lift whether it landed inside that rectangle. bind
 * turns the target's screen position into this view's coordinates and stores it in holeRect, which
 * both onDraw and onTouchEvent read. show only makes the view visible; the hole comes from bind
 * alone. The view starts GONE, and its onTouchEvent returns true for every event that reaches it.
 */
package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.GuideMaskEvent;

/**
 * The new-user guide mask: dims the page and leaves a hole over the target view; a tap tells
 * whether it hit the hole.
 */
public class GuideView extends FrameLayout {

    /**
     * clickedTarget is the result of holeRect.contains at the lift point, so it is false whenever
     * holeRect is empty.
     */
    public interface OnMaskClickListener {
        void onMaskClick(boolean clickedTarget);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF holeRect = new RectF();
    /**
     * Used as both the x and y corner radius of the cleared rectangle.
     */
    private float holeRadius;
    private OnMaskClickListener onMaskClickListener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the CLEAR paint in onDraw erases mask
        // pixels to transparent and the page behind shows through.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Alpha 0xB3 is 179 of 255, about 70% opaque black.
        maskPaint.setColor(Color.parseColor("#B3000000"));
        // CLEAR removes the pixels under whatever shape is drawn, whatever the paint's color.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setVisibility(View.GONE);
    }

    /** Puts the hole over the event's target view. */
    public void bind(GuideMaskEvent event) {
        holeRadius = event.radius;
        View target = event.targetView;
        // A null target empties the hole, so the full mask is drawn and every tap reports false.
        if (target == null) {
            holeRect.setEmpty();
            invalidate();
            return;
        }
        int[] targetOnScreen = new int[2];
        int[] selfOnScreen = new int[2];
        target.getLocationOnScreen(targetOnScreen);
        getLocationOnScreen(selfOnScreen);
        // Subtracting this view's screen position converts to local coordinates: a target at (100,
        // 300) on a mask at (0, 80) gives a hole starting at (100, 220).
        float left = targetOnScreen[0] - selfOnScreen[0];
        float top = targetOnScreen[1] - selfOnScreen[1];
        holeRect.set(left, top, left + target.getWidth(), top + target.getHeight());
        invalidate();
    }

    public void setOnMaskClickListener(OnMaskClickListener listener) {
        this.onMaskClickListener = listener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (!holeRect.isEmpty()) {
            canvas.drawRoundRect(holeRect, holeRadius, holeRadius, holePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is reported; returning true for the down event is what lets the later
        // ACTION_UP arrive here.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            boolean hit = holeRect.contains(event.getX(), event.getY());
            if (onMaskClickListener != null) {
                onMaskClickListener.onMaskClick(hit);
            }
        }
        return true;
    }
}
