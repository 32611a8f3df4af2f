/*
 * Turns analytics calls into flat JSON events and hands them to the `InstanceHolder` instance's
 * `onEvent` under an event name chosen from a numeric event type. The public report methods pick a
 * type code and pass their arguments to `buildEvent`, either directly or through `reportEvent`.
 * `buildEvent` assembles base fields, caller parameters, a nested map carrying the user's current
 * city, and positive device values, then calls `dispatchEvent`. `dispatchEvent` maps the type to a
 * name, lifts one nested object's entries to the top level and forwards the result. `submitRecord`
 * takes a separate path through `FunctionRequest` and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A process-wide singleton obtained through `getInstance`, holding only the application context
 * and one request sender. Every method times its own body and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
public class EventReporter4 {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed reporter once
     * it is non-null.
     */
    private static volatile EventReporter4 instance;
    private Context appContext;
    private FunctionRequest sender;

    /**
     * Keeps the application context rather than the caller's context, so a short-lived context
     * passed to the first `getInstance` call is not retained for the life of the process.
     */
    private EventReporter4(Context context) {
        this.appContext = context.getApplicationContext();
        this.sender = new FunctionRequest(context.getApplicationContext());
    }

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
     * second test inside the lock stops two racing first callers from each creating a reporter.
     * The context argument is only used by the call that creates the instance and is ignored after
     * that.
     */
    public static EventReporter4 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter4.class) {
                try {
                    if (instance == null) {
                        instance = new EventReporter4(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174040157L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventReporter4 eventReporter4 = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventReporter4;
    }

    /**
     * Shared route for the five-argument report methods; it passes no second map, so `buildEvent`
     * starts a fresh one.
     */
    private void reportEvent(String full_url, String targeted_role, String target_url, int source_block_id, int eventType, LabelHolder labelHolder, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(full_url, targeted_role, target_url, source_block_id, eventType, labelHolder, params, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one event and always ends by calling `dispatchEvent`, even after a `JSONException`.
     * In that case the event carries only the fields put before the failure.
     */
    private void buildEvent(String full_url, String targeted_role, String target_url, int source_block_id, int eventType, LabelHolder labelHolder, Map<String, Object> params, Map<String, Object> params2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // Falls back to -1 when `full_url` is not an integer. For example "42" gives 42, while
        // "abc" or null gives -1.
        int i = -1;
        try {
            i = Integer.parseInt(full_url);
        } catch (Exception unused) {
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targeted_role);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), target_url);
            // Only positive ids are written as their decimal string. An id of 7 gives "7", and 0
            // or any negative id gives "".
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source_block_id > 0 ? String.valueOf(source_block_id) : "");
            // One of two decoded values is stored, depending on whether `targeted_role` equals a
            // decoded role constant. `TextUtils.equals` treats two nulls as equal and never throws
            // on null.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(targeted_role, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (params != null) {
                // Caller parameters go in after the base fields, so a parameter with the same key
                // replaces that base value.
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            // When the caller passes a second map, it is not copied: the city entry below is
            // written into the caller's own map.
            if (params2 == null) {
                params2 = new HashMap<>();
            }
            UserInfo userInfo = ModuleManager.getModule(UserService.class).getUserInfo();
            // The city is null when `UserService` reports no signed-in user info.
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo != null ? userInfo.getCurrentCity() : null);
            // The second map is stored as a nested object. `dispatchEvent` may later flatten a
            // nested object found under its own key onto the top level.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(params2));
            DeviceInfo3 deviceInfo3 = ModuleManager.getModule(DeviceInfo3.class);
            // Each device value is added only when it is positive, so a zero or negative result
            // leaves the key out entirely.
            int primaryValue = deviceInfo3.getMaxRetryCount(this.appContext);
            if (primaryValue > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);
            }
            int secondaryValue = deviceInfo3.getTimeoutSeconds(this.appContext);
            if (secondaryValue > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(jSONObject, eventType);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The type-to-name mapping decides whether the event is sent at all. Types 0, 1, 3, 4, 5 and 6
     * each get their own decoded name. Type 2, or any other value, yields the empty literal, and
     * the method returns without forwarding anything.
     */
    private void dispatchEvent(@NonNull JSONObject jSONObject, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = i != 0 ? i != 1 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both returns in this branch end the method before the JSON is touched or forwarded.
        if (TextUtils.isEmpty(decode)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174040157L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // If a nested object sits under this key, it is removed and its entries are copied onto
        // the top level, overwriting any top-level key of the same name.
        JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (optJSONObject != null) {
            jSONObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject.put(next, optJSONObject.opt(next));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The final flat object is handed over together with the resolved event name and the
        // application context.
        InstanceHolder.getInstance().onEvent(this.appContext, decode, jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174040157L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 with both maps; `labelHolder` must be non-null, and its label becomes the value
     * parsed as an integer in `buildEvent`.
     */
    public void reportPageView(LabelHolder labelHolder, String targeted_role, String target_url, int source_block_id, Map<String, Object> commonParams, Map<String, Object> bizParams) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(labelHolder.getLabel(), targeted_role, target_url, source_block_id, 0, labelHolder, commonParams, bizParams);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 2 with no label holder. With the mapping in `dispatchEvent`, this type resolves to the
     * empty name, so the built event is not forwarded.
     */
    public void reportExposure(String full_url, String targeted_role, String target_url, int source_block_id, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(full_url, targeted_role, target_url, source_block_id, 2, null, params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 through `reportEvent`, so no second map is supplied; `labelHolder` must be non-null.
     */
    public void reportClickEvent(LabelHolder labelHolder, String targeted_role, String target_url, int source_block_id, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(labelHolder.getLabel(), targeted_role, target_url, source_block_id, 1, labelHolder, params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same type 0 as `reportPageView`, but without a caller-supplied second map.
     */
    public void reportPageEvent(LabelHolder labelHolder, String targeted_role, String target_url, int source_block_id, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(labelHolder.getLabel(), targeted_role, target_url, source_block_id, 0, labelHolder, params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 like `reportClickEvent`, but the caller's second map is passed through and receives
     * the city entry.
     */
    public void reportAction(LabelHolder labelHolder, String targeted_role, String target_url, int source_block_id, Map<String, Object> commonParams, Map<String, Object> bizParams) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(labelHolder.getLabel(), targeted_role, target_url, source_block_id, 1, labelHolder, commonParams, bizParams);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 4 for a raw `full_url`, with no label holder.
     */
    public void reportError(String full_url, String targeted_role, String target_url, int source_block_id, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(full_url, targeted_role, target_url, source_block_id, 4, null, params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bypasses the JSON event pipeline: the five values go straight to `FunctionRequest`. The
     * success and failure callbacks only write log lines, so the caller gets no result back.
     */
    public void submitRecord(int source_block_id, String device_id, String subCaseId, String full_url, String target_url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sender.requestWithParams(source_block_id, device_id, subCaseId, full_url, target_url, jSONObject -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716174040157L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, throwable -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // The failure log appends the throwable's message, which may be null.
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + throwable.getMessage());
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716174040157L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 5 with a fixed decoded role, so callers cannot choose `targeted_role` for this event.
     */
    public void reportLaunch(String full_url, String target_url, int source_block_id, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(full_url, StringDecoder.decode(new byte[]{}, new byte[]{}), target_url, source_block_id, 5, null, params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 3 for a raw `full_url`, with no label holder.
     */
    public void reportMessage(String full_url, String targeted_role, String target_url, int source_block_id, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(full_url, targeted_role, target_url, source_block_id, 3, null, params);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 6, the highest mapped type; `params2` is mutated with the city before being nested.
     */
    public void reportDuration(LabelHolder labelHolder, String targeted_role, String target_url, int source_block_id, Map<String, Object> params, Map<String, Object> params2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildEvent(labelHolder.getLabel(), targeted_role, target_url, source_block_id, 6, labelHolder, params, params2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040157L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
