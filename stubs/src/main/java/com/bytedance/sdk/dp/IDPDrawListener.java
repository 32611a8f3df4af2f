// Stand-in for the content SDK's draw-video listener (what com.bytedance.sdk.dp.DPWidgetDrawParams.listener takes;
// the project's DrawInteractionListener extends it): an abstract class with empty defaults for the events the
// stand-in draw widget reports (request start/success, page change, video play/completion).
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPRequestStart(Map<String, Object> map) { }
    public void onDPRequestSuccess(List<Map<String, Object>> list) { }
    public void onDPRequestFail(int code, String msg, Map<String, Object> map) { }
    public void onDPRefreshFinish() { }
    public void onDPPageChange(int position, Map<String, Object> map) { }
    public void onDPVideoPlay(Map<String, Object> map) { }
    public void onDPVideoPause(Map<String, Object> map) { }
    public void onDPVideoContinue(Map<String, Object> map) { }
    public void onDPVideoCompletion(Map<String, Object> map) { }
    public void onDPVideoOver(Map<String, Object> map) { }
    public void onDPClose() { }
}
