// Stand-in for the content SDK's widget factory (what com.bytedance.sdk.dp.DPSdk.factory() returns), written
// from the project's callers. The widgets list the items of a local JSON file named by the system property
// "dp.news.file"; without the property (or with an unreadable file) they are empty.
//
// File shape: {"news": [item...], "videos": [item...]} (a bare array is taken as "news"), each item e.g.
//   {"groupId": 3001, "title": "...", "source": "...", "category": "news_hot", "coverImage": "...",
//    "url": "...", "videoUrl": "...", "duration": 30}
// The listeners get each item as a map of its fields. A one-tab news widget shows the items whose "category"
// is its channelCategory; the tabs widget shows all news; the draw widget shows the "videos".
package com.bytedance.sdk.dp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IDPWidgetFactory {
    public static final String FILE_PROPERTY = "dp.news.file";

    IDPWidgetFactory() { }

    static List<Map<String, Object>> loadItems(String section) {
        List<Map<String, Object>> out = new ArrayList<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) return out;
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
            JSONArray arr;
            if (text.startsWith("{")) arr = new JSONObject(text).optJSONArray(section);
            else arr = "news".equals(section) ? new JSONArray(text) : null;
            if (arr == null) return out;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o == null) continue;
                Map<String, Object> m = new HashMap<>();
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    m.put(k, o.opt(k));
                }
                out.add(m);
            }
        } catch (Exception e) {
            out.clear();
        }
        return out;
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return IDPWidget.news(params, null);
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return IDPWidget.news(params, params == null ? null : params.channelCategory);
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return IDPWidget.draw(params);
    }
}
