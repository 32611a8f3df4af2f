/*
 * Reports analytics events for the search feature through the Sensors Analytics SDK. Each public
 * method starts from the same base properties taken from the cached user profile. It then adds a
 * numeric code from 1 to 4 that tells the calls apart, plus call-specific fields, and hands the
 * result to track3, which sends all of them under one event name. A JSONException drops the event
 * silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索功能埋点类
 */
public class SearchTracker {

    public static void trackBrowse() {
        try {
            JSONObject properties = buildBaseProperties();
            // The codes 1 to 4 in the four methods separate events that track3 sends under the
            // same name.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            track3(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackStatusChange() {
        try {
            JSONObject properties = buildBaseProperties();

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            track3(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackSearchEnter(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With Android's org.json, putting a null value removes the key, so a null keyword or
            // source is left out of the event rather than failing.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            track3(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject properties = buildBaseProperties();

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            track3(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * 构建基础属性，包含用户相关信息
     *
     * @return JSONObject包含基础属性
     * @throws JSONException JSON操作异常
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();

        // 获取用户信息
        UserProfileData userProfileData = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userProfileData != null) {
            // 用户总短剧券
            int currMovieTicket = userProfileData.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currMovieTicket);

            // 用户总余额
            if (userProfileData.balanceInfo != null) {
                double balance = userProfileData.balanceInfo.balance;
                // JSONObject.put throws JSONException for a NaN or infinite double, which makes
                // the calling method drop the whole event.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }

            // 短剧来源类型
            if (userProfileData.userStatisticalData != null) {
                // dramaSourceType is added only when userStatisticalData is non-null.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfileData.dramaSourceType);
            }
        }
        return properties;
    }

    // 上报埋点事件，调试模式下格式化属性
    private static void track3(final JSONObject properties) {
        // Every event uses the shared SDK instance and one fixed event name.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
