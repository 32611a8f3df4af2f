/*
 * Builds and reads statistics data. createStat makes a Stat record stamped with a new id and the
 * server time, buildStatsJson turns a batch of such records into one JSON payload, and
 * parseStringList reads a list of strings from a JSON object. createHandler and
 * createHandlerWithCallback start a background thread and return a Handler bound to its looper.
 * Every method times itself and holds no state between calls.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * 创建拥有事件名字等必要参数的Stat对象
     *
     * @param eventName 事件的名字
     * @param eventMap  事件的内容
     * @return 拥有基本参数的Stat对象
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject eventMap) {
        long start = System.currentTimeMillis();
        Stat result = new Stat();
        // Each call gets a new session id, which buildStatsJson copies into both the item and its
        // content.
        result.sessionId = IdGenerator.createUniqueId();
        result.eventName = eventName;
        // A null map is stored as an empty string, and buildStatsJson reads that back as an empty
        // content object.
        result.content = eventMap == null ? "" : eventMap.toString();
        // Server time is stored so that buildStatsJson can subtract it from a later server time to
        // get how long the record waited.
        result.statCacheTime = ServerTimeUtil.getServerTime();
        result.uploadEnable = false;
        result.uploadSuccess = false;
        long cost = System.currentTimeMillis() - start;
        // The elapsed milliseconds are printed only when they exceed this constant, and every
        // method below closes with the same check.
        if (cost > 1716174040150L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @NonNull
    public static Handler createHandlerWithCallback(
            @NonNull String name,
            @Nullable Handler.Callback callback) {
        long start = System.currentTimeMillis();
        final HandlerThread thread = new HandlerThread(name);
        // The thread must be started before getLooper is called, because getLooper only returns a
        // looper for a started thread. Nothing here quits the thread, so stopping it is left to
        // the caller, for example through handler.getLooper().quit().
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040150L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handler;
    }

    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long start = System.currentTimeMillis();
        // With a null callback, messages are left to the Handler's own handleMessage.
        Handler result = createHandlerWithCallback(name, null);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040150L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Nullable
    public static JSONObject buildStatsJson(List<Stat> processingData, long currentTime) {
        long start = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        JSONArray arrayList = new JSONArray();
        try {
            // Server time and the trace id are taken once per batch, so all items in one payload
            // share them.
            long nonce = ServerTimeUtil.getServerTime();
            String nonceTrace = IdGenerator.createUniqueId();
            for (Stat processingDatum : processingData) {
                JSONObject temp = new JSONObject();
                temp.put(StringDecoder.decode(new byte[] {}, new byte[] {}), processingDatum.eventName);
                temp.put(StringDecoder.decode(new byte[] {}, new byte[] {}), processingDatum.sessionId);
                // Empty or null content becomes a new object. Non-empty content must parse as a
                // JSON object, or the JSONException aborts the whole batch.
                JSONObject contentJson = TextUtils.isEmpty(processingDatum.content)
                        ? new JSONObject()
                        : new JSONObject(processingDatum.content);
                contentJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), nonceTrace);
                contentJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), currentTime);
                contentJson.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        processingDatum.sessionId);
                temp.put(StringDecoder.decode(new byte[] {}, new byte[] {}), contentJson);
                // Stores how long each record waited: with server time 10_000 and a record cached
                // at 7_500, the value is 2_500.
                temp.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        nonce - processingDatum.statCacheTime);
                arrayList.put(temp);
            }
            // The array is attached only after every item has succeeded. An empty list still
            // yields an object that holds an empty array.
            result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), arrayList);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + e);
        }
        // Returns null rather than a partial payload when the catch block has skipped the final
        // put.
        if (!result.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174040150L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040150L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static void logError(String tagAndMessage) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040150L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Nullable
    public static List<String> parseStringList(JSONObject valuesJson) {
        long start = System.currentTimeMillis();
        if (valuesJson == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174040150L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        JSONArray configsJson = valuesJson.optJSONArray(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A missing or empty array returns null, just as a null input does, so this method never
        // returns an empty list.
        if (configsJson == null || configsJson.length() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174040150L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // The list is sized to the array length. The loop keeps the array order and adds one entry
        // per element.
        List<String> result = new ArrayList<>(configsJson.length());
        for (int i = 0; i < configsJson.length(); i++) {
            JSONObject item = configsJson.optJSONObject(i);
            // When the element lacks the key, optString yields an empty string instead of
            // throwing.
            String itemText = item.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            result.add(itemText);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040150L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
