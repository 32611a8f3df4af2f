/*
 * When its animation ends, finds tv_balance_num in the given view and sets it to newBalance plus
 * addBalance, summed and formatted by NumberUtils.addFormatted; if the TextView is missing,
 * nothing is set.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.syvetor.drama.R
import unnamed.NumberUtils

/**
 * 红包飞入余额的动画结束后，余额显示为加上奖励后的值
 */
class RedEnvelopeAnimListener(
    private val newBalance: String,
    private val addBalance: String,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.findViewById<TextView>(R.id.tv_balance_num)?.text = NumberUtils.addFormatted(newBalance, addBalance)
    }
}
