/*
 * Receives the user statistics and, without reading them itself, asks whether the user is in the
 * withdraw-guide test group, handing the statistics on to CanNotUserMovieTicketUserLambda.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfileData

/**
 * 不能使用电影票 拿到用户统计数据后判断是否在提现引导组
 */
internal class CanNotUserMovieTicketStatsLambda(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : Function1<UserProfileData.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserProfileData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            CanNotUserMovieTicketUserLambda(
                userStatistics,
                activity,
                isMemberUser,
                unLockEpisode
            )
        )
    }
}
