/*
 * Builds a fresh UnlockDramaDialog for the activity on every call.
 */
package com.syvetor.drama.play

class UnlockDramaDialogFactory (
    private val activity: DramaPlayActivity,
):() -> UnlockDramaDialog {
    override fun invoke(): UnlockDramaDialog {
        return UnlockDramaDialog(activity)
    }
}
