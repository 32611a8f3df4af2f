package com.syvetor.drama.play

import kotlin.jvm.functions.Function0

import org.greenrobot.eventbus.EventBus

import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

internal class UpLevelDramaDialogRunnableInitializer(private val activity: DramaPlayActivity) : Function0<Runnable> {
	override fun invoke(): Runnable {
		// Reports the popup, notifies listeners and shows the level-up dialog unless the activity is gone
		return Runnable {
			if (activity.isDestroyed) return@Runnable

			DramaTrackReporter.trackPopShowSimple(
				activity.dramaItem,
				activity.moduleName,
				activity.moduleOrder,
				activity.searchKeywords,
				StringDecoder.decode(byteArrayOf(), byteArrayOf())
			)

			EventBus.getDefault().post(RefreshEvent(0))
			activity.upLevelDramaDialog.show()
		}
	}
}
