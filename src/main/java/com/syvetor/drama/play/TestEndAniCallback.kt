/*
 * Wraps the end-animation action as a bounds callback and ignores the bounds it receives.
 */
package com.syvetor.drama.play

class TestEndAniCallback(private val endAni: () -> Unit): (IntArray?) -> Unit {
    override fun invoke(bounds: IntArray?) {
        endAni()
    }
}
