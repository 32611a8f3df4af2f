/*
 * Builds a fresh SuccessMovieTicketDramaDialog6 for the activity on every call, deferring
 * construction until needed.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog6Factory(
    private val activity: DramaPlayActivity,
):() -> SuccessMovieTicketDramaDialog6 {
    override fun invoke(): SuccessMovieTicketDramaDialog6 {
       return SuccessMovieTicketDramaDialog6(activity)
    }
}
