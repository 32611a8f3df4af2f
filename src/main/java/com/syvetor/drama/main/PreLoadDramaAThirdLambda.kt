package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.BiCallback
import unnamed.IIi1Ill

public class PreLoadDramaAThirdLambda(val activity: Activity):BiCallback {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            // results of these decodes are not used
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadSingle(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadSingle(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadSingle(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadSingle(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
