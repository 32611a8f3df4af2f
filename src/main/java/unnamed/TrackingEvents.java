/*
 * Sends analytics events through the Sensors Data SDK. Each public method asks
 * buildActivityProperties for a property object carrying a state label, a numeric state value and
 * optional user fields, adds its own fields, then passes the object to trackEvent. The optional
 * user fields come from DataCenter's cached drama index and a cached integer. A JSONException
 * while building the object is caught by the caller, and then that event is not sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingEvents {

    /**
     * Every event goes through this single track call. In debug builds it also builds a tag and a
     * pretty-printed copy of the payload.
     */
    private static void trackEvent(final JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
        if (DebugConfig.isDebug()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    JsonUtils.formatJson(jsonObject.toString());
        }
    }

    /**
     * Withdrawal event: state value 4 plus threshold order, threshold money and withdrawal order.
     * If any put throws, nothing is tracked.
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject json = buildActivityProperties(4, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(json);
        } catch (JSONException e) {
        }
    }

    /**
     * Launch event: state value 1 with only the shared properties.
     */
    public static void trackLaunch() {
        try {
            trackEvent(buildActivityProperties(1, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        } catch (JSONException e) {
        }
    }

    /**
     * User fields are added only when the cached index exists. The source type is written when
     * userStatisticalData is non-null, although the value comes from dramaSourceType. The config
     * version needs both balanceInfo and userWithdrawInfo to be present.
     */
    private static JSONObject buildActivityProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        DataCenter.Companion companion = DataCenter.Companion;
        UserProfileData userInfo = companion.getInstance().getDramaIndexByCache();
        if (userInfo != null) {
            if (userInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        userInfo.dramaSourceType);
            }

            if (userInfo.balanceInfo != null && userInfo.balanceInfo.userWithdrawInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        userInfo.balanceInfo.userWithdrawInfo.configVersion);
            }
        }

        int cachedCount = companion.getInstance().getCachedIntValue();
        // Added only when positive, so a count of 0 or less leaves the key out of the event.
        if (cachedCount > 0)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
        return properties;
    }
}
