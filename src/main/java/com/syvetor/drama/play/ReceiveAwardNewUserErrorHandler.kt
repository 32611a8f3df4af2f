/*
 * Error callback that takes a String and performs no action with it.
 */
package com.syvetor.drama.play

object ReceiveAwardNewUserErrorHandler : (String) -> Unit {
    override fun invoke(p1: String) {
        // intentionally blank
    }
}
