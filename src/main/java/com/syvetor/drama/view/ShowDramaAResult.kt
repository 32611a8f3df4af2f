/*
 * Runs once a fast-ad config is available and starts a comparative ad load for NewUserTipView. The
 * withdrawGuideTest code picks the load rules: each matching branch puts two entries into one map,
 * one weighted 1.0 and one weighted by a value read from the config's rewardVideoEcpmDiscount. The
 * request carries these rules, the view's activity and a ShowDramaACallback that is given this
 * same request, and is then handed to the ACompareLoadCenter singleton.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DoubleSplitParser
import unnamed.StringDecoder
import unnamed.UserProfileData

class ShowDramaAResult(private val view: NewUserTipView, private val withdrawGuideTest: Int) : kotlin.jvm.functions.Function1<UserProfileData.FastAdConfig?, Unit> {

    override fun invoke(fastAdConfig: UserProfileData.FastAdConfig?) {

        // 构建请求数据
        val loadRequest = ACompareLoadCenter.LoadRequest()
        val adRules = mutableMapOf<String, ACompareLoadCenter.LoadRequest.LoadItem>()
        // Codes 1002 and 1107 read the discount at index 1 and code 1004 at index 0; any other
        // code leaves the map empty, and the request is still started with no rules.
        when {
            UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest) -> {
                adRules[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.LoadItem().apply { ratio = 1.0 }
                adRules[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.LoadItem().apply { ratio = DoubleSplitParser.parseDoubleAt(fastAdConfig?.rewardVideoEcpmDiscount, 1) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleSplitParser.parseDoubleAt(fastAdConfig?.rewardVideoEcpmDiscount, 1)
            }
            UserUtil.isCode1004(withdrawGuideTest) -> {
                adRules[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.LoadItem().apply { ratio = 1.0 }
                adRules[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.LoadItem().apply { ratio = DoubleSplitParser.parseDoubleAt(fastAdConfig?.rewardVideoEcpmDiscount, 0) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleSplitParser.parseDoubleAt(fastAdConfig?.rewardVideoEcpmDiscount, 0)
            }
        }
        loadRequest.rules = adRules
        loadRequest.activity = view.getActivity()
        loadRequest.listener = ShowDramaACallback(view, loadRequest)

        ACompareLoadCenter.getInstance().startLoad(loadRequest)
    }
}
