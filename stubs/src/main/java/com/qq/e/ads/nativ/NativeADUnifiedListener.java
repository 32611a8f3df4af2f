// Stand-in for Tencent GDT's com.qq.e.ads.nativ.NativeADUnifiedListener: callbacks the project implements.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError adError);
}
