// Stand-in for com.kwad.sdk.api.KsTubePage (Kuaishou's drama "tube" page), written from the project's callers.
// It serves the dramas of a local JSON file named by the system property "ks.content.file"; without the
// property (or with an unreadable file) every list is empty. Requests answer on the main looper. Its fragment
// lists the dramas; a tap is reported as onTubeBtnClick.
//
// File shape: a JSON array of dramas (or an object holding it under "tubes"), each:
//   {"tubeId": 2001, "tubeName": "...", "authorId": 7, "authorName": "...", "coverUrl": "file or url",
//    "totalEpisodeCount": 40, "playCount": 12000, "isFinished": true,
//    "freeEpisodeCount": 5, "unlockEpisodeCount": 3}
// The two counts default to the KSTubeParam's. Pages are 1-based; requestTube(ids) returns the dramas asked for.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class KsTubePage {
    public static final String FILE_PROPERTY = "ks.content.file";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final KSTubeParam param;
    private final TubeFragment fragment = new TubeFragment();
    private PageInteractListener listener;

    KsTubePage(KSTubeParam param) {
        this.param = param == null ? KSTubeParam.obtain() : param;
        fragment.page = this;
    }

    /**
     * Unlike the SDK, which fetches dramas from Kuaishou's servers, this stub rereads the local
     * file on every call, and any read or parse failure gives an empty list.
     */
    List<KSTubeChannelData> loadTubes() {
        List<KSTubeChannelData> out = new ArrayList<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) return out;
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
            JSONArray arr = text.startsWith("{") ? new JSONObject(text).optJSONArray("tubes") : new JSONArray(text);
            if (arr == null) return out;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o == null) continue;
                KSTubeChannelData d = new KSTubeChannelData();
                d.tubeId = o.optLong("tubeId");
                d.tubeName = o.optString("tubeName", "");
                d.authorId = o.optLong("authorId");
                d.authorName = o.optString("authorName", "");
                d.coverUrl = o.optString("coverUrl", "");
                d.totalEpisodeCount = o.optInt("totalEpisodeCount");
                d.playCount = o.optLong("playCount");
                d.isFinished = o.optBoolean("isFinished");
                d.freeEpisodeCount = o.optInt("freeEpisodeCount", param.getFreeEpisodeCount());
                d.unlockEpisodeCount = o.optInt("unlockEpisodeCount", param.getUnlockEpisodeCount());
                out.add(d);
            }
        } catch (Exception e) {
            out.clear();
        }
        return out;
    }

    private void answer(KSTubeLoadListener l, List<KSTubeChannelData> list) {
        KSTubeResult r = new KSTubeResult();
        r.tubeList = list;
        main.post(() -> l.onSuccess(r));
    }

    /**
     * The page is cut locally from the file's list. A pageNo below 1 counts as 1 and a pageSize
     * below 1 counts as 1, so page 2 of size 10 gives entries 10 to 19. A page past the end gives
     * an empty success, and onError is never called here.
     */
    public void requestTube(int pageNo, int pageSize, KSTubeLoadListener l) {
        List<KSTubeChannelData> all = loadTubes();
        long from = (long) Math.max(pageNo - 1, 0) * Math.max(pageSize, 1);
        List<KSTubeChannelData> page = new ArrayList<>();
        if (from < all.size()) {
            page.addAll(all.subList((int) from, (int) Math.min(all.size(), from + Math.max(pageSize, 1))));
        }
        answer(l, page);
    }

    public void requestTube(List<Long> tubeIds, KSTubeLoadListener l) {
        List<KSTubeChannelData> found = new ArrayList<>();
        if (tubeIds != null) {
            for (KSTubeChannelData d : loadTubes()) {
                if (tubeIds.contains(d.tubeId)) found.add(d);
            }
        }
        answer(l, found);
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData data) {
        return new KsContentPage(data == null ? new KSTubeChannelData() : data);
    }

    public void setPageInteractListener(PageInteractListener listener) { this.listener = listener; }

    public Fragment getFragment() { return fragment; }

    public interface PageInteractListener {
        void onChannelChanged(KSTubeChannelData data);

        void onRequestLoadSuccess(int page, int count);

        void onRequestLoadFailed(String errorMessage, int code, int type);

        void onSlideEffect(KSTubeChannelData data);

        void onTubeBtnClick(KSTubeChannelData data);

        void onTubeBuy(KSTubeChannelData data);

        void onTubePageClose();
    }

    /** The tube page: one row per drama of the file. */
    public static class TubeFragment extends Fragment {
        KsTubePage page;

        /**
         * Unlike the SDK's drama page, this fragment lists plain text rows and has no player. It
         * also reports a load success for page 1 each time its view is created.
         */
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ScrollView scroll = new ScrollView(inflater.getContext());
            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            if (page != null) {
                List<KSTubeChannelData> tubes = page.loadTubes();
                for (KSTubeChannelData d : tubes) {
                    TextView row = new TextView(inflater.getContext());
                    row.setText(d.tubeName);
                    row.setPadding(16, 16, 16, 16);
                    row.setOnClickListener(v -> {
                        if (page.listener != null) page.listener.onTubeBtnClick(d);
                    });
                    list.addView(row);
                }
                if (page.listener != null) page.listener.onRequestLoadSuccess(1, tubes.size());
            }
            return scroll;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (page != null && page.listener != null) page.listener.onTubePageClose();
        }
    }
}
