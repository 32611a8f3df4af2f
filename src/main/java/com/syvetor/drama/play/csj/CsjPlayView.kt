/*
 * Sorts each touch gesture on this container into a tap, a horizontal swipe or a vertical swipe,
 * and decides whether to take the gesture away from its children. ACTION_DOWN records the start
 * point, and each ACTION_MOVE sets horizontalSwipe from the step since the previous event.
 * ACTION_UP then uses the whole distance since ACTION_DOWN, together with horizontalSwipe and
 * verticalThreshold, to choose the return value. A release within touch slop runs tapAction. Only
 * ACTION_UP can return true, so children still receive every move event.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder

/**
 * 拦截横向滑动，轻点时执行 tapAction
 */
class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) :
    FrameLayout(context, attrs){

    /**
     * Start point of the gesture, used only by ACTION_UP to measure the total distance.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Previous event position, so each ACTION_MOVE measures only its own step and not the total
     * since ACTION_DOWN.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Written by every ACTION_MOVE and read only at ACTION_UP, so the last move step decides it.
     */
    private var horizontalSwipe = false
    /**
     * Runs on a release within touch slop, before the event is intercepted.
     */
    var tapAction: Runnable? = null

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Screen height / 4 until the first layout, when onLayout replaces it with this view's height
     * / 4.
     */
    private var verticalThreshold = ScreenUtils.getScreenHeight() / 4

    /**
     * A null event matches no branch and returns false. Returning true on ACTION_UP makes the
     * framework send the child ACTION_CANCEL in place of the release.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clears the result of the previous gesture so a stale value is never read at
                // ACTION_UP.
                horizontalSwipe = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y

            }
            // The horizontal step is halved, so a step must be twice as wide before it counts the
            // same as a vertical one.
            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                //横向移动偏离量
                val offsetX = ev.x - lastX
                //纵向偏移量
                val offsetY = ev.y - lastY
                //横向移动偏离量绝对值 * 0.5
                val absOffsetX= Math.abs(offsetX) * 0.5f
                //纵向移动偏离量绝对值 * 1
                val absoffsetY = Math.abs(offsetY) * 1.0f

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + offsetX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absOffsetX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + offsetY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absoffsetY

                lastX = ev.x
                lastY = ev.y

                // Example with touchSlop 8: a step of dx 40, dy 10 gives absOffsetX 20 and
                // absoffsetY 10, and 10 < 3 * 20 marks a horizontal swipe.
                if (absOffsetX > touchSlop || absoffsetY > touchSlop) {
                    if (absoffsetY > 5 * absOffsetX) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = false
                    } else if (absoffsetY < 3 * absOffsetX) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = true
                    } else if (absoffsetY < absOffsetX) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = true
                    } else if (absOffsetX < touchSlop) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = false
                    } else if (absOffsetX > touchSlop * 1.5) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = true
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        horizontalSwipe = false
                    }
                } else {
                    // A step that stays within touch slop on both axes marks the gesture as
                    // horizontal.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    horizontalSwipe = true
                }
            }

            // Uses the total distance from ACTION_DOWN with the same halving of the horizontal
            // distance as ACTION_MOVE.
            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val offsetX = ev.x - downX
                val offsetY = ev.y - downY
                val absOffsetX= Math.abs(offsetX) * 0.5f
                val absoffsetY = Math.abs(offsetY) * 1.0f

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + offsetX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absOffsetX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + offsetY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absoffsetY
                if (absOffsetX > touchSlop || absoffsetY > touchSlop) {
                    return if (absoffsetY > absOffsetX) {
                        // A mostly vertical release farther than a quarter of the height is never
                        // intercepted. With a height of 1600, dy 600 exceeds 400 and returns
                        // false. With dx 100 and dy 60 (60 > 50), horizontalSwipe decides.
                        if (absoffsetY > verticalThreshold) {
                            false
                        } else {
                            if (horizontalSwipe) {
                                true
                            } else {
                                false
                            }
                        }
                    } else {
                        true
                    }
                } else {
                    // 点击事件
                    tapAction?.run()
                }
                return true
            }
        }
        // ACTION_DOWN, ACTION_MOVE and all other actions are never intercepted.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout, so the threshold follows the current height of this view.
        verticalThreshold = height / 4
    }




}
