/*
 * Fills the use-ticket label after a ticket is added. By default it shows the current episode
 * index between two decoded strings. When the response lists more than one unlocked episode, the
 * label is replaced by either a first-last range or all the numbers joined together.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class CanUserMovieTicketLambda(
    private val activity:DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo2?
) : Function1<Int, Unit> {

    override fun invoke(episodeCount: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + episode.index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        addMovieTicketSuccessMovieTicketBalanceBean?.apply {
            unlockedEpisodes?.let {
                // A null list, or one with a single entry, keeps the single-episode text.
                if (it.size > 1) {
                    val first = it[0]
                    val last = it.last()
                    val lastIndex = last.minus(first)
                    val curLastIndex = episodeCount.minus(1)
                    // Example: unlocked [5, 6, 7] with episodeCount 3 gives a span of 7 - 5 = 2,
                    // which equals 3 - 1, so the range 5-7 is shown. [5, 7] with episodeCount 2
                    // gives 2 against 1, so the numbers are joined with no separator as 57.
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        if (lastIndex == curLastIndex) {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + first + "-" + last + StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        } else {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + it.joinToString("") + "" + StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        }
                }
            }
        }
    }
}
