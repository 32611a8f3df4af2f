/*
 * Forwards the negated Boolean to the wrapped callback, so true yields false and false yields
 * true.
 */
package com.syvetor.drama.datacenter

/**
 * 将结果取反后回调
 */
class WeakNoYipLambda(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
