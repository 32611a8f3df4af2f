/*
 * Tells the callback true only for user status 4, and false for any other status.
 */
package com.syvetor.drama.main

internal class NeedShowFloatWindowCallback(val callback: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(userStatus: Int) {
        if (userStatus == 4) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
