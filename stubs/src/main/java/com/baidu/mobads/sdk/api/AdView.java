// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.AdView (its banner view); the project only names the type.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
