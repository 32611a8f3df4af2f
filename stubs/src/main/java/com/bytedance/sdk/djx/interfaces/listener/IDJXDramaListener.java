// Stand-in for com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener: the detail widget's events the
// project overrides (an abstract class with empty defaults, as the callers extend it with `IDJXDramaListener()`).
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXClose() { }
    public void onDJXPageChange(int position, Map<String, Object> map) { }
    public void onDJXRequestStart(Map<String, Object> map) { }
    public void onDJXRequestSuccess(List<Map<String, Object>> list) { }
    public void onDJXRequestFail(int code, String msg, Map<String, Object> map) { }
    public void onDJXSeekTo(int position, long time) { }
    public void onDJXVideoPlay(Map<String, Object> map) { }
    public void onDJXVideoPause(Map<String, Object> map) { }
    public void onDJXVideoContinue(Map<String, Object> map) { }
    public void onDJXVideoCompletion(Map<String, Object> map) { }
    public void onDJXVideoOver(Map<String, Object> map) { }
    public void onDramaGalleryShow(Map<String, Object> map) { }
    public void onDramaGalleryClick(Map<String, Object> map) { }
    public void onDramaSwitch(Map<String, Object> map) { }
    public void onDurationChange(long current) { }
    public void onRewardDialogShow(Map<String, Object> map) { }
    public void onUnlockDialogAction(String action, Map<String, Object> map) { }
    public View createCustomView(ViewGroup container, Map<String, Object> map) { return null; }
}
