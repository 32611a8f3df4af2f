/*
 * Passes the isNewUser answer unchanged to the optional callback; a null callback means nothing
 * happens.
 */
package com.syvetor.drama.main

class NewUserTipResultLambda(val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
