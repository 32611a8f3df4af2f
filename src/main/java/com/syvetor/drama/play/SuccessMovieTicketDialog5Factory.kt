/*
 * Builds a fresh SuccessMovieTicketDramaDialog5 for the activity on every call, deferring
 * construction until needed.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog5Factory(
    private val activity: DramaPlayActivity,
):() -> SuccessMovieTicketDramaDialog5 {
    override fun invoke(): SuccessMovieTicketDramaDialog5 {
       return SuccessMovieTicketDramaDialog5(activity)
    }
}
