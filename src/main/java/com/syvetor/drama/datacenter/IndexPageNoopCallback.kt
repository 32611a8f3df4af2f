package com.syvetor.drama.datacenter

/**
 * Int callback that ignores its argument and does nothing.
 */
object IndexPageNoopCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
