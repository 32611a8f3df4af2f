/*
 * Builds a new DramaOverDramaDialog bound to the activity every time it is invoked.
 */
package com.syvetor.drama.play

/** Constructs a DramaOverDramaDialog. */
class DramaOverDramaDialogProvider(private val activity: DramaPlayActivity) : () -> DramaOverDramaDialog {
    override fun invoke(): DramaOverDramaDialog = DramaOverDramaDialog(activity)
}
