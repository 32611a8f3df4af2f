// Stand-in for Tencent GDT's com.qq.e.ads.nativ.widget.NativeAdContainer: the frame a native ad is bound to.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
