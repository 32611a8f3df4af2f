// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTDrawFeedAd: a draw (full-screen feed) ad, which the
// project wraps as a TTNativeAd; plus the two setters it calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context) {
        super(context);
    }

    public void setActivityForDownloadApp(Activity activity) { }

    public void setCanInterruptVideoPlay(boolean canInterrupt) { }
}
