/*
 * Implements an Int callback that asks the presenter's isUserInAnyGroupFor about the value and,
 * when it returns true, shows CPOnSPage on the held activity with the label from resolveVipLabel;
 * when it returns false, nothing happens.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.LabelProvider
import unnamed.StringDecoder
import com.syvetor.drama.a.style.CPOnSPage

/**
 * 文件职责：「预加载 A」解锁逻辑就绪后的回调，presenter 判定命中时展示 CPOnSPage。
 */
class PreloadUnLockShowKpaHandler1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The decision is delegated to this DramaPlayPresenter instance instead of UserUtil, so
        // the same Int can give different results for different presenters.
        if (presenter.isUserInAnyGroupFor(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val base = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val labelProvider = LabelProvider
            val pkg = base + labelProvider.resolveVipLabel()
            CPOnSPage.show(activity, labelProvider.resolveVipLabel())
        }
    }
}
