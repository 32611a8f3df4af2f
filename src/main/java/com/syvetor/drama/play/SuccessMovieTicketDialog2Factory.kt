/*
 * Builds a fresh SuccessMovieTicketDramaDialog2 for the activity on every call, deferring
 * construction until needed.
 */
package com.syvetor.drama.play

class SuccessMovieTicketDialog2Factory(
    private val activity: DramaPlayActivity,
):() -> SuccessMovieTicketDramaDialog2 {
    override fun invoke(): SuccessMovieTicketDramaDialog2 {
        return SuccessMovieTicketDramaDialog2(activity)
    }
}
