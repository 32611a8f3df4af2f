/*
 * Singleton front for member-goods purchases. queryCommodityList hands back the goods list that
 * DataCenter delivers. pay fills PayParams with the goods id and pay type 1 and passes payMode to
 * the component's inner-buy service. It then turns that service's JSON results into strings for
 * the caller's success and failure callbacks.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.UserProfileData
import unnamed.StringDecoder
import unnamed.ValueCallback2

class InnerPay private constructor() {

    companion object {
        /**
         * Built on first access; Kotlin's default lazy mode is synchronized, so concurrent first
         * calls share one instance.
         */
        val instance: InnerPay by lazy { InnerPay() }
    }

    /**
     * Linear scan that returns the first entry whose commodityId matches, or null when none match
     * or the list is empty.
     */
    private fun findCommodity(
        commodityId: String,
        commodityList: List<UserProfileData.MemberInfo.MemberGoods>
    ): UserProfileData.MemberInfo.MemberGoods? {
        commodityList.forEach {
            if (it.commodityId == commodityId) {
                return it
            }
        }
        return null
    }

    fun queryCommodityList(valueCallback2: ValueCallback2<List<UserProfileData.MemberInfo.MemberGoods>>) {
        DataCenter.getInstance()
            .getMemberGoodsConfigs {
                // The list is forwarded unchanged, on whatever thread and at whatever time
                // DataCenter delivers it.
                valueCallback2.onValue(it)
            }
    }

    fun pay(
        activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int,
        successCallback: ValueCallback2<String>,
        failCallback: ValueCallback2<String>
    ) {
        val syhInnerBuyService = ComponentManager.getInstance().getInnerBuyService()
        val payParams = ISyhInnerBuyService.PayParams()
        payParams.setGoodsId(commodityId)
        payParams.setPayType(1)
        syhInnerBuyService.pay(activity, payParams, payMode, //成功
            object : ValueCallback2<JSONObject?> {
                override fun onValue(msg: JSONObject?) {
                    // A null payload on the success path goes to failCallback, so successCallback
                    // only receives a value read from a real JSON object; optString yields an
                    // empty string when the key is absent.
                    if (msg != null) {
                        successCallback.onValue(msg.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    } else {
                        failCallback.onValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }, //失败
            object : ValueCallback2<JSONObject?> {
                override fun onValue(msg: JSONObject?) {
                    // The failure path always ends in failCallback, with the JSON field when
                    // present and a fixed decoded message when the payload is null.
                    if (msg != null) {
                        failCallback.onValue(msg.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    } else {
                        failCallback.onValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            })
    }

}
