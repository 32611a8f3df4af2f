/*
 * Takes an int code and preloads a CPOnSPage ad for activity under the base label when the code
 * passes any of seven UserUtil checks. Other codes are ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.LabelProvider
import unnamed.StringDecoder

class PreloadAOnPauseUserTypeCallback(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val isCodeAdLab = UserUtil
        // One match is enough. The checks run in order and stop at the first true.
        if (isCodeAdLab.isCode1005(p1) || isCodeAdLab.isCode1102(p1) || isCodeAdLab.isCode1103(
                p1
            ) || isCodeAdLab.isCode1107(p1) || isCodeAdLab.isCode1106(p1)
            || isCodeAdLab.isCode1108(p1) || isCodeAdLab.isCode1104(p1)
        ) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelProvider.resolveBaseLabel()
            CPOnSPage.preload(
                activity, LabelProvider.resolveBaseLabel()
            )
        }
    }
}
