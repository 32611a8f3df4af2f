// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.NativeCPUManager (the CPU news feed loader), written
// from the project's callers. It serves the items of a local JSON file named by the system property
// "baidu.cpu.file"; without the property (or with an unreadable file) every page is empty. Answers come on the
// main looper.
//
// File shape: a JSON array of items (or an object holding it under "items"), each:
//   {"type": "news" | "video" | "ad", "title": "...", "author": "...", "updateTime": "2024-05-01 10:00",
//    "channelId": 1022, "image": "...", "thumbUrl": "...", "imageUrls": ["..."], "smallImageUrls": ["..."],
//    "vUrl": "...", "duration": 0, "playCounts": 0, "commentCounts": 0, "score": 0.0, "label": "...",
//    "hotWord": "...", "brandName": "...", "needDownloadApp": false, "appPackageName": "...",
//    "appPublisher": "...", "appVersion": "...", "appPermissionUrl": "...", "appPrivacyUrl": "..."}
// An item without "channelId" belongs to every channel. loadAd(page, channel, refresh) answers the items of
// that channel, page by page (1-based, setPageSize items a page, 10 by default).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    public static final String FILE_PROPERTY = "baidu.cpu.file";

    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize > 0 ? pageSize : 10;
    }

    public void setRequestTimeoutMillis(int millis) { }

    public void setRequestParameter(CPUAdRequest request) { }

    /** The items of the file for the channel, in file order; empty without a file. */
    static List<IBasicCPUData> loadItems(int channelId) {
        List<IBasicCPUData> out = new ArrayList<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) return out;
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
            JSONArray arr = text.startsWith("{") ? new JSONObject(text).optJSONArray("items") : new JSONArray(text);
            if (arr == null) return out;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o == null) continue;
                IBasicCPUData d = new IBasicCPUData(o);
                if (d.getChannelId() < 0 || d.getChannelId() == channelId) out.add(d);
            }
        } catch (Exception e) {
            out.clear();
        }
        return out;
    }

    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        List<IBasicCPUData> all = loadItems(channelId);
        long from = (long) Math.max(pageIndex - 1, 0) * pageSize;
        List<IBasicCPUData> page = new ArrayList<>();
        if (from < all.size()) page.addAll(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(page);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBack);
    }

    public interface DataPostBackListener {
    }
}
