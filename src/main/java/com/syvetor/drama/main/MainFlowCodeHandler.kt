/*
 * Maps a numeric result code to the next step of the main flow. Codes matched by UserUtil's isCode
 * checks, and the literals 1001 and 1003 to 1005, each pass a different callback to
 * UserUtil.needShowNewUserRedPocket, which carries the flow on from there. Any other code goes to
 * presenter.checkNewUserTip instead. The checks run top to bottom and each matching group returns,
 * so a code caught early never reaches the when.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class MainFlowCodeHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        val userUtil = UserUtil

        // The codes matched by isCode1002, isCode1108, isCode1107 or isCode1105 all end with
        // StartMainFlowCallback. The inner ifs only add work before it, so every code in this
        // group finishes the same way.
        if (userUtil.isCode1002(code) || userUtil.isCode1108(code) || userUtil.isCode1107(code) || userUtil.isCode1105(code)) {
            if (userUtil.isCode1002(code) || userUtil.isCode1108(code) || userUtil.isCode1107(code)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (userUtil.isCode1105(code)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            userUtil.needShowNewUserRedPocket(StartMainFlowCallback(presenter))
            return
        }
        // Only this group hands the code itself to its callback, along with the activity, so
        // StartMainFlowWithdrawCallback can tell these codes apart.
        if (userUtil.isCode1101(code) || userUtil.isCode1102(code) || userUtil.isCode1103(code) || userUtil.isCode1106(code) || userUtil.isCode1104(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            userUtil.needShowNewUserRedPocket(StartMainFlowWithdrawCallback(code, activity, presenter))
            return
        }

        // The plain literal codes each choose their own StartMainFlow class. 1001, 1004 and 1005
        // also pass the activity, while 1003 passes only the presenter.
        when (code) {
            1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                userUtil.needShowNewUserRedPocket(StartMainFlow6(presenter, activity))
            }
            1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                userUtil.needShowNewUserRedPocket(StartMainFlow4(presenter))
            }
            1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                userUtil.needShowNewUserRedPocket(StartMainFlow3(presenter, activity))
            }
            1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                userUtil.needShowNewUserRedPocket(StartMainFlow5(presenter, activity))
            }
            else -> {
                // A code matched by none of the checks above never calls needShowNewUserRedPocket
                // and goes straight to the new-user tip check.
                presenter.checkNewUserTip()
            }
        }
    }
}
