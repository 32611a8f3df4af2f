/*
 * Implements an Int callback that shows CPOnSPage on the held activity with the VIP label when the
 * value passes any one of six UserUtil checks; when none of them matches, it does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.LabelProvider
import unnamed.StringDecoder
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil

/**
 * 文件职责：当 UserUtil 的任一 isCode 判定命中时展示 CPOnSPage。
 */
class PreloadUnLockShowKpaHandler3(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val u = UserUtil
        // The checks are joined with ||, so evaluation stops at the first one that returns true
        // and the later checks are not called; for example, a value accepted by isCode1102 never
        // reaches isCode1103.
        if (u.isCode1102(p1) || u.isCode1103(p1) || u.isCode1107(p1) || u.isCode1106(p1) || u.isCode1108(p1) || u.isCode1104(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val base = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val labelProvider = LabelProvider
            val pkg = base + labelProvider.resolveVipLabel()
            CPOnSPage.show(activity, labelProvider.resolveVipLabel())
        }
    }
}
