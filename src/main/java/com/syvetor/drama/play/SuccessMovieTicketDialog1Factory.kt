/*
 * Builds a fresh SuccessMovieTicketDramaDialog1 for the activity on every call, deferring
 * construction until needed.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog1Factory(
    private val activity: DramaPlayActivity,
):() -> SuccessMovieTicketDramaDialog1 {
    override fun invoke(): SuccessMovieTicketDramaDialog1 {
       return SuccessMovieTicketDramaDialog1(activity)
    }
}
