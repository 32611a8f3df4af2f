/*
 * Wraps the no-animation end action as a bounds callback and ignores the bounds it receives.
 */
package com.syvetor.drama.play

class TestEndNoAniCallback(private val endNoAni: () -> Unit): (IntArray?) -> Unit {
    override fun invoke(bounds: IntArray?) {
        endNoAni()
    }
}
