/*
 * Builds analytics property objects and sends them through the Sensors Analytics SDK's shared
 * instance. Each public track method starts from buildBaseProperties, then adds an integer event
 * code and a fixed string value, attaches the page entry if non-empty, and hands the object to
 * reportEvent. When a goods config is given, the base also carries pricing, merchant and member
 * pay-times fields; a usage day count is added last. Member data comes from DataCenter's shared
 * instance and the day count from AppUsageStore, both read at call time. A JSONException during
 * building is swallowed by the track method, so nothing is sent for that call.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.UserProfileData.MemberInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides the key constant, and every method is static, so callers need no
 * instance.
 */
public class SensorsEventReporter {

    /**
     * Key under which putPageEntry stores the page entry, decoded once when the class is
     * initialised.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passes null to buildBaseProperties, so this event carries no price or merchant fields, only
     * the day count plus code 1 and its value.
     */
    public static void trackPageShow(String pageEntry) {
        try {
            JSONObject properties = buildBaseProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as trackPageShow, differing only in code 51 and the decoded value.
     */
    public static void trackActivityClick(String pageEntry) {
        try {
            JSONObject properties = buildBaseProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same shape as trackPageShow, with code 55.
     */
    public static void trackModuleShow(String pageEntry) {
        try {
            JSONObject properties = buildBaseProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Besides code 54, records the popup and button names as given; JSONObject.put with a null
     * value removes the key, so a null name just leaves that property out.
     */
    public static void trackPopupClick(String pageEntry, String popName, String buttonName) {
        try {
            JSONObject properties = buildBaseProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),buttonName);
            putPageEntry(properties, pageEntry);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Like trackPopupClick without the button name, using code 53.
     */
    public static void trackPopupShow(String pageEntry, String popName) {
        try {
            JSONObject properties = buildBaseProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),popName);
            putPageEntry(properties, pageEntry);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Passes the goods config, so the pricing and merchant fields are included; codes 2, 3 and 4
     * tell this event apart from trackGoodsPay and trackGoodsRefund, which build the same base.
     */
    public static void trackGoodsPurchase(String pageEntry, MemberInfo.MemberGoods config) {
        try {
            JSONObject properties = buildBaseProperties(config);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackGoodsPay(String pageEntry, MemberInfo.MemberGoods config) {
        try {
            JSONObject properties = buildBaseProperties(config);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Only goods tracker that adds a detail field, and only when detail is non-empty.
     */
    public static void trackGoodsRefund(String pageEntry, MemberInfo.MemberGoods config, String detail) {
        try {
            JSONObject properties = buildBaseProperties(config);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            putSupplierReturnDetail(properties,detail);
            reportEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Every event goes out under one decoded event name, so event types are told apart by the code
     * and value properties set by the track methods.
     */
    private static void reportEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}),properties);
        if (DebugConfig.isDebug()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String res = StringDecoder.decode(new byte[]{}, new byte[]{})+ JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Skips a null object and a null or empty entry, so the property is simply absent rather than
     * set to an empty string.
     */
    private static void putPageEntry(JSONObject jsonObject,String pageEntry) throws JSONException {
        if (jsonObject != null && !TextUtils.isEmpty(pageEntry)){
            jsonObject.put(pageEntryKey,pageEntry);
        }
    }

    private static void putSupplierReturnDetail(JSONObject jsonObject,String detail) throws JSONException {
        if (jsonObject != null && !TextUtils.isEmpty(detail)){
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
        }
    }

    /**
     * With a null config only the day count is added. Each numeric string field is added as a
     * BigDecimal only when non-empty and parsable. A parse failure prints the stack trace and
     * omits that one field without stopping the rest.
     */
    public static JSONObject buildBaseProperties(MemberInfo.MemberGoods config) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (config != null){
            if (!TextUtils.isEmpty(config.firstPrice)){
                try {
                    BigDecimal price = new BigDecimal(config.firstPrice);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Starts at 0 so a failed conversion in the period-type-2 branch still puts 0 under
            // the key.
            double _originPrice = 0;
            if(config.firstPeriodType == 2){
                // 周期类型为 2 时，价格除以 24，保留两位小数
                try {
                    BigDecimal bigDecimal = new BigDecimal(config.originalPrice);
                    // For originalPrice "298", 298 / 24 = 12.4166…, rounded half-up to 12.42. A
                    // null string makes the BigDecimal constructor throw NullPointerException and
                    // an unparsable one NumberFormatException; both are caught, leaving 0.
                    BigDecimal monthPrice = bigDecimal.divide(new BigDecimal(24), 2, RoundingMode.HALF_UP);
                    _originPrice = monthPrice.doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // A null or empty string gives 0, but a non-numeric one makes Double.parseDouble
                // throw NumberFormatException, which is not a JSONException and so passes through
                // the track methods' catch blocks.
                _originPrice = TextUtils.isEmpty(config.originalPrice) ? 0 : Double.parseDouble(config.originalPrice);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),_originPrice);
            if (!TextUtils.isEmpty(config.unitPrice)){
                try {
                    BigDecimal unitPrice = new BigDecimal(config.unitPrice);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unitPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(config.timeliness)){
                try {
                    BigDecimal timeliness = new BigDecimal(config.timeliness);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeliness);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Pay times are added only when the data center has a member level, and this read
            // happens only for goods events.
            MemberInfo.UserMemberInfo memberLevel = DataCenter.Companion.getInstance().getUserMemberLevel();
            if (memberLevel != null){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),memberLevel.payTimes);
            }
            // Put without an emptiness check, unlike the merchant fields that follow; a null
            // commodityName removes the key instead of adding it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),config.commodityName);
            if (!TextUtils.isEmpty(config.mchid)){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),config.mchid);
            }
            if (!TextUtils.isEmpty(config.merchantSubjectName)){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),config.merchantSubjectName);
            }
        }
        // Added outside the config branch, so events built without goods still carry the day
        // count.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),AppUsageStore.INSTANCE.getDayCount());
        return jsonObject;
    }
}
