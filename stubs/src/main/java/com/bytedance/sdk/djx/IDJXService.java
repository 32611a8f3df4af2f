// Stand-in for com.bytedance.sdk.djx.IDJXService (the short-drama SDK's drama service), written from the
// project's callers. It serves the dramas of a local JSON file named by the system property "djx.drama.file";
// without the property (or with an unreadable file) every list is empty. Answers come on the main looper.
//
// File shape: a JSON array of dramas (or an object holding it under "dramas"), each drama:
//   {"id": 1001, "title": "...", "coverImage": "file or url", "total": 60, "index": 1, "desc": "...",
//    "type": "...", "status": 0, "scriptName": "...", "scriptAuthor": "..."}
// Pages are 1-based. requestDrama returns the dramas whose id is asked for; searchDrama matches the title
// (fuzzy: contains the keyword, ignoring case; otherwise equal to it).
package com.bytedance.sdk.djx;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class IDJXService {
    public static final String FILE_PROPERTY = "djx.drama.file";

    private final Handler main = new Handler(Looper.getMainLooper());

    IDJXService() { }

    /** The dramas of the file the property names, in file order; empty without one. */
    public static List<DJXDrama> loadDramas() {
        List<DJXDrama> out = new ArrayList<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) return out;
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
            JSONArray arr = text.startsWith("{") ? new JSONObject(text).optJSONArray("dramas") : new JSONArray(text);
            if (arr == null) return out;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o == null) continue;
                DJXDrama d = new DJXDrama();
                d.id = o.optLong("id");
                d.title = o.optString("title", "");
                d.coverImage = o.optString("coverImage", "");
                d.total = o.optInt("total");
                d.index = o.optInt("index", 1);
                d.desc = o.optString("desc", "");
                d.type = o.optString("type", "");
                d.status = o.optInt("status");
                d.scriptName = o.optString("scriptName", "");
                d.scriptAuthor = o.optString("scriptAuthor", "");
                out.add(d);
            }
        } catch (Exception e) {
            out.clear();
        }
        return out;
    }

    private static List<DJXDrama> page(List<DJXDrama> all, int page, int pageSize) {
        long from = (long) Math.max(page - 1, 0) * Math.max(pageSize, 1);
        if (from >= all.size()) return new ArrayList<>();
        long to = Math.min(all.size(), from + Math.max(pageSize, 1));
        return new ArrayList<>(all.subList((int) from, (int) to));
    }

    private void answer(IDJXDramaCallback callback, List<DJXDrama> list) {
        main.post(() -> callback.onSuccess(list, new HashMap<>()));
    }

    public void requestAllDrama(int page, int pageSize, boolean orderByTime, IDJXDramaCallback callback) {
        answer(callback, page(loadDramas(), page, pageSize));
    }

    public void requestAllDramaByRecommend(int page, int pageSize, IDJXDramaCallback callback) {
        answer(callback, page(loadDramas(), page, pageSize));
    }

    public void requestDrama(List<Long> ids, IDJXDramaCallback callback) {
        List<DJXDrama> found = new ArrayList<>();
        if (ids != null) {
            for (DJXDrama d : loadDramas()) {
                if (ids.contains(d.id)) found.add(d);
            }
        }
        answer(callback, found);
    }

    public void searchDrama(String keyword, boolean isFuzzy, int page, int pageSize, IDJXDramaCallback callback) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<DJXDrama> found = new ArrayList<>();
        for (DJXDrama d : loadDramas()) {
            String title = d.title == null ? "" : d.title.toLowerCase(Locale.ROOT);
            if (isFuzzy ? title.contains(key) : title.equals(key)) found.add(d);
        }
        answer(callback, page(found, page, pageSize));
    }

    /** The login parameters as one query string, keys in order (this stand-in signs nothing). */
    public String getSignString(String userToken, String seriesToken, long timestamp, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("token=").append(userToken).append("&nonce=").append(seriesToken).append("&timestamp=").append(timestamp);
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                sb.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }

    public void login(String signedParams, IDJXCallback<DJXUser> callback) {
        main.post(() -> callback.onSuccess(new DJXUser(), new DJXOthers()));
    }

    public interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(int code, String msg);
    }

    public interface IDJXDramaCallback {
        void onSuccess(List<DJXDrama> dataList, Map<String, Object> info);

        void onError(int code, String msg);
    }
}
