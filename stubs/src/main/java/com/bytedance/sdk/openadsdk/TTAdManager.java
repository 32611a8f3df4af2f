// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdManager, from its callers: makes the loader and
// answers bidding tokens with a fixed placeholder (there is no ad server behind this stand-in).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean isExpress, int adType) {
        return "";
    }
}
