/*
 * Builds a new loading dialog for the play activity on each invocation, passing the color_000000
 * resource color. setCancelable(false) is applied so the user cannot cancel it.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R

class LoadingV2DialogFactory(private val activity: DramaPlayActivity) : () -> LoadingV2Dialog {
    override fun invoke(): LoadingV2Dialog {
        return LoadingV2Dialog(
            activity,
            ContextCompat.getColor(activity, R.color.color_000000)
        ).apply {
            setCancelable(false)
        }
    }
}
