// Stand-in for Tencent GDT's com.qq.e.ads.nativ.MediaView: the frame a native ad's video is bound into.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
