// Stand-in for com.bytedance.sdk.dp.DPWidgetDrawParams (settings of a draw-video widget), from the project's callers.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    IDPDrawListener listener;
    IDPAdListener adListener;

    private DPWidgetDrawParams() { }

    public static DPWidgetDrawParams obtain() { return new DPWidgetDrawParams(); }

    public DPWidgetDrawParams enableRefresh(boolean enable) { return this; }
    public DPWidgetDrawParams progressBarStyle(int style) { return this; }
    public DPWidgetDrawParams drawContentType(int type) { return this; }
    public DPWidgetDrawParams drawChannelType(int type) { return this; }
    public DPWidgetDrawParams showGuide(boolean show) { return this; }
    public DPWidgetDrawParams hideFollow(boolean hide) { return this; }
    public DPWidgetDrawParams hideChannelName(boolean hide) { return this; }
    /**
     * hideClose drops its flag and listener here, so nothing runs it; the SDK's close button runs
     * that listener.
     */
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) { return this; }
    public DPWidgetDrawParams listener(IDPDrawListener listener) { this.listener = listener; return this; }
    public DPWidgetDrawParams adListener(IDPAdListener listener) { this.adListener = listener; return this; }
}
