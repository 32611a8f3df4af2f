// Stand-in for com.bytedance.sdk.dp.DPWidgetNewsParams (settings of a news widget), from the project's callers.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    String channelCategory;
    IDPNewsListener listener;
    IDPAdListener adListener;

    private DPWidgetNewsParams() { }

    public static DPWidgetNewsParams obtain() { return new DPWidgetNewsParams(); }

    public DPWidgetNewsParams channelCategory(String category) { this.channelCategory = category; return this; }

    /**
     * Ignored here; the SDK shows or hides its refresh animation by it.
     */
    public DPWidgetNewsParams showRefreshAnim(boolean show) { return this; }

    public DPWidgetNewsParams listener(IDPNewsListener listener) { this.listener = listener; return this; }

    public DPWidgetNewsParams adListener(IDPAdListener listener) { this.adListener = listener; return this; }
}
