/*
 * Presenter for the in-app membership purchase screen, and every result goes to the nullable view
 * callback. It loads the goods list, and it collects the ids of the configured carousel dramas
 * before handing them on for source-type lookup. buildLoopList and findCurrentIndex are internal
 * helpers that turn matched dramas into a padded loop list and a starting index. A purchase that
 * succeeds starts polling the member status every 500 ms, using the shared refreshDisposable and
 * refreshCount, until the user is VIP or the check limit is reached.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfileData
import unnamed.ValueCallback2

class DramaInnerBuyPresenter(callback: DramaInnerBuyView?) : BasePresenter {

    /**
     * After destroy this is null, so every later callback?. call is dropped without error.
     */
    var callback: DramaInnerBuyView? = callback

    private var refreshDisposable: Disposable? = null
    /**
     * Counts finished status checks; it goes up in the check callback, not on each timer tick.
     */
    private var refreshCount = 0
    private val maxRefreshTimes = 3

    val decodedTag: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun loadGoodsList() {
        InnerPay.instance.queryCommodityList(object : ValueCallback2<List<UserProfileData.MemberInfo.MemberGoods>> {
            override fun onValue(list: List<UserProfileData.MemberInfo.MemberGoods>?) {
                // A null list is reported as an empty list, so the view always gets a non-null
                // list.
                if (list == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(list)
                }
            }
        })
    }

    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas { dramas ->
            if (dramas == null || dramas.isEmpty()) {
                // A missing or empty config gets an empty list with index 0 and no lookup.
                callback?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }

            val ids = ArrayList<String>()
            // Only non-empty ids are collected, in config order; entries without an id are handled
            // later from their config data.
            dramas.forEach { d ->
                if (!TextUtils.isEmpty(d.id)) {
                    ids.add(d.id)
                }
            }

            DataCenter.getInstance().getDramaSourceType(CarouselSourceCallback(ids, dramas, this))
        }
    }

    // 首尾各补两个剧，用于循环轮播
    internal fun buildLoopList(dramas: List<DramaItem?>): List<DramaItem?> {
        val result = ArrayList<DramaItem?>()
        val count = dramas.size
        // Example: [A, B, C] becomes [B, C, A, B, C, A, B], so each end mirrors the other for
        // wrap-around scrolling; lists with 0 or 1 item are copied unchanged.
        if (count >= 2) {
            result.add(dramas[count - 2])
            result.add(dramas[count - 1])
            result.addAll(dramas)
            result.add(dramas[0])
            result.add(dramas[1])
        } else {
            result.addAll(dramas)
        }
        return result
    }

    // 返回中心剧在循环列表中的位置，有补位时跳过首尾补位
    internal fun findCurrentIndex(carouselDramas: List<UserProfileData.ConfigInfo.RecommendDrama>, dramas: List<DramaItem?>): Int {
        var centerId = ""
        var centerName = ""

        // The first entry with center == 1 supplies the id and name; if there is none, both stay
        // empty.
        for (d in carouselDramas) {
            if (d.center != 1) {
                continue
            }
            centerId = d.id.orEmpty()
            centerName = d.dramaName.orEmpty()
            break
        }

        var result = 0
        val listCount = dramas.size

        for ((j, dramaItem) in dramas.withIndex()) {
            // Any padded list has at least 6 items (2 + 4), so its two padding slots at each end
            // are skipped. With [B, C, A, B, C, A, B] and centre A, this gives index 2, not 5.
            if (listCount >= 6) {
                if (j <= 1 || j >= listCount - 2) {
                    continue
                }
                // A slot matches when either its dramaId text equals the centre id or its name
                // equals the centre name.
                if (dramaItem?.dramaId.toString() != centerId && (dramaItem?.name ?: null) != centerName) {
                    continue
                }
            } else if (dramaItem?.dramaId.toString() != centerId && (dramaItem?.name ?: null) != centerName) {
                continue
            }
            result = j
            break
        }

        // Stays 0 when no slot matches.
        return result
    }

    fun purchaseCommodity(activity: Activity, orderInfo: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.instance.pay(activity, orderInfo, payMode, object : ValueCallback2<String> {
            override fun onValue(orderNo: String?) {
                // The order number from a successful payment goes through polling and is finally
                // passed back to the view.
                startRefreshMemberUserTimber(orderNo)
            }
        }, object : ValueCallback2<String> {
            override fun onValue(errMsg: String?) {
                // Failures are sent to the view on the main thread together with the error
                // message.
                MainThreadRunner.runOnMainThread {
                    callback?.orderWithCommodityCallback(false, errMsg)
                }
            }
        })
    }

    // 每500毫秒查询一次会员状态，成功或达到次数上限后停止
    fun startRefreshMemberUserTimber(value: String?) {
        // Stops any earlier polling first, so only one timer drives status checks.
        refreshDisposable?.dispose()
        refreshDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                DataCenter.getInstance().checkNewUserWithDelay { isVip ->
                    refreshCount++
                    if (isVip || refreshCount >= maxRefreshTimes) {
                        refreshDisposable?.dispose()
                        MainThreadRunner.runOnMainThread {
                            callback?.orderWithCommodityCallback(isVip, value)
                        }
                    }
                }
            }
    }

    override fun destroy() {
        callback = null
    }

    override fun pause() {}

    override fun resume() {}
}
