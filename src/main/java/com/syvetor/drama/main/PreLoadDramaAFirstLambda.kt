/*
 * Reacts to a Boolean check in two independent steps. When the flag is true, it shows a CPOnSPage
 * with the guest label and starts one ACompareLoadCenter load for the activity. Then, whatever the
 * flag, it schedules a tab-switch ad preload if withdrawGuideTest matches one of four codes.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.LabelProvider
import unnamed.MainThreadRunner

public class PreLoadDramaAFirstLambda(val activity: Activity, val withdrawGuideTest: Int): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // results of these decodes are not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelProvider.resolveGuestLabel()
            CPOnSPage.show(activity, LabelProvider.resolveGuestLabel())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
        // This check runs even when p1 is false, and any one of the four UserUtil code checks is
        // enough.
        if (UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1106(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)) {
            // The preload is posted with a 30000 ms delay, so it runs about 30 seconds after this
            // callback.
            MainThreadRunner.postDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30000)
        }
    }
}
