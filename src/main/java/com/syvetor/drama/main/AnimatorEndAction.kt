/*
 * Wraps a no-argument lambda as an animator listener and runs it when the animation ends; Android
 * also reports an end after a cancel.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画结束回调辅助类
 */
internal class AnimatorEndAction(
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        onEnd()
    }
}
