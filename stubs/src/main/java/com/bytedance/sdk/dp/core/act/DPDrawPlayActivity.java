// Stand-in for the content SDK's video screen com.bytedance.sdk.dp.core.act.DPDrawPlayActivity; the project only
// recognises it with instanceof (the stand-in widgets never open it).
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPDrawPlayActivity extends Activity {
}
