/*
 * Builds a fresh SuccessMovieTicketDramaDialog3 for the activity on every call, deferring
 * construction until needed.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog3Factory(
    private val activity: DramaPlayActivity,
):() -> SuccessMovieTicketDramaDialog3 {
    override fun invoke(): SuccessMovieTicketDramaDialog3 {
        return SuccessMovieTicketDramaDialog3(activity)
    }
}
