// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.XNativeView (a feed ad's video view), from its callers:
// a frame that shows the bound ad as a coloured "AD" text; render() does nothing more (no video).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XNativeView extends FrameLayout {
    private final TextView text;

    public XNativeView(Context context) {
        super(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(210, 230, 250));
        addView(text);
    }

    public void setNativeItem(NativeResponse item) {
        text.setText(item == null ? "" : item.getTitle());
    }

    public void setShowProgress(boolean show) { }

    public void setProgressBarColor(int color) { }

    public void setProgressBackgroundColor(int color) { }

    public void setProgressHeightInDp(int height) { }

    public void render() { }
}
