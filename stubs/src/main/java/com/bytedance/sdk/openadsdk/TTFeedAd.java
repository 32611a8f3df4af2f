// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTFeedAd: a feed ad is a TTNativeAd (placeholder).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context) {
        super(context);
    }
}
