/*
 * Takes p1 as a fraction of the video length and schedules a play-url request for the moment
 * playback reaches that point. It cancels the runnable already stored on the fragment, stores a
 * new one and posts it with the remaining time as delay. The request result goes to handler 4
 * together with that delay divided by 1000.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadRunner

class InnerDramaPlayFragmentVideoPlayHandler3(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : (Double) -> Unit {
    override fun invoke(p1: Double) {
        // Example: p1 0.9, duration 100000 and position 30000 give 90000 - 30000 = 60000, and
        // startTime becomes 60.
        fragment.currentViewFinishEpisode =
            (p1 * view.duration).toLong() - view.currentPosition
        fragment.currentViewFinishEpisode?.let {
            val startTime = it / 1000L
            // Cancelling first leaves only one pending runnable, so repeated calls reschedule
            // rather than stack.
            fragment.viewDramaFinishRunnable?.let { it1 -> MainThreadRunner.cancel(it1) }
            fragment.viewDramaFinishRunnable = Runnable {
                // If zpDrama is null when the runnable runs, no request is made.
                dramaItem.zpDrama?.let { zpDrama ->
                    DataCenter.getInstance().requestPlayUrl(
                        dramaItem,
                        zpDrama.dramaId,
                        zpDrama.current,
                        2,
                        zpDrama.dramaName,
                        zpDrama.typeName,
                        3,
                        InnerDramaPlayFragmentVideoPlayHandler4(
                            dramaItem,
                            zpDrama,
                            fragment,
                            startTime
                        ),
                        {}
                    )
                }
            }
            MainThreadRunner.postDelayed(
                fragment.viewDramaFinishRunnable,
                it
            )
        }

    }
}
