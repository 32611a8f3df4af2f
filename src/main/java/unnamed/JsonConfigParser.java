/*
 * Turns org.json input into AdPositionConfig, AdRecord, AdConfig4 and ConfigResult objects.
 * parseBaseConfig and parseExtendedConfig both fill the shared position fields through
 * fillBaseConfig, which hands the nested object to parseSimpleConfig and arrays to toStringList.
 * parseExtendedConfig then adds AdRecord's own fields on top. In debug mode, each public parser
 * logs its result serialized with fastjson. Every method measures its own elapsed milliseconds and
 * prints them only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigParser {

    /**
     * Copies the shared position fields from json into target, and leaves target untouched when
     * json is null. For missing keys, the opt* calls supply defaults: strings become "", enabled
     * is true, weight is 0, maxCount is 1, preloaded and isTest are false, and expireTime is 0.
     */
    private static void fillBaseConfig(AdPositionConfig target, JSONObject json) {
        long timeStart = System.currentTimeMillis();

        // This early return repeats the timing print so that the null path is measured like the
        // normal path.
        if (json == null) {
            long timeEnd = System.currentTimeMillis();

            long cost = timeEnd - timeStart;

            if (cost > 1716174039908L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        target.posId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the other booleans here, enabled defaults to true, so a position counts as
        // enabled unless the JSON says otherwise.
        target.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        target.weight = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // For example, an empty object {} gives weight 0 and maxCount 1.
        target.maxCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

        JSONObject adConfig = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is null when the nested key is absent or does not hold an object, because
        // parseSimpleConfig returns null for a null argument.
        target.adConfig = parseSimpleConfig(adConfig);

        target.preloaded = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        target.adName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.isTest = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        JSONArray keywordsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // keywords is never null, since toStringList returns an empty list when the array is
        // missing.
        target.keywords = toStringList(keywordsArray);

        target.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174039908L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a non-null AdRecord. For null json, the record keeps only the values its
     * constructor gives it, and fillBaseConfig is skipped. AdRecord must be an AdPositionConfig,
     * because the same fillBaseConfig call fills its base fields before the extended ones are
     * read.
     */
    public static AdRecord parseExtendedConfig(JSONObject json) {
        long timeStart = System.currentTimeMillis();

        AdRecord record = new AdRecord();

        if (json != null) {
            fillBaseConfig(record, json);

            // Each extended boolean defaults to false and each string to "" when its key is
            // missing.
            record.enabledFlag = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            record.titleText = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.subtitleText = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.iconUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.linkUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.clickable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            record.visible = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            // The has check means timestampMillis keeps AdRecord's initial value when the key is
            // absent. When the key is present but not numeric, optLong stores 0 instead.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                record.timestampMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }

            record.forceShow = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            record.reportKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.extraData = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            JSONArray tagsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // tagList follows the same rule as keywords: empty entries are dropped, and a missing
            // array yields an empty list.
            record.tagList = toStringList(tagsArray);

            record.targetUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.sourceName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The debug log runs even for null input, so it then shows a default-valued record.
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(record));
        }

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174039909L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return record;
    }

    /**
     * Returns null when the nested object is absent. Otherwise it builds an AdConfig4 whose
     * enabled defaults to false and whose timeoutMillis defaults to 0.
     */
    private static AdConfig4 parseSimpleConfig(JSONObject json) {
        long timeStart = System.currentTimeMillis();

        if (json == null) {
            long timeEnd = System.currentTimeMillis();

            long cost = timeEnd - timeStart;

            if (cost > 1716174039908L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdConfig4 config = new AdConfig4();
        config.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.timeoutMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174039908L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * Never returns null. A null json gives a freshly constructed AdPositionConfig, because
     * fillBaseConfig returns without writing.
     */
    public static AdPositionConfig parseBaseConfig(JSONObject json) {
        long timeStart = System.currentTimeMillis();

        AdPositionConfig config = new AdPositionConfig();
        fillBaseConfig(config, json);

        if (AppBootstrap2.isDebugMode()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174039908L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * Builds a new ArrayList from the array's string values and skips entries for which optString
     * yields an empty string. For example, ["a", "", "b"] becomes ["a", "b"]. A null or empty
     * array gives an empty list rather than null.
     */
    private static List<String> toStringList(JSONArray jsonArray) {
        long timeStart = System.currentTimeMillis();

        List<String> result = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.optString(i);

                if (!TextUtils.isEmpty(item)) {
                    result.add(item);
                }
            }
        }

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174039909L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns null for a null or empty string. Otherwise it returns a ConfigResult whose three
     * lists come from three arrays in the parsed object.
     */
    public static ConfigResult parseTagConfig(String jsonStr) {
        long timeStart = System.currentTimeMillis();

        if (TextUtils.isEmpty(jsonStr)) {
            long timeEnd = System.currentTimeMillis();

            long cost = timeEnd - timeStart;

            if (cost > 1716174039908L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        ConfigResult result = new ConfigResult();

        try {
            // Only this constructor can throw JSONException here. When it does, none of the three
            // list fields is assigned, and they keep their constructed values.
            JSONObject json = new JSONObject(jsonStr);
            result.urls = toStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            result.candidateUrls = toStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            result.allowedTags = toStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // The exception is printed and swallowed, so a caller gets a non-null but unfilled
            // ConfigResult for malformed JSON rather than an error.
            e.printStackTrace();
        }

        // The log also runs after a parse failure, so it shows the unfilled result.
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(result));
        }

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174039908L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
