/*
 * Decides whether a (Boolean, Int) result should report the user as new, passing the lookup on to
 * NewUserTipResultLambda.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback

public class NewUserTipCheckLambda(val callback: ((Boolean) -> Unit)?):BiCallback<Boolean, Int, Unit> {

    override fun invoke(result: Boolean, code: Int) {
        // The Boolean is ignored. Only code 2 short-circuits to false and skips the isNewUser
        // lookup.
        if (code == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.isNewUser(NewUserTipResultLambda(callback))
        }
    }
}
