/*
 * Decides, once the fast ad configuration has been fetched, whether an episode is unlocked
 * directly or behind a rewarded ad. The class is a function object taking a possibly null config,
 * and CanNotUserMovieTicketUserLambda.checkWatchVideo makes the decision. Direct unlocks use the
 * same red pocket count checks as the ad listener, and only the code-matching path passes the full
 * balance. The ad path stores the episode on the activity and hands the half balance to a
 * DramaPlayUnlockAdListener.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 查询快捷配置后的处理逻辑
 */
class WatchVideoCheckHandler(
    private val addBalance:String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addBalanceHalf:String
) : (UserProfileData.FastAdConfig?) -> Unit{
    override fun invoke(fastAdConfig: UserProfileData.FastAdConfig?) {
        val canSkipAd = CanNotUserMovieTicketUserLambda.checkWatchVideo(fastAdConfig)

        if (canSkipAd) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 免广告观看：直接调用解锁接口
            val startCoin =
                DataCenter.getInstance().getRedPocketCount()
            if (UserUtil.isCode1103(startCoin)||
                UserUtil.isCode1107(startCoin)||
                UserUtil.isCode1106(startCoin)||
                UserUtil.isCode1108(startCoin)){
                // Only this path receives addBalance; addBalanceHalf is kept for the ad path.
                CanNotUserMovieTicketUserLambda.watchVideoUnlock1102(activity, episode,addBalance)
            }else{
                CanNotUserMovieTicketUserLambda.watchVideoUnlock(activity, episode)
            }
        } else {
            // 需要看广告：走原逻辑
            // 显示 loading
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 保存当前的集数，用于广告回调
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            // 调用播放广告
            (activity.presenter as DramaPlayPresenter).showUnLockShowKpa(
                activity,
                DramaPlayUnlockAdListener(activity, episode,addBalanceHalf)
            )
        }
    }
}
