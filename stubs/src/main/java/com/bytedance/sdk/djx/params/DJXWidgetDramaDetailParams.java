// Stand-in for com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams: which drama and episode the detail
// widget opens, with its config, from the project's callers.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    private final long dramaId;
    private final int index;
    private final DJXDramaDetailConfig config;
    private int currentDuration;

    private DJXWidgetDramaDetailParams(long dramaId, int index, DJXDramaDetailConfig config) {
        this.dramaId = dramaId;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(dramaId, index, config);
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) { return this; }

    public DJXWidgetDramaDetailParams currentDuration(int duration) { this.currentDuration = duration; return this; }

    public long getDramaId() { return dramaId; }
    public int getIndex() { return index; }
    public DJXDramaDetailConfig getConfig() { return config; }
    public int getCurrentDuration() { return currentDuration; }

    public enum DJXDramaEnterFrom {
        DEFAULT
    }
}
