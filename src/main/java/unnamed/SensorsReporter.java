/*
 * Reports page entry, exit and view events to the Sensors analytics SDK for a member goods item.
 * Each public method starts from the same base properties, adds the screen name and one fixed
 * property, then hands the object to reportEvent for tracking. A JSONException at any step is
 * swallowed, so that event is silently not sent. The methods are static and keep no state between
 * calls.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据上报
 */
public class SensorsReporter {

    /**
     * Extends the properties from SensorsEventReporter with one fixed entry, added even when the
     * goods item is null. The goods item's constant and commodityId are added only when the item
     * is not null.
     */
    private static JSONObject buildBaseProperties(UserProfileData.MemberInfo.MemberGoods goodConfigBean) throws JSONException {
        JSONObject properties = SensorsEventReporter.buildBaseProperties(goodConfigBean);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (goodConfigBean != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.constantKey43);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfigBean.commodityId);
        }
        return properties;
    }

    /**
     * The screen name is put before the fixed property here, while the exit and view methods put
     * it after. Order only matters if both use the same key, since a later put overwrites an
     * earlier one.
     */
    public static void trackPageEntry(UserProfileData.MemberInfo.MemberGoods goodConfig, String screenName) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPageExit(UserProfileData.MemberInfo.MemberGoods goodConfigBean, String screenName) {
        try {
            JSONObject properties = buildBaseProperties(goodConfigBean);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenName);
            reportEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPageView(UserProfileData.MemberInfo.MemberGoods goodConfigBean, String screenName) {
        try {
            JSONObject properties = buildBaseProperties(goodConfigBean);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screenName);
            reportEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * All three page methods reach the SDK only through this method, so changing the tracked event
     * name here affects every one of them. The debug check adds no extra tracking call.
     */
    private static void reportEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
