/*
 * Takes an int code. Only when the presenter reports the user in some group for it does it preload
 * a CPOnSPage ad into activity under the base label; otherwise it does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.LabelProvider
import unnamed.StringDecoder

class PreloadAOnPauseGroupCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (presenter.isUserInAnyGroupFor(p1)) {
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
