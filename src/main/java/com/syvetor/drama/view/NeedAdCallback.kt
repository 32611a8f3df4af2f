/*
 * Turns an action code into the boolean the wrapped callback expects: any of the eight listed
 * codes gives false, every other code gives true.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil

internal class NeedAdCallback(private val callback: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(action: Int) {
        // Example: a code for which isCode5 holds yields callback(false).
        if (UserUtil.isCode1001(action) || UserUtil.isCode1003(action) || UserUtil.isCode1005(action) || UserUtil.isCode5(action) || UserUtil.isCode6(action) || UserUtil.isCode7(action) || UserUtil.isCode8(action) || UserUtil.isCode1105(action)) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
