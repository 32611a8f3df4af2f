/*
 * Implements an Int callback that passes the value to UserUtil.isCode2001 and, only on a match,
 * shows CPOnSPage on the held activity with the label from resolveVipLabel instead of the base
 * label.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.LabelProvider
import unnamed.StringDecoder
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil

/**
 * 文件职责：「预加载 A」就绪回调，当 `isCode2001(count)` 命中时展示 CPOnSPage，否则不执行任何动作。
 */
class PreloadUnLockShowKpaHandler2(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // A false result returns without touching the activity, so repeated calls with
        // non-matching values have no visible effect.
        if (UserUtil.isCode2001(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val base = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val labelProvider = LabelProvider
            val pkg = base + labelProvider.resolveVipLabel()
            CPOnSPage.show(activity, labelProvider.resolveVipLabel())
        }
    }
}
