package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.IIi1Ill
import unnamed.LabelProvider
import unnamed.MainThreadRunner

public class PreLoadDramaAFirstLambda(val activity: Activity, val withdrawGuideTest: Int): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // results of these decodes are not used
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + LabelProvider.resolveGuestLabel()
            CPOnSPage.show(activity, LabelProvider.resolveGuestLabel())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadSingle(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), activity)
        }
        if (UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1106(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)) {
            MainThreadRunner.postDelayed({
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30000)
        }
    }
}
