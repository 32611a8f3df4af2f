/*
 * Reacts to a Boolean result. When it is true, it preloads a CPOnSPage ad under the VIP label.
 * Unless the red pocket count passes one of seven UserUtil code checks, it also starts a single
 * load through ACompareLoadCenter. When the result is false nothing happens.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.LabelProvider
import unnamed.StringDecoder

class UnlockSuccessAdCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + LabelProvider.resolveVipLabel()

            CPOnSPage.preload(
                activity,
                LabelProvider.resolveVipLabel()
            )
            // This value is only fed to the code checks below; no arithmetic is done on it.
            val code = DataCenter.getInstance().getRedPocketCount()
            val isCodeAdLab = UserUtil
            // The load below runs only when every check fails.
            if (!(isCodeAdLab.isCode9(code) || isCodeAdLab.isCode13(code) || isCodeAdLab.isCode11(code) || isCodeAdLab.isCode12(
                    code
                )
                        || isCodeAdLab.isCode10(code) || isCodeAdLab.isCode14(code) || isCodeAdLab.isCode15(
                    code
                ))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ).also {
                    // The decoded string is passed to loadSingle together with activity.
                    ACompareLoadCenter.instanceLazy.loadSingle(it, activity)
                }
            }
        }
    }
}
