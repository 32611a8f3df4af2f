/*
 * Turns a lambda into an animator listener that runs it on animation end, including an end that
 * follows a cancel.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AnimatorEndCallback(
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        onEnd()
    }
}
