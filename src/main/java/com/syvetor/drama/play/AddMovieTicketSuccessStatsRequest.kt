/*
 * Is the middle step of the chain. It receives the user's statistics from DataCenter and calls
 * UserUtil.needShowNewUserRedPocket with an AddMovieTicketSuccessGroupCallback that carries those
 * statistics and all the dialog context.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.UserInfo2
import unnamed.UserProfileData

class AddMovieTicketSuccessStatsRequest(
    private val movieTicketBalanceBean: UserInfo2,
    private val key: String,
    private val dialog: AnimationDialog3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>
) : Function1<UserProfileData.UserStatistics, Unit> {
    /**
     * userStatistics is not read here. It is passed unchanged, together with every field, to
     * AddMovieTicketSuccessGroupCallback.
     */
    override operator fun invoke(userStatistics: UserProfileData.UserStatistics) {
        UserUtil
            .needShowNewUserRedPocket(
                AddMovieTicketSuccessGroupCallback(
                    userStatistics,
                    movieTicketBalanceBean,
                    key,
                    dialog,
                    activity,
                    episode,
                    successDialogRunnable
                )
            )
    }
}
