// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.IBasicCPUData (one item of Baidu's CPU news feed: an
// article, a video or an ad), with the getters the project calls. NativeCPUManager fills it from the local file.
package com.baidu.mobads.sdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class IBasicCPUData {
    private final JSONObject o;

    IBasicCPUData(JSONObject o) {
        this.o = o;
    }

    /**
     * A missing key gives -1, which NativeCPUManager.loadItems takes as belonging to every
     * channel.
     */
    int getChannelId() { return o.optInt("channelId", -1); }

    private List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JSONArray arr = o.optJSONArray(key);
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) out.add(arr.optString(i));
        }
        return out;
    }

    /**
     * Every getter reads the item's JSON, and a missing key gives the default shown (type "news",
     * empty strings, numbers 0, flag false).
     */
    public String getType() { return o.optString("type", "news"); }
    public String getTitle() { return o.optString("title", ""); }
    public String getAuthor() { return o.optString("author", ""); }
    public String getUpdateTime() { return o.optString("updateTime", ""); }
    public String getLabel() { return o.optString("label", ""); }
    public String getImage() { return o.optString("image", ""); }
    public String getThumbUrl() { return o.optString("thumbUrl", ""); }
    public List<String> getImageUrls() { return list("imageUrls"); }
    public List<String> getSmallImageUrls() { return list("smallImageUrls"); }
    public String getVUrl() { return o.optString("vUrl", ""); }
    public int getDuration() { return o.optInt("duration"); }
    public int getPlayCounts() { return o.optInt("playCounts"); }
    public int getCommentCounts() { return o.optInt("commentCounts"); }
    public double getScore() { return o.optDouble("score", 0d); }
    public String getHotWord() { return o.optString("hotWord", ""); }
    public String getBrandName() { return o.optString("brandName", ""); }
    public boolean isNeedDownloadApp() { return o.optBoolean("needDownloadApp"); }
    public String getAppPackageName() { return o.optString("appPackageName", ""); }
    public String getAppPublisher() { return o.optString("appPublisher", ""); }
    public String getAppVersion() { return o.optString("appVersion", ""); }
    public String getAppPermissionUrl() { return o.optString("appPermissionUrl", ""); }
    public String getAppPrivacyUrl() { return o.optString("appPrivacyUrl", ""); }
}
