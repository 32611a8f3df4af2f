// Stand-in for the content SDK's news detail screen com.bytedance.sdk.dp.core.act.DPNewsDetailActivity; the
// project only recognises it with instanceof (the stand-in widgets never open it).
package com.bytedance.sdk.dp.core.act;

import android.app.Activity;

public class DPNewsDetailActivity extends Activity {
}
