// Stand-in for com.bytedance.sdk.dp.IDPNewsListener: the news widget's events, an abstract class with empty
// defaults as the project extends it (`IDPNewsListener()`). onDPNewsFilter answers the group ids to leave out.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPRefreshStart() { }
    public void onDPRefreshFinish() { }
    public List<Long> onDPNewsFilter(List<Map<String, Object>> news) { return null; }
    public void onDPNewsItemClick(Map<String, Object> map) { }
    public void onDPNewsDetailEnter(Map<String, Object> map) { }
    public void onDPNewsDetailLoad() { }
    public void onDPNewsDetailExit(Map<String, Object> map) { }
    public void onDPNewsDetailExitOnce(Map<String, Object> map) { }
    public void onDPRelatedNewsClick(Map<String, Object> map) { }
    public void onDPNewsScrollTop(Map<String, Object> map) { }
    public void onDPNewsLike(Map<String, Object> map, IDPNativeData data) { }
    public void onDPNewsFavor(Map<String, Object> map, IDPNativeData data) { }
    public boolean onDPNewsClickShare(Map<String, Object> map) { return false; }
    public View onDPStickView(Context context, ViewGroup container) { return null; }
    public void onDPNewsVideoDetailOrientation(Map<String, Object> map) { }
    public void onDPVideoPlay(Map<String, Object> map) { }
    public void onDPVideoPause(Map<String, Object> map) { }
    public void onDPVideoContinue(Map<String, Object> map) { }
    public void onDPVideoOver(Map<String, Object> map) { }
    public void onDPNewsOtherA(Map<String, Object> map) { }
    public void onDPNewsOtherB(Map<String, Object> map) { }
    public void onDPNewsOtherC(Map<String, Object> map) { }
    public void onDPNewsOtherD(Map<String, Object> map) { }
    public void onDPNewsOtherE(Map<String, Object> map) { }
}
