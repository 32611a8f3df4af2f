/*
 * Function0 factory creating a fresh UpLevelDramaDialog from the stored DramaPlayActivity whenever
 * invoke is called.
 */
package com.syvetor.drama.play

import kotlin.jvm.functions.Function0

internal class UpLevelDramaDialogInitializer(
	private val activity: DramaPlayActivity
) : Function0<UpLevelDramaDialog> {
	override fun invoke(): UpLevelDramaDialog {
		return UpLevelDramaDialog(activity)
	}
}
