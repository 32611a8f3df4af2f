/*
 * Decrypts a JSON object whose values are encrypted strings and turns each value into JSON. Every
 * value goes through decryptValue, which calls ConvertR.decryptByPrivate with the class-wide
 * decryptKey. parseGroupedValues maps each top-level key to the four string fields that
 * parseEntryFields reads from the decrypted JSON. saveDecryptedConfig runs only when
 * AppBootstrap2.isDebugMode() is true: it swaps each value for its decrypted JSON object and logs
 * the whole result. decryptKey is the only shared state.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDecoder {

/**
 * Computed once when the class is initialized, then passed unchanged to every decryptValue call.
 */
private static final String decryptKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 分组后的value：4个子项，一级key
     */
    public static Map<String, List<String>> parseGroupedValues(String str) {
        long l = System.currentTimeMillis();
        Map<String, List<String>> map = new HashMap<>();
        // Null or empty input returns an empty mutable map, never null.
        if (TextUtils.isEmpty(str)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039703L) {
                System.out.println( l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String next = it.next();
                String optString = jSONObject.optString(next);
                // Every key gets a list, so a key whose value is empty or decrypts to empty maps
                // to an empty list instead of being left out.
                List<String> arrayList = new ArrayList<>();
                if (!TextUtils.isEmpty(optString)) {
                    String decryptValue = decryptValue(optString);
                    if (!TextUtils.isEmpty(decryptValue)) {
                        // parseEntryFields returns either zero or four strings, so each list here
                        // holds 0 or 4 entries; a decrypted value that is not valid JSON gives 0.
                        arrayList.addAll(parseEntryFields(decryptValue));
                    }
                }
                map.put(next, arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716174039703L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 记录解密后的原始数据
     */
    public static void saveDecryptedConfig(String configJson) {
        long l = System.currentTimeMillis();
        // If debug mode is not enabled, return immediately.
        if (!AppBootstrap2.isDebugMode()) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039703L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(configJson)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039703L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(configJson);
            Iterator<String> it = jSONObject.keys();
            while (it.hasNext()) {
                String next = it.next();
                String optString = jSONObject.optString(next);
                // put only replaces the value of a key that is already present, so the key
                // iterator keeps running over the same key set.
                if (!TextUtils.isEmpty(optString)) {

                    // Decrypt each entry if it is not empty.
                    String decryptedContent = ConfigDecoder.decryptValue(optString);
                    // Store the decrypted content back into the JSONObject.
                    jSONObject.put(next, new JSONObject(decryptedContent));
                }
            }
        } catch (JSONException e) {
            // If any value fails to parse as JSON after decryption, the whole object is dropped
            // and an empty object "{}" is logged, not a partial result.
            e.printStackTrace();
            jSONObject = new JSONObject();
        }
        String logContent = jSONObject.toString();
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + logContent);

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039703L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从解密后的JSON中读取4个字段
     */
    private static List<String> parseEntryFields(String str) {
        long l = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Missing fields read as "", so each position in the list always matches the same
            // lookup: index 0 for this one, through index 3 for the fourth.
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString3 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String optString4 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            list.add(optString);
            list.add(optString2);
            list.add(optString3);
            list.add(optString4);
        } catch (JSONException e) {
            // A parse failure happens before any add, so the list comes back empty rather than
            // partly filled.
            e.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039703L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 使用私钥解密
     */
    public static String decryptValue(String str) {
        long l = System.currentTimeMillis();

        // The result is returned unchecked; parseGroupedValues tests it for emptiness before
        // parsing it, and saveDecryptedConfig parses it directly.
        String decryptByPrivate = ConvertR.decryptByPrivate(str, decryptKey);

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039703L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptByPrivate;
    }

}
