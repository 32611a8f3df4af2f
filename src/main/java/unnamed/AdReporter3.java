/*
 * Builds analytics events as JSON objects and routes most of them through one dispatch point. Each
 * report method fills a JSONObject under decoded keys and calls dispatchEvent, which either parks
 * the event in an in-memory list while the SdkInfo module's isStatsEnabled returns true, or hands
 * it to the StatsReporter for background saving. flushPendingEvents(false) replays that list
 * through dispatchEvent and then flushes the AnalyticsManager. Several ad methods skip this path
 * and forward straight to EventReporter4, and trackUrl sends a same-day URL to the StatsReporter.
 * One shared instance is created lazily, and the static pendingTag is used up by the next
 * reportAndSync.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter3 {
    /**
     * Inner, non-static holder for one parked event; the payload may be null when it came from
     * reportWithoutPayload or from reportMap with a null map.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String str, JSONObject jSONObject) {
            this.eventName = str;
            this.payload = jSONObject;
        }
    }

    /**
     * Assigned once by getInstance and never reset.
     */
    private static AdReporter3 instance;
    /**
     * Written by setPendingTag; reportAndSync reads it, adds it to one event, then sets it back to
     * null.
     */
    private static volatile String pendingTag;
    private Context appContext;
    private StatsReporter eventStore;
    /**
     * Stays null until the first queueEvent; only flushPendingEvents(false) empties it.
     */
    private List<PendingEvent> pendingEvents;

    private AdReporter3(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        this.eventStore = new StatsReporter(this.appContext);
    }

    // Compares only the day of the year with today's.
    private boolean isSameDay(long j) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        Calendar calendar2 = Calendar.getInstance();
        // The year is not compared, so a timestamp from day 45 of last year matches when today is
        // also day 45.
        return calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static void setPendingTag(String str) {
        pendingTag = str;
    }

    private UROIAdEnum.ADN toAdNetwork(String str) {
        // Tests three decoded names in order and returns the first match; a null or unmatched name
        // gives ADN.other, since equals(null) is false.
        return StringDecoder.decode(new byte[0], new byte[0]).equals(str) ? UROIAdEnum.ADN.bytedance_pangle : StringDecoder.decode(new byte[0], new byte[0]).equals(str) ? UROIAdEnum.ADN.gdt : StringDecoder.decode(new byte[0], new byte[0]).equals(str) ? UROIAdEnum.ADN.baidu : UROIAdEnum.ADN.other;
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it. The second null check inside the lock stops two racing first calls from both
     * constructing.
     */
    public static AdReporter3 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdReporter3.class) {
                if (instance == null) {
                    instance = new AdReporter3(context);
                }
            }
        }
        return instance;
    }

    private void queueEvent(String str, JSONObject jSONObject) {
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        this.pendingEvents.add(new PendingEvent(str, jSONObject));
    }

    /**
     * Parses str, gets or creates a nested object under a decoded key, and writes str2 and str3
     * into it under two further keys. If that key holds a non-object value, optJSONObject returns
     * null and the value is replaced. With org.json, putting a null str2 or str3 removes that key.
     * If str is null or not a JSON object, the exception is caught and str is returned unchanged.
     */
    public static String mergeExtras(String str, String str2, String str3) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), optJSONObject);
            }
            optJSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            optJSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str3);
            return jSONObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Sends straight through the SdkInfo module's sendEvent, so this event is never queued by
     * dispatchEvent; if a put fails, the event is still sent with the fields added so far.
     */
    public void reportStartup() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleManager.getModule(SdkInfo.class).sendEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
    }

    public void reportAdEvent(LabelHolder labelHolder, String str, String str2, int i, @Nullable Map<String, Object> map, Map<String, Object> map2) {
        // Pure forwarder; nothing here passes through dispatchEvent or the pending list.
        EventReporter4.getInstance(this.appContext).reportPageView(labelHolder, str, str2, i, map, map2);
    }

    public void reportDeviceInfo() {
        // Only installs a filter on the AnalyticsManager; no event is sent.
        AnalyticsManager.getInstance(this.appContext).setFilter(new DefaultProvider().create());
    }

    public void reportSingle(String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAndSync(String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            // The tag goes onto at most one event, because it is cleared right after being added;
            // an empty tag is left in place and not sent.
            if (!TextUtils.isEmpty(pendingTag)) {
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), pendingTag);
                pendingTag = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
            // The same JSONObject goes to both dispatchEvent and InstanceHolder, so a queued copy
            // shares its fields with what InstanceHolder received.
            InstanceHolder.getInstance().onEvent(this.appContext, StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public void reportAdStat(String str, String str2, String str3, int i, @Nullable Map<String, Object> map) {
        EventReporter4.getInstance(this.appContext).reportMessage(str, str2, str3, i, map);
    }

    public void reportAdShow(LabelHolder labelHolder, String str, String str2, int i, @Nullable Map<String, Object> map, Map<String, Object> map2) {
        EventReporter4.getInstance(this.appContext).reportAction(labelHolder, str, str2, i, map, map2);
    }

    public void trackUrl(String str, long j) {
        // A null or empty URL, or a timestamp of zero or less, falls through to the warning at the
        // end and loads nothing.
        if (!TextUtils.isEmpty(str) && j > 0) {
            if (!isSameDay(j)) {
                LogUtil.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            // Adds two query parameters, the second being the current time in milliseconds, so
            // each load of the same base URL differs.
            String url = Uri.parse(str).buildUpon().appendQueryParameter(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0])).appendQueryParameter(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(System.currentTimeMillis())).build().toString();
            LogUtil.logInfo(null, StringDecoder.decode(new byte[0], new byte[0]) + url);
            this.eventStore.loadData(url);
            return;
        }
        LogUtil.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
    }

    public void reportPair(String str, String str2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
    }

    // Events are held back while the module reports true and replayed by flushPendingEvents.
    public void dispatchEvent(String str, JSONObject jSONObject) {
        // The module is looked up on every call, so the choice between queueing and saving follows
        // the module's current state.
        if (ModuleManager.getModule(SdkInfo.class).isStatsEnabled()) {
            queueEvent(str, jSONObject);
        } else {
            this.eventStore.saveInBackground(str, jSONObject);
        }
    }

    /**
     * The caller's object is changed in place; a null payload is replaced by a new object holding
     * only the decoded field.
     */
    public void reportWithExtras(String str, JSONObject jSONObject) {
        try {
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportFourFields(int i, String str, String str2, String str3, String str4) {
        EventReporter4.getInstance(this.appContext).submitRecord(i, str, str2, str3, str4);
    }

    public void reportIfNotEmpty(String str, String str2, String str3) {
        // With no second argument nothing is sent; the other two arguments are optional and added
        // only when non-empty.
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            if (!TextUtils.isEmpty(str3)) {
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str3);
            }
            if (!TextUtils.isEmpty(str)) {
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            }
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdLoad(LabelHolder labelHolder, String str, String str2, int i, @Nullable Map<String, Object> map) {
        EventReporter4.getInstance(this.appContext).reportClickEvent(labelHolder, str, str2, i, map);
    }

    /**
     * Does nothing.
     */
    public void reportEmpty() {
    }

    public void reportMap(String str, Map<?, ?> map) {
        try {
            // A null map becomes a null payload; any failure converting the map is caught and
            // logged, and then no event is sent.
            dispatchEvent(str, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportWithoutPayload() {
        // Sends the event with a null payload, which queueEvent and saveInBackground receive as
        // null.
        dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), null);
    }

    public void reportSingleValue(String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAdExposure(LabelHolder labelHolder, String str, String str2, int i, @Nullable Map<String, Object> map) {
        EventReporter4.getInstance(this.appContext).reportPageEvent(labelHolder, str, str2, i, map);
    }

    /**
     * The long is stored as a JSON number, not as text.
     */
    public void reportStringLong(String str, long j) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), j);
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true does nothing at all. Passing false replays parked events in the order they were
     * queued, then flushes the AnalyticsManager even when the list was never created.
     */
    public void flushPendingEvents(boolean z) {
        if (!z) {
            List<PendingEvent> list = this.pendingEvents;
            if (list != null) {
                for (PendingEvent pendingEvent : list) {
                    dispatchEvent(pendingEvent.eventName, pendingEvent.payload);
                }
                // Clears after the loop so every parked event has been handed back to
                // dispatchEvent first.
                this.pendingEvents.clear();
            }
            AnalyticsManager.getInstance(this.appContext).flush();
        }
    }

    public void reportFullEvent(int i, LabelHolder labelHolder, String str, String str2, long j, Map<String, Object> map) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), i);
            // labelHolder must not be null; a NullPointerException here is not caught by the
            // JSONException handler.
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), labelHolder.getRawLabel());
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            // With no user, currentCity is null, and putting null removes the key, so the field is
            // simply absent.
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), currentCity);
            // A duration of zero or less is left out; for example, j = 0 adds no field, while j =
            // 1500 stores 1500.
            if (j > 0) {
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), j);
            }
            if (map != null) {
                // Map entries are written after the fixed fields, so a map key equal to one of the
                // decoded keys overwrites that field.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            // Reached only if every put succeeded; a JSONException part-way skips the dispatch
            // entirely.
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like reportAndSync without the pending tag: the same object goes to dispatchEvent and to
     * InstanceHolder, and str2 is added only when non-empty.
     */
    public void reportOptional(String str, String str2) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            if (!TextUtils.isEmpty(str2)) {
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            }
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
            InstanceHolder.getInstance().onEvent(this.appContext, StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The int is stored as a JSON number, and str3 is included only when non-empty.
     */
    public void reportTyped(int i, String str, String str2, String str3) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), i);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str2);
            if (!TextUtils.isEmpty(str3)) {
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), str3);
            }
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as reportWithExtras: the caller's object is modified in place and a null payload
     * is replaced with a new one.
     */
    public void reportWithPayload(String str, JSONObject jSONObject) {
        try {
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), str);
            dispatchEvent(StringDecoder.decode(new byte[0], new byte[0]), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
