// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.CpuAdView (Baidu's ready-made news feed view for one
// channel), from the project's callers. requestData shows the channel's items of the local file that
// NativeCPUManager reads ("baidu.cpu.file"), one row per item (a tap reports a content click), and reports the
// impression count; with no items it reports a load error.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class CpuAdView extends ScrollView {
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;
    private final LinearLayout list;

    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.listener = listener;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void requestData() {
        List<IBasicCPUData> items = NativeCPUManager.loadItems(channelId);
        list.removeAllViews();
        for (IBasicCPUData item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(16, 16, 16, 16);
            row.setOnClickListener(v -> {
                if (listener == null) return;
                if ("ad".equals(item.getType())) listener.onAdClick();
                else listener.onContentClick();
            });
            list.addView(row);
        }
        if (listener == null) return;
        if (items.isEmpty()) listener.loadDataError("no data");
        else listener.onContentImpression(String.valueOf(items.size()));
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) { return false; }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { list.removeAllViews(); }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String errorCode);

        void onContentImpression(String impressionCount);

        void onContentClick();

        void onAdImpression(String logId);

        void onAdClick();

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);
    }
}
