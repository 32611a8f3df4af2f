/*
 * Reacts to the events of a rewarded unlock ad for one episode by driving the activity's loading
 * indicator and asking the presenter to add an unlock ticket. When the ad closes, the shown ad's
 * price and source type are sent. The red pocket count checks decide whether the request also
 * carries the balance given at construction. When the ad fails, the request is repeated one second
 * later with an empty price and the error source type.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppUsageStore
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder

/**
 * DramaPlayActivity 广告回调监听器
 */
class DramaPlayUnlockAdListener(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val balance: String
) : CPOnSPage.DramaListenerHolder() {

    override fun onAdShowed() {
        super.onAdShowed()
        // The loading shown before the ad request is dismissed as soon as the ad is on screen.
        activity.hideLoading()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Both the activity's drama and the shown ad's data are required; if either is null the
        // close is ignored and no unlock request is sent.
        val dramaItem = activity.dramaItem ?: return
        val aInfoAd = drama ?: return
        val aInfoShowPrice = aInfoAd.adInfo.showPrice
        // A missing ad source type falls back to 1, so the request always carries a number.
        val adSourceType = aInfoAd.adInfo.adSourceType?.type ?: 1
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val contentInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aInfoShowPrice + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSourceType + ""
        // The shared usage counter goes up on each close; WatchVideoUnlock1102Callback resets it
        // after a successful unlock.
        AppUsageStore.incrementCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val refreshInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppUsageStore.getCount()
        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val startCoin = DataCenter.getInstance().getRedPocketCount()

        // If the red pocket count matches any of the four codes, the request also carries the
        // balance and uses the callback variant; otherwise the simple request without balance is
        // sent.
        if (UserUtil.isCode1103(startCoin)||
            UserUtil.isCode1107(startCoin)||
            UserUtil.isCode1106(startCoin)||
            UserUtil.isCode1108(startCoin)){
            activity.presenter.addMovieTicketWithCallback(
                dramaItem,
                dramaItem.currentNo,
                episode.index.toInt(),
                balance,
                aInfoShowPrice.toString(),
                adSourceType,
                OnAdClosedWithCallback(activity))
        }else{
            activity.presenter.addMovieTicketSimple(
                dramaItem,
                dramaItem.currentNo,
                episode.index.toInt(),
                aInfoShowPrice.toString(),
                adSourceType,
                OnAdClosedSimpleCallback(activity))
        }
    }

    /**
     * 广告展示失败时，重新调用用户添加解锁集数接口
     */
    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        // 先隐藏第一个 loading
        activity.hideLoading()
        // 然后显示第二个 loading
        AppUsageStore.incrementCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val refreshInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppUsageStore.getCount()
        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // 1秒后调用接口
        MainThreadRunner.postDelayed({
            // 调用添加解锁集数接口
            unlockEpisodeAfterAdError(activity, episode)
        }, 1000)

    }


    /**
     * 广告展示失败后，调用用户添加解锁集数接口
     */
    private fun unlockEpisodeAfterAdError(activity: DramaPlayActivity, episode: DramaItem.Episode) {
        // If the activity no longer holds a drama when the delayed call runs, the retry is
        // dropped.
        val dramaItem = activity.dramaItem ?: return

        // 调用用户添加解锁集数接口
        activity.presenter.addMovieTicketSimple(
            dramaItem,
            dramaItem.currentNo,
            episode.index.toInt(),
            "",
            AInfoAdSourceType.ERROR.type,
            OnAdFailedCallback())

    }
}
