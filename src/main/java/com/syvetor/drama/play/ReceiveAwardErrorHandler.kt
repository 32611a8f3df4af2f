/*
 * Error callback that ReceiveAwardRequest passes to DataCenter; it ignores the message it
 * receives.
 */
package com.syvetor.drama.play

object ReceiveAwardErrorHandler : (String) -> Unit {
    override fun invoke(p1: String) {
        // intentionally blank
    }
}
