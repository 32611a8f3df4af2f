/*
 * Scales ViewPager2 pages by their distance from the centered page. A page at position 0 is full
 * size and shrinks linearly to 0.7 at ±1 and beyond. The pivot moves to the edge facing the
 * center, so a shrinking page keeps that edge in place.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {
    private val mMinScale = 0.7f
    private val mDefaultScale = 1.0f
    override fun transformPage(view: View, position: Float) {
        val viewWidth = view.width
        // These centered pivots are the defaults; every branch below overrides pivotX.
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (viewWidth / 2).toFloat()
        if (position < -1) {
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = viewWidth.toFloat()
        } else if (position <= 1) {
            if (position < 0) {
                // Worked value: position -0.5 gives 0.5 × 0.3 + 0.7 = 0.85.
                val scaleFactor = (1 + position) * (mDefaultScale - mMinScale) + mMinScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = viewWidth.toFloat()
            } else {
                val scaleFactor = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = 0f
            }
        } else { // (1,+Infinity]
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
