/*
 * Builds and parses two content-service requests on top of BaseContentNetworkController.
 * getContentConfig posts a JSON info object and binds the reply to a ContentConfig.
 * getContentKeyConfig reads an encrypted field from the reply, decrypts it and turns the resulting
 * array into a map of ContentPlatformKey entries. Each request method builds a JsonRequest with
 * newContentRequest, attaches an anonymous ResponseParser through parse and returns the request
 * unsent. mSessionId is stamped on every tracked event and on each parsed ContentConfig; mUrl is
 * written by getContentConfig and read later by its parser. The static update sends the key
 * request from a posted task and passes any non-null result to PlatformKeyStore.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants7;
import unnamed.LogUtil;
import unnamed.CryptoHelper;
import unnamed.EventTracker;
import unnamed.JsonRequest;
import unnamed.NetErrorUtils;
import unnamed.PlatformKeyStore;
import unnamed.ReportUtils;
import unnamed.RequestCallbacks;
import unnamed.ResponseParser;
import unnamed.StringDecoder;
import unnamed.TaskPoster;

public final class ContentNetworkController extends BaseContentNetworkController {
    /**
     * Each instance starts with its own id from ReportUtils, so two controllers report different
     * ids unless setSessionId aligns them.
     */
    private String mSessionId = ReportUtils.generateRequestId();
    /**
     * Holds the url of the latest getContentConfig call. The parser reads this field when the
     * response arrives, not when the request was built, so a second call on the same instance can
     * change the url logged for an earlier request.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = NetErrorUtils.getStatusTextAlt();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the application context rather than the one passed to the constructor, so
        // callers holding the result do not keep an Activity alive.
        Context applicationContext = mContext.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Parsers and the error listener read the field when they run, so a change here also
        // affects requests that are already in flight.
        this.mSessionId = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps info under a single key, builds a POST-style request with that body and attaches a
     * parser that yields a ContentConfig or null. The request is returned unsent, so the caller
     * must send it.
     */
    public JsonRequest<ContentConfig> getContentConfig(@Nullable String info) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject infoObject = new JSONObject();
        try {
            // org.json removes a key whose value is null, so a null info produces the empty body
            // {}.
            infoObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still built with whatever the object
            // holds.
            LogUtil.logThrowable(e);
        }
        // Kept in the field so the parser's debug log can name the endpoint later.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest request = newContentRequest()
                .withString(mUrl)
                .withJson(infoObject)
                .setCallback(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A Volley failure is reported as one event tagged with the current
                        // session id; this listener does not retry or return anything.
                        EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).report();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716174046434L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        ResponseParser parser = new ResponseParser() {
            @Override
            public Object parse(Object data) {
                long currentTimeMillis = System.currentTimeMillis();
                ContentConfig config = parseConfig((JSONObject) data);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174046434L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            // Has three outcomes. A null input or a null fastjson binding each report an event
            // with the session id and return null. A successful binding gets the session id, is
            // reported with its config and is returned.
            public ContentConfig parseConfig(JSONObject object) {
                long currentTimeMillis = System.currentTimeMillis();
                if (object == null) {
                    EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).report();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174046434L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The org.json object is turned back into text so fastjson can bind it to
                // ContentConfig, and the same string is reused for the debug log.
                String jsonString = object.toString();
                ContentConfig config = JSON.parseObject(jsonString, ContentConfig.class);
                if (config == null) {
                    EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).report();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174046434L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The guard keeps the full response body from being concatenated into a log string
                // unless logging is on.
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString);
                }
                // The id is set before the success event so the reported config carries it, and so
                // do later readers of the returned object.
                config.setSessionId(mSessionId);
                EventTracker.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContentConfig(config).report();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174046434L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        };
        // Hands the parser to the base controller's parse; nothing is sent here.
        parse(request, parser);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    public JsonRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike getContentConfig, no JSON body is attached to this request; only the url and one
        // extra are set.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest request = newContentRequest()
                .withString(url)
                .setTimeout(Request.Method.POST)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants7.maxIntText)
                .build();
        ResponseParser parser = new ResponseParser() {
            @Override
            public Object parse(Object data) {
                long currentTimeMillis = System.currentTimeMillis();
                Map<String, ContentPlatformKey> map = parseKeys((JSONObject) data);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174046434L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }

            // Returns null when the response object or its encrypted field is missing. It returns
            // an empty map when the decrypted text is not a JSON array. Otherwise it returns one
            // entry per array element. The caller in update treats null and an empty map
            // differently.
            public Map<String, ContentPlatformKey> parseKeys(JSONObject object) {
                long currentTimeMillis = System.currentTimeMillis();
                if (object == null) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174046434L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // optString gives an empty string for an absent field, so the check below covers
                // both absent and empty values.
                String response = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(response)) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174046434L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The decrypted text is expected to be a JSON array of key objects; it is never
                // logged.
                String result = CryptoHelper.decrypt(response, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (LogUtil.isEnabled()) {
                    // the decrypted body holds platform keys, so only the url is logged
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                // LinkedHashMap keeps array order. A repeated key overwrites the earlier value but
                // keeps the first insertion position.
                Map<String, ContentPlatformKey> map = new LinkedHashMap<>();
                JSONArray array = null;
                try {
                    array = new JSONArray(result);
                } catch (JSONException e) {
                    LogUtil.logThrowable(e);
                }
                // A parse failure leaves array null, and an empty map is returned rather than
                // null.
                if (array == null) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716174046434L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return map;
                }
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        ContentPlatformKey key = new ContentPlatformKey();
                        // optString fills absent fields with empty strings, so a bare object still
                        // yields a key with empty platform, type, id and key.
                        key.platform = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.platformType = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appId = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appKey = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // An optional nested JSON string carries the partner, web key and secure
                        // key. If it cannot be parsed, the JSONException ends the whole loop, and
                        // only the entries added before it are kept.
                        String json = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(json)) {
                            JSONObject data = new JSONObject(json);
                            key.appPartner = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appWebKey = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appSecureKey = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A second field name is tried when the first secure-key field is
                            // empty or absent.
                            if (TextUtils.isEmpty(key.appSecureKey)) {
                                key.appSecureKey = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one particular platform value, appId is replaced by a value from
                            // the nested data instead of the top-level field.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key.platform)) {
                                key.appId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The key joins platform and platformType with no separator. Platform "a"
                        // with type "1" gives "a1", so lookups must build the key the same way.
                        // Platform "ab" with type "c" and platform "a" with type "bc" both give
                        // "abc", and the later one replaces the earlier one.
                        map.put(key.platform + key.platformType, key);
                    }
                } catch (JSONException e) {
                    // Catches failures from the nested JSON parse; the partly filled map is still
                    // returned below.
                    LogUtil.logThrowable(e);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174046434L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
        };
        parse(request, parser);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Lifecycle handling is left entirely to the base controller.
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a task through TaskPoster.postNow that builds a fresh controller, with its own session
     * id, and sends the key request. A non-null result replaces the keys held by PlatformKeyStore.
     * The method returns without waiting for the response.
     */
    public static void update(final Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskPoster.postNow(new Runnable() {
            @Override
            public void run() {
                long runStartMillis = System.currentTimeMillis();
                new ContentNetworkController(context).getContentKeyConfig().setSuccessListener(
                        new RequestCallbacks.SuccessListener() {
                    public void handleKeys(Map<String, ContentPlatformKey> result) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null result, from a missing body or an empty encrypted field, leaves
                        // the stored keys untouched. An empty map from an unparseable array still
                        // reaches the store.
                        if (result == null) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716174046433L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        PlatformKeyStore.getInstance().update(result);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716174046433L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The parser returns either a Map or null, so this raw cast holds for
                        // every value it produces.
                        handleKeys((Map) o);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1716174046434L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).send();
                long runElapsed = System.currentTimeMillis() - runStartMillis;
                if (runElapsed > 1716174046434L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only delegates to the base controller's cleanup.
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174046435L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
