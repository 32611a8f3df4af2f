// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.AppActivity (the SDK's landing-page activity), which the
// project recognises with instanceof and configures with one static switch.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static void canLpShowWhenLocked(boolean show) { }
}
