/*
 * A RecyclerView whose nested-scrolling and touch-interception overrides each call the
 * RecyclerView implementation and return that result unchanged, so it behaves in a nested scroll
 * chain like a plain RecyclerView. Alongside each delegation it builds strings from the call's
 * arguments or result with StringDecoder. The value handed back always comes from the super call,
 * never from these strings. No state is shared between the overrides beyond what RecyclerView
 * itself keeps.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Pixel size resolved once, at construction, from a dimension resource.
     */
    private var minTop = DimenUtil.getDimenPixel(R.dimen.gz_dp_84)

    /**
     * Fling requests pass straight through to RecyclerView's nested-scrolling helper.
     */
    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        val res = super.dispatchNestedFling(velocityX, velocityY, consumed)
        return res
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        val res = super.dispatchNestedPreFling(velocityX, velocityY)
        return res
    }

    /**
     * Called before this view scrolls, so a nested parent can take part of dx and dy first.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // Debug messages are built here but never logged
        val argsMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // The consumed array is optional, so it is checked for null. It is read before the super
        // call, so the values picked up are the ones the caller passed in, not what the parent
        // takes.
        if (null != consumed) {
            val consumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[1]
        }
        // The parent may write the distance it took into consumed[0] (x) and consumed[1] (y). True
        // means some of the scroll was consumed upstream.
        val preScroll = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + preScroll
        return preScroll
    }

    /**
     * The overload without a type argument, which the nested-scrolling helper treats as a touch
     * scroll. Typed calls, including fling-driven non-touch scrolls, arrive at the six-argument
     * version below.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val argsMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        val nestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nestedScroll
        return nestedScroll
    }

    /**
     * Reports the flag held by RecyclerView's scrolling helper. This class keeps no copy of its
     * own.
     */
    override fun isNestedScrollingEnabled(): Boolean {
        val enabled = super.isNestedScrollingEnabled()
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        return enabled
    }

    /**
     * The super call runs first, so each action branch sees the final intercept decision. A null
     * event skips the branches, but super still receives it.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        val touchEvent = super.onInterceptTouchEvent(e)
        e?.let {
            // Only DOWN, UP and MOVE are handled. Other actions, such as CANCEL or pointer
            // changes, fall through.
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchEvent
                }
                MotionEvent.ACTION_UP -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchEvent
                }
                MotionEvent.ACTION_MOVE -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchEvent
                }
            }
        }
        return touchEvent
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * True only when a parent accepted nested scrolling for the given axes bit flags and input
     * type.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val scroll = super.startNestedScroll(axes, type)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scroll
        return scroll
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?, type: Int
    ): Boolean {
        val argsMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        val nestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nestedScroll
        return nestedScroll
    }

}
