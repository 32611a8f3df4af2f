// Stand-in for Tencent GDT's com.qq.e.ads.nativ.NativeADEventListener: callbacks the project implements.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError adError);

    void onADStatusChanged();
}
