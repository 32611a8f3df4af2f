/*
 * When the ticket panel's animation ends, the listener schedules the panel to slide down by its
 * own height over 300 ms after a 2000 ms delay. It then resumes red packet scanning. Any earlier
 * pending hide stored on the activity is removed first, so only one hide is queued at a time.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FlUseMovieTicketAnimListener(private val activity: DramaPlayActivity) : AnimatorListenerAdapter() {

    companion object {
        private fun hideFlUseMovieTicket(activity: DramaPlayActivity) {
            activity.flUseMovieTicket.animate().translationY(activity.flUseMovieTicket.height.toFloat())
                .setDuration(300).start()
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // The view's animate() returns the same animator each time, so the listener is cleared
        // first. Without this, the later hide animation would end here again and reschedule
        // itself.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()
        // The handler is null while the view is detached; in that case no hide is scheduled, but
        // scanning still resumes.
        if (activity.flUseMovieTicket.handler != null) {
            if (activity.flUseMovieTicketHideRunnable != null) {
                activity.flUseMovieTicket.handler.removeCallbacks(activity.flUseMovieTicketHideRunnable!!)
            }
            activity.flUseMovieTicketHideRunnable =
                Runnable {
                    hideFlUseMovieTicket(
                        activity
                    )
                }
            activity.flUseMovieTicket.handler.postDelayed(
                activity.flUseMovieTicketHideRunnable!!,
                2000
            )
        }
        activity.resumeScanRedPacked()
    }
}
